/*
 * Turns a response into a WanQuBoutiqueBean: the body is buffered as text, logged, and decoded
 * with Gson; subclasses provide the handlers for the result.
 */
package com.ellalio.gongwan.mygw.calback;

import android.util.Log;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.bean.WanQuBoutiqueBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class WanQuBoutiqueCallback extends Callback<WanQuBoutiqueBean> {
    @Override
    public WanQuBoutiqueBean parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        Log.i("WanQuShowBean", "parseNetworkResponse: "+string);

        // Unknown JSON keys are skipped by Gson instead of causing an error.
        WanQuBoutiqueBean info = new Gson().fromJson(string, WanQuBoutiqueBean.class);
        return info;
    }
}
