// Stand-in for Hyphenate chat (io.hyphenate:hyphenate-chat): the real SDK needs native libraries and the
// Hyphenate cloud. Login and logout succeed, answering through the callback later on the main looper.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final String TAG = "EMClient";
    private static final EMClient instance = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();

    public static EMClient getInstance() {
        return instance;
    }

    public void init(Context context, EMOptions options) {
        Log.i(TAG, "init");
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public void login(String username, String password, EMCallBack callback) {
        Log.i(TAG, "login: " + username);
        succeed(callback);
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        Log.i(TAG, "logout");
        succeed(callback);
    }

    private void succeed(final EMCallBack callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }
}
