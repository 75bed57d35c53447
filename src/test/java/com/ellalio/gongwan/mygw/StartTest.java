package com.ellalio.gongwan.mygw;

import android.app.Activity;
import android.widget.ImageView;

import com.ellalio.gongwan.mygw.activity.AdsActivity;
import com.ellalio.gongwan.mygw.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/**
 * The start, as a user starts the app: launcher, advert, then the main screen whose tabs show what the backend's
 * seed holds. Saves a PNG of each screen under target/screens (the README's start command runs this).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void launcherGoesThroughTheAdvertToTheMainScreen() throws Exception {
        Activity splash = Host.launch(SplashActivity.class, null);
        Host.shot(splash, "1-launcher");
        Activity[] shown = new Activity[1];
        assertTrue(Host.idleUntil(() -> (shown[0] = Host.next()) != null, 10000));
        assertTrue(shown[0] instanceof AdsActivity);
        Activity ads = shown[0];
        assertTrue(Host.idleUntil(() -> ((ImageView) ads.findViewById(R.id.ads)).getDrawable() != null, 10000));
        Host.shot(ads, "2-advert");
        assertTrue(Host.idleUntil(() -> (shown[0] = Host.next()) != null, 10000));
        assertTrue(shown[0] instanceof MainActivity);
        Activity main = shown[0];
        assertTrue(Host.idleUntil(() -> Host.texts(main).contains("小雨"), 10000));
        Host.shot(main, "3-main-playmates");
        main.findViewById(R.id.main_wanzhuPager).performClick();
        assertTrue(Host.idleUntil(() -> Host.texts(main).contains("共玩新年轰趴夜"), 10000));
        Host.shot(main, "4-main-events");
        main.findViewById(R.id.main_wanquPager).performClick();
        assertTrue(Host.idleUntil(() -> Host.texts(main).contains("古北水镇"), 10000));
        Host.shot(main, "5-main-places");
    }
}
