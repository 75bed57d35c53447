// Stand-in for MobSDK (com.mob, part of ShareSDK; not served, needs the Mob cloud): start-up only logs.
package com.mob;

import android.content.Context;
import android.util.Log;

public class MobSDK {
    public static void init(Context context) {
        Log.i("MobSDK", "init");
    }
}
