package com.ellalio.gongwan.mygw.account;

import com.ellalio.gongwan.mygw.Host;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.ResetPwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/** Reset a forgotten password with an SMS code from the login screen, then log in with the new one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ResetPwdTest {

    /** the SMS code, the new password and the new password again */
    private static final int[] FIELDS = {R.id.et_code, R.id.et_pwd, R.id.et_pwd2};

    @Test
    public void theNewPasswordLogsIn() {
        String phone = Ui.newPhone();
        Ui.register(phone, "abc123").finish();
        ResetPwdActivity r = Ui.codeSent(R.id.pwd, ResetPwdActivity.class, phone + " "); // pasted with a trailing space
        Ui.form(r, FIELDS, R.id.btn_finish, "密码重置成功，请重新登录...", Host.sms(phone), "xyz789", "xyz789");
        assertTrue("the code and new password go over https", Host.overHttps("login/forgetpwd"));
        Ui.logInOpened(phone, "xyz789");
    }

    @Test
    public void differentPasswordsOrAWrongCodeAreRefused() {
        ResetPwdActivity r = Ui.codeSent(R.id.pwd, ResetPwdActivity.class, "13800000005");
        Ui.form(r, FIELDS, R.id.btn_finish, "两次密码不一致", "1" + Host.sms("13800000005"), "xyz789", "xyz788");
        Host.type(r, R.id.et_pwd2, "xyz789");
        Host.tap(r, R.id.btn_finish);
        Host.toast("验证码错误");
    }
}
