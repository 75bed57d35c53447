/*
 * Stores app settings in one private SharedPreferences file, share_data. Booleans are stored as
 * booleans and everything else as its toString text. The type read back is chosen by the default
 * value, and every method goes through sp, which also remembers the application context.
 */
package com.ellalio.gongwan.mygw.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类: 登录状态(log_in), 用户信息(user, uid, userToken)等
 * Context 为 null 时用上一次传入的 Application
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";
    /**
     * The first call must pass a non-null context; until then a null context makes sp throw a
     * NullPointerException.
     */
    private static Context appContext;

    private static SharedPreferences sp(Context context) {
        if (context != null) {
            // Kept as the application context, so a remembered activity isn't held.
            appContext = context.getApplicationContext();
        }
        return appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据: boolean 按 boolean 存, 其余按字符串存
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        // Any non-Boolean is saved as text: put(ctx, "uid", 42) stores "42", and null stores a
        // null string, which the editor treats as removing the key.
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else {
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply writes in the background, while the in-memory value changes at once.
        editor.apply();
    }

    /**
     * 取数据, 类型由默认值决定
     */
    public static Object get(Context context, String key, Object defaultObject) {
        // A Boolean default reads a boolean; reading a key that was saved as a string this way
        // throws ClassCastException.
        if (defaultObject instanceof Boolean) {
            return sp(context).getBoolean(key, (Boolean) defaultObject);
        }
        // Other defaults are turned into text first: a default of 0 reads with "0" and returns a
        // String, never an Integer.
        return sp(context).getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        put(context, key, value);
    }
}
