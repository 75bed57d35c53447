// Stand-in for Umeng push (com.umeng.message; not served, needs the Umeng cloud). register reports a device
// token later on the main looper: the system property umeng.device.token, default "umeng-stub-device-token".
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PushAgent {
    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    public void register(final IUmengRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(getRegistrationId());
            }
        });
    }

    public String getRegistrationId() {
        return System.getProperty("umeng.device.token", "umeng-stub-device-token");
    }
}
