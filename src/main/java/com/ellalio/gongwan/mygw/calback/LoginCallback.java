/*
 * Parses a login response into a LoginBean, logs the raw body, and hands the bean to
 * Constants.setLoginBean before returning it, so that holder is set as soon as parsing succeeds.
 */
package com.ellalio.gongwan.mygw.calback;

import android.util.Log;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.bean.LoginBean;
import com.ellalio.gongwan.mygw.utils.Constants;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class LoginCallback extends Callback<LoginBean>{
    @Override
    public LoginBean parseNetworkResponse(Response response,int id) throws Exception {
        String string = response.body().string();
        Log.i("LoginCallback",string);
        LoginBean loginBean = new Gson().fromJson(string, LoginBean.class);

        // Reached only when Gson does not throw, so a malformed reply never calls it, while an
        // empty body passes null along.
        Constants.setLoginBean(loginBean);

        return loginBean;
    }
}
