// Stands in for sunfusheng StickyHeaderListView (com.sunfusheng.StickyHeaderListView), written from the app's callers.
package com.sunfusheng.StickyHeaderListView.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    /** Lets the content draw under a transparent status bar, with dark status bar icons when lightStatusBar. */
    public static void setStatusBarTranslucent(Activity activity, boolean lightStatusBar) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | (lightStatusBar ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0));
    }
}
