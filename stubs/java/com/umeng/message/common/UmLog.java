// Stand-in for Umeng push (com.umeng.message): the SDK's logger, on android.util.Log.
package com.umeng.message.common;

import android.util.Log;

public class UmLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
