/*
 * Logs the full response text and then lets Gson map it onto an MCWanquBean; subclasses add the
 * success and error handlers.
 */
package com.ellalio.gongwan.mygw.calback;

import android.util.Log;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.bean.MCWanquBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class MCWanquCallback extends Callback<MCWanquBean> {
    @Override
    public MCWanquBean parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        // The body is logged before parsing, so it appears even if the JSON turns out to be
        // invalid.
        Log.i("MCWanquCallback", string);
        MCWanquBean mcWanquBean = new Gson().fromJson(string, MCWanquBean.class);
        return mcWanquBean;
    }
}
