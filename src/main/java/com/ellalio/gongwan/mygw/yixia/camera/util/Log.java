// Own helper copied from the yixia VCamera sample and missing from the tree: a logger on android.util.Log.
package com.ellalio.gongwan.mygw.yixia.camera.util;

public class Log {
    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
