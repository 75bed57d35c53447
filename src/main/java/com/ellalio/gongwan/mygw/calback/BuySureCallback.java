/*
 * Reads the whole response body as text, logs it, and lets Gson map that JSON onto a BuySureBean;
 * subclasses supply the success and error handlers.
 */
package com.ellalio.gongwan.mygw.calback;

import android.util.Log;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.bean.BuySureBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class BuySureCallback extends Callback<BuySureBean>{
    @Override
    public BuySureBean parseNetworkResponse(Response response,int id) throws Exception {
        String string = response.body().string();
        Log.i("POTICKETPHONE", "parseNetworkResponse: "+string);

        // Malformed JSON throws out of this method, and an empty body gives null instead of a
        // bean.
        BuySureBean info = new Gson().fromJson(string, BuySureBean.class);
        return info;
    }
}
