/*
 * Has no layout of its own. On start it fetches ads from Constants.BASEPATH plus Constants.ADS and
 * then finishes on every path. It moves on to AdsActivity with the parsed AdsBean under "adsBean",
 * or straight to MainActivity when the request fails, the body cannot be parsed, or parsing yields
 * null.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.util.Log;

import com.ellalio.gongwan.mygw.MainActivity;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.AdsBean;
import com.ellalio.gongwan.mygw.utils.Constants;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 启动页: 请求首页广告, 交给广告页 AdsActivity
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OkHttpUtils.post().url(Constants.BASEPATH + Constants.ADS).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i(TAG, "onError: " + e);
                openActivity(MainActivity.class);
                finish();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i(TAG, "onResponse: " + response);
                Bundle bundle = new Bundle();
                AdsBean adsBean;
                try {
                    adsBean = new Gson().fromJson(response, AdsBean.class);
                } catch (JsonParseException e) {
                    Log.i(TAG, "onResponse: " + e);
                    adsBean = null;
                }
                // Also covers an empty body, for which Gson returns null instead of throwing.
                if (adsBean == null) {
                    openActivity(MainActivity.class);
                    finish();
                    return;
                }
                bundle.putSerializable("adsBean", adsBean);
                openActivity(AdsActivity.class, bundle);
                finish();
            }
        });
    }
}
