/*
 * Maps a response body onto an EventDetailsBean with Gson after logging the raw text; subclasses
 * implement the handlers that receive the parsed bean.
 */
package com.ellalio.gongwan.mygw.calback;

import android.util.Log;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.bean.EventDetailsBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class EeventDetailsCallback extends Callback<EventDetailsBean>{
    @Override
    public EventDetailsBean parseNetworkResponse(Response response,int id) throws Exception {
        // Reading the body consumes its stream, so later steps must use this string rather than
        // read the response again.
        String string = response.body().string();
        Log.i("哈哈哈", "parseNetworkResponse: "+string);

        EventDetailsBean info = new Gson().fromJson(string, EventDetailsBean.class);
        return info;
    }
}
