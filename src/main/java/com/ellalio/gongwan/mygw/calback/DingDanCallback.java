/*
 * Turns an HTTP response into a DingDanBean: the body is read once into a string, logged, then
 * parsed by Gson; concrete subclasses handle the result.
 */
package com.ellalio.gongwan.mygw.calback;

import android.util.Log;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.bean.DingDanBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class DingDanCallback extends Callback<DingDanBean>{
    @Override
    public DingDanBean parseNetworkResponse(Response response,int id) throws Exception {
        // Logging before parsing means the raw text still appears even when Gson rejects it.
        String string = response.body().string();
        Log.i("DingDanBean", "parseNetworkResponse: "+string);

        DingDanBean info = new Gson().fromJson(string, DingDanBean.class);
        return info;
    }
}
