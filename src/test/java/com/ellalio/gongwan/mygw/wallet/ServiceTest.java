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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start's version check and device token upload; the customer service centre and its FAQ. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ServiceTest {

    @Test
    public void startSendsTheDeviceTokenAndOffersNoUpdateForTheSameVersion() {
        Host.logIn("13800000001", "123456");
        Ui.SERVED.clear();
        MainActivity m = Host.launch(MainActivity.class, null);
        Ui.served("login/update_device_token", "device_token]", "更新成功");
        Ui.served("index/version", "\"version\":\"1.0\"");
        Host.idleUntil(() -> false, 500);
        assertNull(m.getSupportFragmentManager().findFragmentByTag("VersionDialog"));
    }

    @Test
    public void customerServiceShowsTheMailThePhoneAndTheFaq() {
        SCActivity sc = Host.launch(SCActivity.class, null);
        Ui.tap(sc, R.id.ll_sc_talk_service);
        assertTrue(Ui.dialogTexts(), Ui.dialogTexts().contains("support@service.example"));
        Ui.tap(sc, R.id.ll_sc_phone_service);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:0000-00000000", dial.getDataString());
        Ui.tap(sc, R.id.rv1);
        ProblemDetailsActivity p = Ui.opened(ProblemDetailsActivity.class);
        Ui.shows(p, "问题详情");
        Ui.shows(p, "4.如果忘记旧密码；点击【退出登录】；");
    }
}
