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

    private static SettingsActivity settings() {
        MainActivity main = Ui.main();
        Ui.tap(main, R.id.main_mePager);
        Ui.tap(main, R.id.rv_setting);
        return Ui.opened(SettingsActivity.class);
    }

    @Test
    public void theChangedPasswordLogsIn() {
        String phone = Ui.newPhone();
        Ui.register(phone, "abc123").finish();
        Ui.tap(Host.launch(SettingsActivity.class, null), R.id.rv_me_alterPwd);
        AlterPwdActivity a = Ui.opened(AlterPwdActivity.class);
        Ui.type(a, R.id.pwd, "abc123");
        Ui.type(a, R.id.pwd1, "new456");
        Ui.type(a, R.id.pwd2, "new456");
        Ui.tap(a, R.id.btn_sure);
        Ui.toast("密码修改成功，请重新登录...");
        LogInActivity login = Ui.opened(LogInActivity.class);
        Ui.type(login, R.id.etLoginPhone, phone);
        Ui.type(login, R.id.etLoginPwd, "new456");
        Ui.tap(login, R.id.bt_login);
        Ui.toast("登录成功");
    }

    @Test
    public void differentNewPasswordsOrAWrongOldOneAreRefused() {
        Host.logIn("13800000006", "123456");
        AlterPwdActivity a = Host.launch(AlterPwdActivity.class, null);
        Ui.type(a, R.id.pwd, "000000");
        Ui.type(a, R.id.pwd1, "new456");
        Ui.type(a, R.id.pwd2, "new457");
        Ui.tap(a, R.id.btn_sure);
        Ui.toast("两次输入新密码不一致");
        Ui.type(a, R.id.pwd2, "new456");
        Ui.tap(a, R.id.btn_sure);
        Ui.toast("原密码错误");
    }

    @Test
    public void loggingOutLeavesTheMeTabWithoutAskingToLogInOnce() {
        Host.logIn("13800000006", "123456");
        Ui.tap(settings(), R.id.bt_exit);
        MainActivity main = Ui.mainOpened();
        assertFalse((Boolean) SPUtils.get(main, "log_in", true));
        assertEquals("1", SPUtils.getString(main, "user", ""));
        Ui.tap(main, R.id.main_mePager);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Ui.tap(main, R.id.main_publish);
        Ui.opened(LogInActivity.class);
    }
}
