package com.ellalio.gongwan.mygw;

import android.os.Looper;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedMessageQueue;

/**
 * Before each test's set-up, lets the previous test's background work (an HTTP answer, an image load) finish, then
 * drops what it posted to the main looper: it belongs to an app that no longer exists, and would run before the
 * new one is set up.
 */
public class StaleMessages implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        Looper main = Looper.getMainLooper();
        if (main == null) return;
        try {
            Thread.sleep(300);
        } catch (InterruptedException ignored) {
        }
        ((ShadowPausedMessageQueue) Shadow.extract(main.getQueue())).reset();
    }
}
