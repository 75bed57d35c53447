// Stand-in for AMap search (com.amap.api:search): the real input tips come from the AMap cloud. Here they come
// only from the system property amap.inputtips = "name,lat,lng[,district[,address]];..." (default: none), and
// are handed to the listener later on the main looper with code 1000.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> list, int rCode);
    }

    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        for (String entry : System.getProperty("amap.inputtips", "").split(";")) {
            if (entry.trim().isEmpty()) continue;
            String[] f = entry.split(",", 5);
            tips.add(new Tip(f[0], new LatLonPoint(Double.parseDouble(f[1].trim()), Double.parseDouble(f[2].trim())),
                    f.length > 3 ? f[3] : "", f.length > 4 ? f[4] : ""));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGetInputtips(tips, 1000);
            }
        });
    }
}
