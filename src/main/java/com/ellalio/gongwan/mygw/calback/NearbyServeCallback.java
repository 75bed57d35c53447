/*
 * Reads the full body of a response, logs it, and has Gson create a NearbyServeBean from the JSON;
 * concrete subclasses handle the bean and errors.
 */
package com.ellalio.gongwan.mygw.calback;

import android.util.Log;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.bean.NearbyServeBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class NearbyServeCallback extends Callback<NearbyServeBean>{
    @Override
    public NearbyServeBean parseNetworkResponse(Response response,int id) throws Exception {
        String string = response.body().string();
        Log.i("NearbyServeBean", "parseNetworkResponse: "+string);

        // Bean fields missing from the JSON keep their Java defaults, such as null or zero.
        NearbyServeBean info = new Gson().fromJson(string, NearbyServeBean.class);
        return info;
    }
}
