/*
 * Reads the response body as text and maps it onto a WanQuDetailBean with Gson, logging nothing;
 * subclasses provide the handlers.
 */
package com.ellalio.gongwan.mygw.calback;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.bean.WanQuDetailBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class WanQuDetailCallback extends Callback<WanQuDetailBean>{
    @Override
    public WanQuDetailBean parseNetworkResponse(Response response,int id) throws Exception {
        String string = response.body().string();

        // An empty body makes this return null rather than a bean.
        WanQuDetailBean info = new Gson().fromJson(string, WanQuDetailBean.class);
        return info;
    }
}
