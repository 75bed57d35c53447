/*
 * Turns a response into an EventsListBean by buffering the body as a string, logging it, and
 * decoding it with Gson; subclasses add the handlers.
 */
package com.ellalio.gongwan.mygw.calback;

import android.util.Log;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.bean.EventsListBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class EventsListCallback extends Callback<EventsListBean>{
    @Override
    public EventsListBean parseNetworkResponse(Response response,int id) throws Exception {
        // The whole body is held in memory at once, so its size sets what this step needs.
        String string = response.body().string();
        Log.i("EventListBean", "parseNetworkResponse: "+string);

        EventsListBean info = new Gson().fromJson(string, EventsListBean.class);
        return info;
    }
}
