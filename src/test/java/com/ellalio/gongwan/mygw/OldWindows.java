package com.ellalio.gongwan.mygw;

import android.view.WindowManagerGlobal;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Before each test's set-up, closes the windows the previous test's screens left open. Robolectric's reset after a
 * test only drops its window list, so the screens stay attached: an answer or picture arriving late would lay one
 * out again during the next set-up, before the new application exists.
 */
public class OldWindows implements TestEnvironmentLifecyclePlugin {

    private static WindowManagerGlobal last;

    @Override
    public void onSetupApplicationState() {
        if (last != null) {
            for (String name : last.getViewRootNames()) {
                last.removeView(last.getRootView(name), true);
            }
        }
        last = WindowManagerGlobal.getInstance();
    }
}
