/*
 * Parses a response body into a PersonInfoBean with Gson after writing the raw text to the log;
 * subclasses implement the success and error handlers.
 */
package com.ellalio.gongwan.mygw.calback;

import android.util.Log;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.bean.PersonInfoBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class PersonInfoCallback extends Callback<PersonInfoBean>{
    @Override
    public PersonInfoBean parseNetworkResponse(Response response,int id) throws Exception {
        String string = response.body().string();
        Log.i("PersonInfoBean", "parseNetworkResponse: "+string);

        // An empty body makes Gson return null, so the handlers may receive null.
        PersonInfoBean personInfo = new Gson().fromJson(string, PersonInfoBean.class);
        return personInfo;
    }
}
