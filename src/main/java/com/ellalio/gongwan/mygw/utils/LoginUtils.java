/*
 * Answers whether the user is logged in from the "log_in" flag in SPUtils, and goToLigIn opens the
 * login page when they aren't.
 */
package com.ellalio.gongwan.mygw.utils;

import android.content.Context;
import android.content.Intent;

import com.ellalio.gongwan.mygw.activity.LogInActivity;

/**
 * 登录判断: 登录状态存在 SPUtils 的 "log_in"
 */
public class LoginUtils {

    public static boolean isLogin(Context context) {
        // The Boolean default makes SPUtils.get read a boolean, so the cast holds as long as
        // "log_in" is always saved as a boolean.
        return (Boolean) SPUtils.get(context, "log_in", false);
    }

    /**
     * 没有登录时打开登录页面
     *
     * @return true 表示没有登录
     */
    public static boolean goToLigIn(Context context) {
        // Returns false without opening anything when already logged in, so callers go on only on
        // false.
        if (isLogin(context)) {
            return false;
        }
        context.startActivity(new Intent(context, LogInActivity.class));
        return true;
    }
}
