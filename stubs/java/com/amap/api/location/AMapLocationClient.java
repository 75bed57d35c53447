// Stand-in for AMap location (com.amap.api:location): the real client needs native code and the AMap cloud.
// startLocation reports one location to the listener, later on the main looper. It comes from the system
// property amap.location = "lat,lng,city[,address]" (default: 天府广场, 成都); empty, a failed fix (no location).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final String DEFAULT = "30.657420,104.065840,成都市,四川省成都市青羊区天府广场";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            String[] f = System.getProperty("amap.location", DEFAULT).split(",", 4);
            if (f.length < 3) {
                listener.onLocationChanged(new AMapLocation(0, 0, null, null));
                return;
            }
            listener.onLocationChanged(new AMapLocation(Double.parseDouble(f[0].trim()),
                    Double.parseDouble(f[1].trim()), f[2], f.length > 3 ? f[3] : f[2]));
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        if (listener != null) {
            handler.post(report);
        }
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
