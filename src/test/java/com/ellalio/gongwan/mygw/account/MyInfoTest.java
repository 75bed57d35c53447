package com.ellalio.gongwan.mygw.account;

import android.widget.TextView;

import com.ellalio.gongwan.mygw.Host;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.InterestActivity;
import com.ellalio.gongwan.mygw.activity.IntroducingActivity;
import com.ellalio.gongwan.mygw.activity.MyInfoActivity;
import com.ellalio.gongwan.mygw.activity.SetHeightActivity;
import com.ellalio.gongwan.mygw.activity.SetJobActivity;
import com.ellalio.gongwan.mygw.activity.SetNicknameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/** My profile: the fields on the screen and the field screens; after logging in again it shows the new values. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyInfoTest {

    @Test
    public void theFieldScreensSaveNicknameHeightJobSignatureAndHobbies() {
        String phone = Ui.newPhone();
        Ui.register(phone, "abc123").finish();
        MyInfoActivity info = Host.launch(MyInfoActivity.class, null);
        Ui.tap(info, R.id.rl_myinfo_nickname);
        SetNicknameActivity n = Ui.opened(SetNicknameActivity.class);
        Ui.type(n, R.id.et_nickname, "骑行小王子");
        Ui.tap(n, R.id.imgbtn_finish);
        Ui.toast("昵称修改成功");
        Ui.tap(info, R.id.rl_myinfo_height);
        SetHeightActivity h = Ui.opened(SetHeightActivity.class);
        Ui.type(h, R.id.et_height, "176");
        Ui.tap(h, R.id.imgbtn_finish);
        Ui.toast("身高修改成功");
        Ui.tap(info, R.id.rl_myinfo_job);
        SetJobActivity j = Ui.opened(SetJobActivity.class);
        Ui.type(j, R.id.et_job, "摄影师");
        Ui.tap(j, R.id.imgbtn_finish);
        Ui.toast("职业修改成功");
        Ui.tap(info, R.id.rl_myinfo_introducing);
        IntroducingActivity s = Ui.opened(IntroducingActivity.class);
        Ui.type(s, R.id.et_signature, "周末一起去骑行");
        Ui.tap(s, R.id.imgbtn_finish);
        Ui.toast("个性签名修改成功");
        Ui.tap(info, R.id.rl_myinfo_interest);
        InterestActivity i = Ui.opened(InterestActivity.class);
        Ui.shows(i, "已有爱好(0/5)");
        Ui.tap(i.findViewById(R.id.rv_ist_rv2), "旅行");
        Ui.shows(i, "已有爱好(1/5)");
        Ui.tap(i.findViewById(R.id.rv_ist_rv2), "摄影");
        Ui.shows(i, "已有爱好(2/5)");
        Ui.tap(i.findViewById(R.id.rv_ist_rv1), "旅行");
        Ui.toast("删除成功");
        Ui.shows(i, "已有爱好(1/5)");
        Ui.tap(i, R.id.imgbtn_finish);
        Ui.toast("信息修改完成");

        Ui.logIn(phone, "abc123");
        MyInfoActivity again = Host.launch(MyInfoActivity.class, null);
        for (String t : new String[]{"骑行小王子", "176cm", "摄影师", "周末一起去骑行"}) Ui.shows(again, t);
        TextView hobbies = (TextView) again.findViewById(R.id.tv_myinfo_interest);
        assertTrue(hobbies.getText().toString(), Host.idleUntil(() -> hobbies.getText().toString().equals("摄影"), 10000));
    }

    @Test
    public void theScreenSavesAvatarSexBirthdayStarSignAndCity() throws Exception {
        String phone = Ui.newPhone();
        Ui.register(phone, "abc123").finish();
        MyInfoActivity info = Host.launch(MyInfoActivity.class, null);
        Ui.picture("me");
        Ui.tap(info, R.id.iv_myinfo_head);
        Ui.sheet(1);
        Ui.tap(info, R.id.rl_myinfo_sex);
        Ui.tap(Ui.dialog(), "确定");
        Ui.toast("性别修改成功");
        Ui.tap(info, R.id.rl_myinfo_birth);
        Ui.tap(Ui.dialog(), "确定");
        Ui.toast("生日修改成功");
        Ui.tap(info, R.id.rl_myinfo_constellation);
        Ui.tap(Ui.dialog(), "确定");
        Ui.toast("星座修改成功");
        Ui.tap(info, R.id.rl_myinfo_city);
        for (String c : new String[]{"四川省", "成都市", "武侯区"}) Ui.tap(Ui.dialog(), c);
        Ui.toast("城市修改成功");

        String avatar = Ui.logIn(phone, "abc123").getArr().getuImg();
        assertTrue(avatar, avatar.startsWith("Uploads/head_"));
        MyInfoActivity again = Host.launch(MyInfoActivity.class, null);
        for (String t : new String[]{"女", "1990/01/01", "金牛座", "四川省成都市武侯区"}) Ui.shows(again, t);
    }

    @Test
    public void emptyFieldsAndASixthHobbyAreRefused() {
        Ui.register(Ui.newPhone(), "abc123").finish();
        SetNicknameActivity n = Host.launch(SetNicknameActivity.class, null);
        Ui.tap(n, R.id.imgbtn_finish);
        Ui.toast("请输入内容");
        InterestActivity i = Host.launch(InterestActivity.class, null);
        Ui.shows(i, "已有爱好(0/5)");
        String[] five = {"K歌", "旅行", "摄影", "跑步", "篮球"};
        for (int k = 0; k < 5; k++) {
            Ui.tap(i.findViewById(R.id.rv_ist_rv2), five[k]);
            Ui.shows(i, "已有爱好(" + (k + 1) + "/5)");
        }
        Ui.tap(i.findViewById(R.id.rv_ist_rv2), "桌游");
        Ui.toast("兴趣爱好最多5个");
    }
}
