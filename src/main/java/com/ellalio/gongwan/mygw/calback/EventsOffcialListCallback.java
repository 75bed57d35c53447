/*
 * Decodes a response into an EventsOffcialListBean: the body text is read in full, written to the
 * log, and parsed by Gson; subclasses supply the handlers.
 */
package com.ellalio.gongwan.mygw.calback;

import android.util.Log;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.bean.EventsOffcialListBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class EventsOffcialListCallback extends Callback<EventsOffcialListBean>{
    @Override
    public EventsOffcialListBean parseNetworkResponse(Response response,int id) throws Exception {
        String string = response.body().string();
        Log.i("EventListBean", "parseNetworkResponse: "+string);
        // A JsonSyntaxException from bad input is not caught here and leaves the method, as its
        // throws clause allows.
        EventsOffcialListBean info = new Gson().fromJson(string, EventsOffcialListBean.class);
        return info;
    }
}
