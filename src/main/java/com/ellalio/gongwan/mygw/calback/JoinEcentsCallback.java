/*
 * Reads the response body as a string and lets Gson map it onto a JoninBean, without logging;
 * subclasses add the handlers.
 */
package com.ellalio.gongwan.mygw.calback;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.bean.JoninBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class JoinEcentsCallback extends Callback<JoninBean>{
    @Override
    public JoninBean parseNetworkResponse(Response response,int id) throws Exception {
        String string = response.body().string();

        // An empty body yields null here instead of a bean.
        JoninBean jonin = new Gson().fromJson(string, JoninBean.class);
        return jonin;
    }
}
