/*
 * Turns a response body into a WanQuInformBean by logging the raw text and parsing it with Gson;
 * concrete subclasses handle the bean or the error.
 */
package com.ellalio.gongwan.mygw.calback;

import android.util.Log;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.bean.WanQuInformBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class WanQuInformCallback extends Callback<WanQuInformBean>{
    @Override
    public WanQuInformBean parseNetworkResponse(Response response,int id) throws Exception {
        String string = response.body().string();
        Log.i("WanQuInformBean", "parseNetworkResponse: "+string);

        // An empty body yields null from Gson rather than an empty bean.
        WanQuInformBean info = new Gson().fromJson(string, WanQuInformBean.class);
        return info;
    }
}
