package com.ellalio.gongwan.mygw;

import android.view.View;
import android.view.WindowManagerGlobal;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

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
                View view = last.getRootView(name);
                // the reset emptied the main queue, taking the barrier of a traversal still scheduled with it
                ReflectionHelpers.setField(view.getViewRootImpl(), "mTraversalScheduled", false);
                last.removeView(view, true);
            }
        }
        last = WindowManagerGlobal.getInstance();
    }
}
