package com.ellalio.gongwan.mygw.utils;

import android.content.res.Resources;

public class UiUtils {

    /**
     * dp to pixels with the screen's density.
     */
    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
