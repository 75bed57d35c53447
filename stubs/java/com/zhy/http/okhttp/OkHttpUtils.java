// Stands in for com.zhy:okhttputils (OkHttpUtils): the entry point, on okhttp3.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static final OkHttpClient client = new OkHttpClient();
    private static Handler handler;

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /**
     * Static here, while the library hands out its client through
     * OkHttpUtils.getInstance().getOkHttpClient().
     */
    public static OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Runs r on the main thread. */
    public static synchronized void runOnMain(Runnable r) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(r);
    }
}
