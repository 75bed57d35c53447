/*
 * Drives the password and logout paths of settings as a user would. A freshly registered account
 * changes its password, and the app then opens the login screen, where the new password must work.
 * A seed account sees mismatched new passwords and a wrong old password refused. Logging out
 * reopens the main screen, clears the stored login flag but keeps the stored user, and only
 * publishing asks to log in.
 */
package com.ellalio.gongwan.mygw.account;

import com.ellalio.gongwan.mygw.Host;
import com.ellalio.gongwan.mygw.MainActivity;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.AlterPwdActivity;
import com.ellalio.gongwan.mygw.activity.LogInActivity;
import com.ellalio.gongwan.mygw.activity.SettingsActivity;
import com.ellalio.gongwan.mygw.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Settings, reached from the "me" tab: change the password and log in with it; log out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AlterPwdTest {

    /** the old password, the new one and the new one again */
    private static final int[] FIELDS = {R.id.pwd, R.id.pwd1, R.id.pwd2};

    /**
     * Settings is reached through the main screen's "me" tab rather than launched, so the tap on
     * its settings row is part of the path; Ui.main has already waited for the first tab's answer.
     */
    private static SettingsActivity settings() {
        MainActivity main = Ui.main();
        Host.tap(main, R.id.main_mePager);
        Host.tap(main, R.id.rv_setting);
        return Host.opened(SettingsActivity.class);
    }

    @Test
    public void theChangedPasswordLogsIn() {
        // A fresh phone keeps the changed password away from the seed accounts other tests log in
        // with; finish() closes the profile screen registration leaves open.
        String phone = Ui.newPhone();
        Ui.register(phone, "abc123").finish();
        Host.tap(Host.launch(SettingsActivity.class, null), R.id.rv_me_alterPwd);
        // FIELDS and the texts pair up in order: old "abc123", then "new456" twice.
        Ui.form(Host.opened(AlterPwdActivity.class), FIELDS, R.id.btn_sure, "密码修改成功，请重新登录...", "abc123", "new456", "new456");
        // logInOpened takes the login screen the app itself opened, so this also checks that the
        // change sent the user there.
        Ui.logInOpened(phone, "new456");
    }

    @Test
    public void differentNewPasswordsOrAWrongOldOneAreRefused() {
        Host.logIn("13800000006", "123456");
        AlterPwdActivity a = Host.launch(AlterPwdActivity.class, null);
        // The old password "000000" is wrong as well, yet the mismatch toast is expected, so the
        // two new passwords are compared before the old one is judged.
        Ui.form(a, FIELDS, R.id.btn_sure, "两次输入新密码不一致", "000000", "new456", "new457");
        Host.type(a, R.id.pwd2, "new456");
        Host.tap(a, R.id.btn_sure);
        Host.toast("原密码错误");
    }

    @Test
    public void loggingOutLeavesTheMeTabWithoutAskingToLogInOnce() {
        Host.logIn("13800000006", "123456");
        Host.tap(settings(), R.id.bt_exit);
        MainActivity main = Ui.mainOpened();
        // The default true makes a missing key fail here, so the flag must really be stored as
        // false.
        assertFalse((Boolean) SPUtils.get(main, "log_in", true));
        assertEquals("1", SPUtils.getString(main, "user", ""));
        Host.tap(main, R.id.main_mePager);
        // Null means tapping the "me" tab started no screen, so the logged-out tab does not ask to
        // log in.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Host.tap(main, R.id.main_publish);
        Host.opened(LogInActivity.class);
    }
}
