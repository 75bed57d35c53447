/*
 * Decodes a response into a NearbyPalymateBean: the body is read once, logged, and parsed by Gson;
 * subclasses provide the handlers for the result or error.
 */
package com.ellalio.gongwan.mygw.calback;

import android.util.Log;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.bean.NearbyPalymateBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class NearbyPalymateCallback extends Callback<NearbyPalymateBean>{
    @Override
    public NearbyPalymateBean parseNetworkResponse(Response response,int id) throws Exception {
        // The body can be read only once, so it is kept in this local string for both the log and
        // the parser.
        String string = response.body().string();
        Log.i("WanQuDetailPersonBean", "parseNetworkResponse: "+string);

        NearbyPalymateBean info = new Gson().fromJson(string, NearbyPalymateBean.class);
        return info;
    }
}
