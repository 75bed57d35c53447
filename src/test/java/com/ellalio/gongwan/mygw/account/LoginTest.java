/*
 * Logs in as a seed account from the "me" tab and checks that the login is stored, goes over https
 * and also logs in to the chat service. A reopened main screen then shows the user on its tab.
 * Separately, an empty phone and a wrong password are refused and the login screen stays open.
 */
package com.ellalio.gongwan.mygw.account;

import com.ellalio.gongwan.mygw.Host;
import com.ellalio.gongwan.mygw.MainActivity;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.LogInActivity;
import com.ellalio.gongwan.mygw.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Log in with phone and password from the "me" tab; the screens then read the stored login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginTest {

    @Test
    public void loggingInFromTheMeTabStoresTheLoginAndTheTabShowsTheUser() {
        // Without a stored login, tapping the "me" tab opens the login screen.
        MainActivity main = Ui.main();
        Host.tap(main, R.id.main_mePager);
        LogInActivity login = Host.opened(LogInActivity.class);
        Host.type(login, R.id.etLoginPhone, "13800000002");
        Host.type(login, R.id.etLoginPwd, "123456");
        Host.tap(login, R.id.bt_login);
        Host.toast("登录成功");
        assertTrue(login.isFinishing());
        // The stored uid belongs to the seed account 13800000002, whose name "阿杰" the tab shows
        // below.
        assertEquals("2", SPUtils.getString(login, "uid", ""));
        assertTrue("the phone and password go over https", Host.overHttps("login/login"));
        // The chat login ends later than the app's own login, so the log is polled for up to five
        // seconds.
        assertTrue(Host.idleUntil(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("登录环信成功")), 5000));

        // After the login screen finishes, the app opens the main screen again.
        MainActivity again = Ui.mainOpened();
        Host.tap(again, R.id.main_mePager);
        Host.shows(again, "阿杰");
    }

    @Test
    public void anEmptyPhoneOrAWrongPasswordIsRefused() {
        LogInActivity login = Host.launch(LogInActivity.class, null);
        // The phone is left empty, so the empty-phone check refuses the tap.
        Host.type(login, R.id.etLoginPwd, "123456");
        Host.tap(login, R.id.bt_login);
        Host.toast("手机号不能为空");
        Host.type(login, R.id.etLoginPhone, "13800000002");
        Host.type(login, R.id.etLoginPwd, "654321");
        Host.tap(login, R.id.bt_login);
        Host.toast("密码错误");
        // Both refusals keep the login screen open.
        assertTrue(!login.isFinishing());
    }
}
