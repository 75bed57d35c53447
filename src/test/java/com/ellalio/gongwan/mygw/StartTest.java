package com.ellalio.gongwan.mygw;

import android.app.Activity;

import com.ellalio.gongwan.mygw.activity.AdsActivity;
import com.ellalio.gongwan.mygw.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertTrue;

/** The start, as a user starts the app: launcher, advert, main screen with its four tabs. Saves each screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void launcherGoesThroughTheAdvertToTheMainScreen() throws Exception {
        Activity splash = Host.launch(SplashActivity.class, null);
        Host.shot(splash, "1-launcher");
        Activity[] shown = new Activity[1];
        assertTrue(Host.idleUntil(() -> (shown[0] = Host.next()) != null, 10000));
        assertTrue(shown[0] instanceof AdsActivity);
        Host.shot(shown[0], "2-advert");
        assertTrue(Host.idleUntil(() -> (shown[0] = Host.next()) != null, 10000));
        assertTrue(shown[0] instanceof MainActivity);
        Host.idleUntil(() -> false, 3000);
        Host.shot(shown[0], "3-main");
    }
}
