/*
 * Reads the response body as a string and has Gson build an MCProjectBean from it, with no
 * logging; subclasses provide the handlers.
 */
package com.ellalio.gongwan.mygw.calback;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.bean.MCProjectBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class MCProjectCallback extends Callback<MCProjectBean> {
    @Override
    public MCProjectBean parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        // Gson skips JSON keys that have no matching field instead of failing.
        MCProjectBean mcProjectBean = new Gson().fromJson(string, MCProjectBean.class);
        return mcProjectBean;
    }
}
