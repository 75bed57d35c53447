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
        PerfectMessageActivity p = Ui.register(phone, "abc123");
        Ui.picture("avatar");
        Ui.tap(p, R.id.iv);
        Ui.sheet(1);
        Ui.toast("头像修改成功");
        Ui.tap(p, R.id.ll_boy);
        Ui.toast("性别修改成功");
        Ui.type(p, R.id.et_nickName, "山野行者");
        Ui.tap(p, R.id.complete);
        Ui.toast("昵称修改成功");
        assertTrue(p.isFinishing());

        MyInfoActivity info = Host.launch(MyInfoActivity.class, null);
        Ui.shows(info, "山野行者");
        Ui.shows(info, "男");
        LoginBean.ArrBean held = Ui.logIn(phone, "abc123").getArr();
        assertEquals("山野行者", held.getNickname());
        assertEquals("2", held.getSex());
        assertTrue(held.getuImg(), held.getuImg().startsWith("Uploads/head_"));
    }

    @Test
    public void theCodeMustBeTheOneSentAndTheAgreementIsServed() throws Exception {
        RegisterActivity r = Host.launch(RegisterActivity.class, null);
        String phone = Ui.newPhone();
        Ui.type(r, R.id.et_phone, phone);
        Ui.type(r, R.id.et_pwd, "abc123");
        Ui.tap(r, R.id.btn_finish);
        Ui.toast("验证码为空！");
        Ui.tap(r, R.id.code);
        Ui.toast("获取验证码成功");
        Ui.type(r, R.id.et_code, "1" + Ui.SMS.get(phone));
        Ui.tap(r, R.id.btn_finish);
        Ui.toast("验证码错误");

        Ui.tap(r, R.id.tv_clause);
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        String page = new OkHttpClient().newCall(new Request.Builder().url(view.getDataString()).build()).execute().body().string();
        assertTrue(page, page.contains("共玩用户协议"));
    }
}
