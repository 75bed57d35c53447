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
        Host.tap(login, R.id.pwd);
        ResetPwdActivity r = Host.opened(ResetPwdActivity.class);
        Host.type(r, R.id.et_phone, phone);
        Host.tap(r, R.id.code);
        Host.toast("获取验证码成功");
        return r;
    }

    @Test
    public void theNewPasswordLogsIn() {
        String phone = Ui.newPhone();
        Ui.register(phone, "abc123").finish();
        ResetPwdActivity r = resetScreen(phone);
        Host.type(r, R.id.et_code, Host.sms(phone));
        Host.type(r, R.id.et_pwd, "xyz789");
        Host.type(r, R.id.et_pwd2, "xyz789");
        Host.tap(r, R.id.btn_finish);
        Host.toast("密码重置成功，请重新登录...");
        LogInActivity login = Host.opened(LogInActivity.class);
        Host.type(login, R.id.etLoginPhone, phone);
        Host.type(login, R.id.etLoginPwd, "xyz789");
        Host.tap(login, R.id.bt_login);
        Host.toast("登录成功");
    }

    @Test
    public void differentPasswordsOrAWrongCodeAreRefused() {
        ResetPwdActivity r = resetScreen("13800000005");
        Host.type(r, R.id.et_code, "1" + Host.sms("13800000005"));
        Host.type(r, R.id.et_pwd, "xyz789");
        Host.type(r, R.id.et_pwd2, "xyz788");
        Host.tap(r, R.id.btn_finish);
        Host.toast("两次密码不一致");
        Host.type(r, R.id.et_pwd2, "xyz789");
        Host.tap(r, R.id.btn_finish);
        Host.toast("验证码错误");
    }
}
