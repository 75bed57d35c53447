/*
 * Decodes a response into a WanQuCommentBean by reading the whole body, logging it, and parsing it
 * with Gson; subclasses supply the result and error handlers.
 */
package com.ellalio.gongwan.mygw.calback;

import android.util.Log;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.bean.WanQuCommentBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class WanQuCommentCallback extends Callback<WanQuCommentBean>{
    @Override
    public WanQuCommentBean parseNetworkResponse(Response response,int id) throws Exception {
        String string = response.body().string();
        Log.i("WanQuCommentBean", "parseNetworkResponse: "+string);

        // Invalid JSON throws out of this method instead of returning a partial bean.
        WanQuCommentBean info = new Gson().fromJson(string, WanQuCommentBean.class);
        return info;
    }
}
