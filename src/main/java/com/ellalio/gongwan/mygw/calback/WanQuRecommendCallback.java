/*
 * Reads the full response, logs it, and has Gson build a WanQuRecommendBean from the JSON text;
 * subclasses supply the handlers for success and failure.
 */
package com.ellalio.gongwan.mygw.calback;

import android.util.Log;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.bean.WanQuRecommendBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class WanQuRecommendCallback extends Callback<WanQuRecommendBean>{
    @Override
    public WanQuRecommendBean parseNetworkResponse(Response response,int id) throws Exception {
        // Reading the body loads it fully into memory and consumes the stream.
        String string = response.body().string();
        Log.i("WanQuRecommendBean", "parseNetworkResponse: "+string);

        WanQuRecommendBean info = new Gson().fromJson(string, WanQuRecommendBean.class);
        return info;
    }
}
