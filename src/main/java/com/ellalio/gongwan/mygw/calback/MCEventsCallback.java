/*
 * Parses a response body into an MCEcentsBean with Gson and logs the raw text; subclasses
 * implement the handlers that receive the bean.
 */
package com.ellalio.gongwan.mygw.calback;

import android.util.Log;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.bean.MCEcentsBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class MCEventsCallback extends Callback<MCEcentsBean>{
    @Override
    public MCEcentsBean parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MCEcentsBean mcEcentsBean = new Gson().fromJson(string, MCEcentsBean.class);
        // Logging follows parsing, so when Gson throws the raw body is never written to the log.
        Log.i("MCEventsCallback", string);
        return mcEcentsBean;
    }
}
