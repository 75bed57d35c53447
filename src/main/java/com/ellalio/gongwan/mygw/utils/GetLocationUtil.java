/*
 * Locates the device once with the AMap client and passes the result to a listener as text. Each
 * call to setOnGetMyLocation makes a new client, starts it and releases it in its own callback. A
 * failed fix is reported as five empty strings, so callers must check for empty values rather than
 * wait for an error callback.
 */
package com.ellalio.gongwan.mygw.utils;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ellalio.gongwan.mygw.MyApp;

/**
 * Locates the device once and reports the fix; a failed fix is reported with empty strings.
 */
public class GetLocationUtil {

    /**
     * Replaced on every call; the callback releases its own local client, not this field, so an
     * older request still ends properly.
     */
    private AMapLocationClient mLocationClient;

    public void setOnGetMyLocation(final GetLocationListener listener) {
        // Built on the application context, so the request doesn't hold an activity.
        final AMapLocationClient client = new AMapLocationClient(MyApp.getInstance());
        mLocationClient = client;
        // Once mode gives a single result.
        mLocationClient.setLocationOption(new AMapLocationClientOption().setOnceLocation(true));
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Stopped and destroyed before the listener runs, on both paths.
                client.stopLocation();
                client.onDestroy();
                // Error code 0 means a good fix; numbers are turned into strings with
                // String.valueOf.
                if (location.getErrorCode() == 0) {
                    listener.onGetLocationListener(String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()),
                            location.getCountry(), location.getCity(), location.getAddress());
                } else {
                    Log.i("GetLocationUtil", "location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
                    // Failure gives the same call shape as success, but with every field empty.
                    listener.onGetLocationListener("", "", "", "", "");
                }
            }
        });
        mLocationClient.startLocation();
    }

    public interface GetLocationListener {
        void onGetLocationListener(String longitude, String latitude, String country, String city, String address);
    }
}
