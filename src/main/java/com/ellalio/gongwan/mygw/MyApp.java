/*
 * Initializes the chat UI library, the push agent and the share SDK once when the process starts,
 * and keeps the application object in a static field for getInstance. Push registration is
 * asynchronous: the token arrives later in onSuccess and is written to shared preferences under
 * "device_token", and on failure that key is left as it was.
 */
package com.ellalio.gongwan.mygw;

import android.app.Application;
import android.util.Log;

import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.mob.MobSDK;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * The application: starts chat, push and share, and keeps the push device token under
 * "device_token", where MainActivity reads it.
 */
public class MyApp extends Application {

    //退出登录后回到"我的"时不再打开登录页
    public static boolean isOut;
    /**
     * Null until onCreate runs, then the single application object for the process.
     */
    private static MyApp instance;
    private final String TAG = "MyApp";

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        //环信
        EaseUI.getInstance().init(this, new EMOptions());
        //友盟推送
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i(TAG, "device_token: " + deviceToken);
                // MyApp.this is needed because plain this inside the anonymous callback is the
                // callback, not a Context.
                SPUtils.put(MyApp.this, "device_token", deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.i(TAG, "onFailure: " + s + " " + s1);
            }
        });
        //分享
        MobSDK.init(this);
    }
}
