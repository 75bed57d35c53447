/*
 * Checks two requests MainActivity makes on start, read from Host.SERVED, the log of requests the
 * backend answered. It also checks the customer service screen's mail dialog, its dial intent and
 * its FAQ page. served polls that log until one line contains every part given. The log is cleared
 * before the launch, so matching lines come from this start.
 */
package com.ellalio.gongwan.mygw.wallet;

import android.content.Intent;

import com.ellalio.gongwan.mygw.Host;
import com.ellalio.gongwan.mygw.MainActivity;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.ProblemDetailsActivity;
import com.ellalio.gongwan.mygw.activity.SCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start's version check and device token upload; the customer service centre and its FAQ. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ServiceTest {

    /** idles until the backend has answered a request whose log line holds all of parts */
    private static void served(String... parts) {
        // A line matches only if it holds all the parts; the failure message joins them with
        // spaces.
        assertTrue(String.join(" ", parts), Host.idleUntil(() -> Host.SERVED.stream()
                .anyMatch(l -> Arrays.stream(parts).allMatch(l::contains)), 10000));
    }

    @Test
    public void startSendsTheDeviceTokenAndOffersNoUpdateForTheSameVersion() {
        Host.logIn("13800000001", "123456");
        Host.SERVED.clear();
        MainActivity m = Host.launch(MainActivity.class, null);
        // The token upload must be logged with a device_token entry and the success text 更新成功.
        served("login/update_device_token", "device_token]", "更新成功");
        served("index/version", "\"version\":\"1.0\"");
        // The condition never holds, so this only idles half a second after the version reply; no
        // VersionDialog may appear, since the server's version 1.0 is not newer.
        Host.idleUntil(() -> false, 500);
        assertNull(m.getSupportFragmentManager().findFragmentByTag("VersionDialog"));
    }

    @Test
    public void customerServiceShowsTheMailThePhoneAndTheFaq() {
        SCActivity sc = Host.launch(SCActivity.class, null);
        Host.tap(sc, R.id.ll_sc_talk_service);
        assertTrue(Host.texts(Host.dialog()), Host.texts(Host.dialog()).contains("support@service.example"));
        Host.tap(sc, R.id.ll_sc_phone_service);
        // Tapping the phone row starts an activity whose data is the tel: URI.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:0000-00000000", dial.getDataString());
        Host.tap(sc, R.id.rv1);
        ProblemDetailsActivity p = Host.opened(ProblemDetailsActivity.class);
        Host.shows(p, "问题详情");
        Host.shows(p, "4.如果忘记旧密码；点击【退出登录】；");
    }
}
