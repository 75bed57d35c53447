/*
 * Turns a response into a PHPBean by reading the body text, logging it, and parsing it with Gson;
 * subclasses supply the handlers that get the bean.
 */
package com.ellalio.gongwan.mygw.calback;

import android.util.Log;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.bean.PHPBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class PersonHomePageCallback extends Callback<PHPBean> {
    @Override
    public PHPBean parseNetworkResponse(Response response,int id) throws Exception {
        String string = response.body().string();
        Log.i("PersonHomePageBean", "parseNetworkResponse: "+string);

        // Malformed JSON throws here and no bean is returned.
        PHPBean pHpInfo = new Gson().fromJson(string, PHPBean.class);
        return pHpInfo;
    }
}
