/*
 * Maps a response body onto a WanQuSortBean with Gson after logging the raw text; subclasses
 * implement the handlers that receive the bean.
 */
package com.ellalio.gongwan.mygw.calback;

import android.util.Log;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.bean.WanQuSortBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class WanQuSortCallback extends Callback<WanQuSortBean>{
    @Override
    public WanQuSortBean parseNetworkResponse(Response response,int id) throws Exception {
        String string = response.body().string();
        Log.i("WanQuShowBean", "parseNetworkResponse: "+string);

        // Fields absent from the JSON stay at their defaults, so partial replies still produce a
        // bean.
        WanQuSortBean info = new Gson().fromJson(string, WanQuSortBean.class);
        return info;
    }
}
