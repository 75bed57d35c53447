/*
 * Registers a new phone with an SMS code, then completes the profile's avatar, sex and nickname.
 * It checks that the info screen and the server's login answer hold them. It also walks the
 * register form's refusals: empty code, differing passwords (a trailing space counts) and a wrong
 * code. It then fetches the user agreement the clause link opens.
 */
package com.ellalio.gongwan.mygw.account;

import android.content.Intent;

import com.ellalio.gongwan.mygw.Host;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.MyInfoActivity;
import com.ellalio.gongwan.mygw.activity.PerfectMessageActivity;
import com.ellalio.gongwan.mygw.activity.RegisterActivity;
import com.ellalio.gongwan.mygw.bean.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register with an SMS code, read the user agreement, finish the profile. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RegisterTest {

    @Test
    public void registeringThenFinishingTheProfileIsShownAndHeld() throws Exception {
        String phone = Ui.newPhone();
        // Registration ends on the profile-completion screen, which Ui.register returns.
        PerfectMessageActivity p = Ui.register(phone, "abc123");
        Ui.picture("avatar");
        Host.tap(p, R.id.iv);
        Ui.sheet(1);
        Host.toast("头像修改成功");
        // Choosing the boy option is saved at once; the server later holds it as sex "2" and the
        // info screen shows "男".
        Host.tap(p, R.id.ll_boy);
        Host.toast("性别修改成功");
        Host.type(p, R.id.et_nickName, "山野行者");
        Host.tap(p, R.id.complete);
        Host.toast("昵称修改成功");
        // Completing the profile closes the screen.
        assertTrue(p.isFinishing());

        MyInfoActivity info = Host.launch(MyInfoActivity.class, null);
        Host.shows(info, "山野行者");
        Host.shows(info, "男");
        // The login answer carries the server's copy of the profile, checked field by field below.
        LoginBean.ArrBean held = Host.logIn(phone, "abc123").getArr();
        assertEquals("山野行者", held.getNickname());
        assertEquals("2", held.getSex());
        assertTrue(held.getuImg(), held.getuImg().startsWith("Uploads/head_"));
    }

    @Test
    public void theCodeMustBeTheOneSentAndTheAgreementIsServed() throws Exception {
        RegisterActivity r = Host.launch(RegisterActivity.class, null);
        String phone = Ui.newPhone();
        Host.type(r, R.id.et_phone, phone);
        Host.type(r, R.id.et_pwd, "abc123");
        Host.tap(r, R.id.btn_finish);
        // With no code typed, the form is refused before anything else.
        Host.toast("验证码为空！");
        Host.tap(r, R.id.code);
        Host.toast("获取验证码成功");
        // Prefixing "1" keeps the field filled but makes the code differ from the one sent.
        Host.type(r, R.id.et_code, "1" + Host.sms(phone));
        Host.type(r, R.id.et_pwd1, "abc124");
        Host.tap(r, R.id.btn_finish);
        Host.toast("两次输入的密码不一致！");
        // A trailing space still counts as a difference, so the passwords are compared without
        // trimming.
        Host.type(r, R.id.et_pwd1, "abc123 ");
        Host.tap(r, R.id.btn_finish);
        Host.toast("两次输入的密码不一致！");
        Host.type(r, R.id.et_pwd1, "abc123");
        Host.tap(r, R.id.btn_finish);
        // With the passwords equal, the server's check of the code refuses the registration.
        Host.toast("验证码错误");
        assertTrue("the phone, code and password go over https", Host.overHttps("login/code") && Host.overHttps("login/register"));

        Host.tap(r, R.id.tv_clause);
        // The clause link opens a view intent; its URL is fetched directly with OkHttp to check
        // the agreement page is served.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        String page = new OkHttpClient().newCall(new Request.Builder().url(view.getDataString()).build()).execute().body().string();
        assertTrue(page, page.contains("共玩用户协议"));
    }
}
