/*
 * Parses a response into a WanQuDetailPersonBean: the full body is read as a string, logged, and
 * handed to Gson; subclasses add the handlers receiving the bean.
 */
package com.ellalio.gongwan.mygw.calback;

import android.util.Log;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.bean.WanQuDetailPersonBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class WanQuDetailPersonCallback extends Callback<WanQuDetailPersonBean>{
    @Override
    public WanQuDetailPersonBean parseNetworkResponse(Response response,int id) throws Exception {
        // The body can be consumed only once, so this string is what both the log and the parser
        // use.
        String string = response.body().string();
        Log.i("WanQuDetailPersonBean", "parseNetworkResponse: "+string);

        WanQuDetailPersonBean info = new Gson().fromJson(string, WanQuDetailPersonBean.class);
        return info;
    }
}
