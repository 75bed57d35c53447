/*
 * Reads a response body, logs it, and maps the JSON onto a WanQuSortBean, the same bean type
 * WanQuSortCallback produces; subclasses add the handlers.
 */
package com.ellalio.gongwan.mygw.calback;

import android.util.Log;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.bean.WanQuSortBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class WabQuSortCallback extends Callback<WanQuSortBean> {
    @Override
    public WanQuSortBean parseNetworkResponse(Response response, int id) throws Exception {
        // The string is reused for both the log and the parser because the body stream can be read
        // only once.
        String string = response.body().string();
        Log.i("WabQuSortCallback", "parseNetworkResponse: "+string);

        WanQuSortBean info = new Gson().fromJson(string, WanQuSortBean.class);
        return info;
    }
}
