/*
 * Parses a response into an EventJoinerBean: the full body becomes one string, it is logged, and
 * Gson fills the bean that subclasses then handle.
 */
package com.ellalio.gongwan.mygw.calback;

import android.util.Log;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.bean.EventJoinerBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class EventJoinerCallback extends Callback<EventJoinerBean>{
    @Override
    public EventJoinerBean parseNetworkResponse(Response response,int id) throws Exception {
        String string = response.body().string();
        Log.i("EventJoinerBean", "parseNetworkResponse: "+string);

        // A new Gson instance is built on each call, so no parser state carries over between
        // responses.
        EventJoinerBean info = new Gson().fromJson(string, EventJoinerBean.class);
        return info;
    }
}
