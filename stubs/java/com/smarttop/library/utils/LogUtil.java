// Stands in for the smartTop address selector (com.smarttop.library), written from the app's callers.
package com.smarttop.library.utils;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
