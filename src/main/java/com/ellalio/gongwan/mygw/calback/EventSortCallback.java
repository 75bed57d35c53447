/*
 * Reads the full response body, logs it, and has Gson build an EventSortBean from it; subclasses
 * provide the methods that receive the bean or the error.
 */
package com.ellalio.gongwan.mygw.calback;

import android.util.Log;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.bean.EventSortBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class EventSortCallback extends Callback<EventSortBean>{
    @Override
    public EventSortBean parseNetworkResponse(Response response,int id) throws Exception {
        String string = response.body().string();
        Log.i("EventSortBean", "parseNetworkResponse: "+string);

        // Gson ignores JSON keys with no matching bean field, and bean fields absent from the JSON
        // keep their defaults.
        EventSortBean info = new Gson().fromJson(string, EventSortBean.class);
        return info;
    }
}
