package com.ellalio.gongwan.mygw.account;

import com.ellalio.gongwan.mygw.Host;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.LogInActivity;
import com.ellalio.gongwan.mygw.activity.ResetPwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Reset a forgotten password with an SMS code from the login screen, then log in with the new one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ResetPwdTest {

    private static ResetPwdActivity resetScreen(String phone) {
        LogInActivity login = Host.launch(LogInActivity.class, null);
        Ui.tap(login, R.id.pwd);
        ResetPwdActivity r = Ui.opened(ResetPwdActivity.class);
        Ui.type(r, R.id.et_phone, phone);
        Ui.tap(r, R.id.code);
        Ui.toast("获取验证码成功");
        return r;
    }

    @Test
    public void theNewPasswordLogsIn() {
        String phone = Ui.newPhone();
        Ui.register(phone, "abc123").finish();
        ResetPwdActivity r = resetScreen(phone);
        Ui.type(r, R.id.et_code, Ui.SMS.get(phone));
        Ui.type(r, R.id.et_pwd, "xyz789");
        Ui.type(r, R.id.et_pwd2, "xyz789");
        Ui.tap(r, R.id.btn_finish);
        Ui.toast("密码重置成功，请重新登录...");
        LogInActivity login = Ui.opened(LogInActivity.class);
        Ui.type(login, R.id.etLoginPhone, phone);
        Ui.type(login, R.id.etLoginPwd, "xyz789");
        Ui.tap(login, R.id.bt_login);
        Ui.toast("登录成功");
    }

    @Test
    public void differentPasswordsOrAWrongCodeAreRefused() {
        ResetPwdActivity r = resetScreen("13800000005");
        Ui.type(r, R.id.et_code, "1" + Ui.SMS.get("13800000005"));
        Ui.type(r, R.id.et_pwd, "xyz789");
        Ui.type(r, R.id.et_pwd2, "xyz788");
        Ui.tap(r, R.id.btn_finish);
        Ui.toast("两次密码不一致");
        Ui.type(r, R.id.et_pwd2, "xyz789");
        Ui.tap(r, R.id.btn_finish);
        Ui.toast("验证码错误");
    }
}
