package com.ellalio.gongwan.mygw;

import android.view.WindowManagerGlobal;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Before each test's set-up, closes the windows the previous test's screens left open: set-up changes the display,
 * and an old window laid out again then would run before the new application exists.
 */
public class OldWindows implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
    }
}
