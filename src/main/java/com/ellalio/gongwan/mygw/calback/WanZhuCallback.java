/*
 * Reads the whole response body, logs it, and decodes it into a WanZhuBean with Gson; subclasses
 * provide the handlers for the result or error.
 */
package com.ellalio.gongwan.mygw.calback;

import android.util.Log;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.bean.WanZhuBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class WanZhuCallback extends Callback<WanZhuBean>{
    @Override
    public WanZhuBean parseNetworkResponse(Response response,int id) throws Exception {
        String string = response.body().string();
        Log.i("WanZhuCallback", "parseNetworkResponse: "+string);

        // Gson throws on malformed JSON, and the exception leaves this method as its throws clause
        // allows.
        WanZhuBean wanZhuInfo = new Gson().fromJson(string, WanZhuBean.class);
        return wanZhuInfo;
    }
}
