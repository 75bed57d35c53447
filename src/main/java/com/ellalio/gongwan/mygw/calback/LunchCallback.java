/*
 * Turns a response into a HoldBean by reading the body as text and parsing it with Gson; nothing
 * is logged, and subclasses supply the handlers.
 */
package com.ellalio.gongwan.mygw.calback;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.bean.HoldBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class LunchCallback extends Callback<HoldBean>{
    @Override
    public HoldBean parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        // Parse failures propagate as exceptions through the method's throws clause.
        HoldBean holdBean = new Gson().fromJson(string, HoldBean.class);

        return holdBean;
    }
}
