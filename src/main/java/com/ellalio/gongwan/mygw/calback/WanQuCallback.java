/*
 * Reads a response body and parses it into a WanQuBean with Gson, then logs the raw text;
 * subclasses implement the handlers.
 */
package com.ellalio.gongwan.mygw.calback;

import android.util.Log;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.bean.WanQuBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class WanQuCallback extends Callback<WanQuBean>{
    @Override
    public WanQuBean parseNetworkResponse(Response response,int id) throws Exception {
        String string = response.body().string();

        WanQuBean wanquInfo = new Gson().fromJson(string, WanQuBean.class);
        // Placed after parsing, so a body that Gson rejects is not logged.
        Log.i("wanquInfo", "parseNetworkResponse: "+string);
        return wanquInfo;
    }
}
