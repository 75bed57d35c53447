/*
 * Edits a new account's profile from the my-info screen. The field helper saves nickname, height,
 * job and signature on their own screens, and hobbies are added and removed on theirs. Avatar,
 * sex, birthday, star sign and city are picked from the action sheet and dialogs. Logging in again
 * and reopening the screen shows what the server kept. Empty input and a sixth hobby are refused.
 */
package com.ellalio.gongwan.mygw.account;

import android.app.Activity;
import android.os.Environment;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.Host;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.InterestActivity;
import com.ellalio.gongwan.mygw.activity.IntroducingActivity;
import com.ellalio.gongwan.mygw.activity.MyInfoActivity;
import com.ellalio.gongwan.mygw.activity.SetHeightActivity;
import com.ellalio.gongwan.mygw.activity.SetJobActivity;
import com.ellalio.gongwan.mygw.activity.SetNicknameActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

/** My profile: the fields on the screen and the field screens; after logging in again it shows the new values. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyInfoTest {

    /** taps the row of my profile, types text on the field screen it opens and saves it: the toast `done` */
    private static void field(MyInfoActivity info, int row, Class<? extends Activity> screen, int id, String text, String done) {
        Host.tap(info, row);
        Activity a = Host.opened(screen);
        Host.type(a, id, text);
        // Each field screen saves with the same finish button.
        Host.tap(a, R.id.imgbtn_finish);
        Host.toast(done);
    }

    @Test
    public void theFieldScreensSaveNicknameHeightJobSignatureAndHobbies() {
        // A fresh account keeps these edits away from the seed users other tests read.
        String phone = Ui.newPhone();
        Ui.register(phone, "abc123").finish();
        MyInfoActivity info = Host.launch(MyInfoActivity.class, null);
        field(info, R.id.rl_myinfo_nickname, SetNicknameActivity.class, R.id.et_nickname, "骑行小王子", "昵称修改成功");
        field(info, R.id.rl_myinfo_height, SetHeightActivity.class, R.id.et_height, "176", "身高修改成功");
        field(info, R.id.rl_myinfo_job, SetJobActivity.class, R.id.et_job, "摄影师", "职业修改成功");
        field(info, R.id.rl_myinfo_introducing, IntroducingActivity.class, R.id.et_signature, "周末一起去骑行", "个性签名修改成功");
        Host.tap(info, R.id.rl_myinfo_interest);
        InterestActivity i = Host.opened(InterestActivity.class);
        // A new account starts with no hobbies, out of at most five.
        Host.shows(i, "已有爱好(0/5)");
        // The second list offers hobbies and the first holds those chosen; tapping one in the
        // first list deletes it, leaving only "摄影".
        Host.tap(i.findViewById(R.id.rv_ist_rv2), "旅行");
        Host.shows(i, "已有爱好(1/5)");
        Host.tap(i.findViewById(R.id.rv_ist_rv2), "摄影");
        Host.shows(i, "已有爱好(2/5)");
        Host.tap(i.findViewById(R.id.rv_ist_rv1), "旅行");
        Host.toast("删除成功");
        Host.shows(i, "已有爱好(1/5)");
        Host.tap(i, R.id.imgbtn_finish);
        Host.toast("信息修改完成");

        // Logging in again reloads the profile, so the screen below shows what the server stored
        // rather than what was typed.
        Host.logIn(phone, "abc123");
        MyInfoActivity again = Host.launch(MyInfoActivity.class, null);
        // The height typed as 176 is shown as "176cm".
        for (String t : new String[]{"骑行小王子", "176cm", "摄影师", "周末一起去骑行"}) Host.shows(again, t);
        TextView hobbies = (TextView) again.findViewById(R.id.tv_myinfo_interest);
        // The hobbies text fills in later than the other fields, so it is polled for up to ten
        // seconds until it is exactly the one kept.
        assertTrue(hobbies.getText().toString(), Host.idleUntil(() -> hobbies.getText().toString().equals("摄影"), 10000));
    }

    @Test
    public void theScreenSavesAvatarSexBirthdayStarSignAndCity() throws Exception {
        String phone = Ui.newPhone();
        Ui.register(phone, "abc123").finish();
        MyInfoActivity info = Host.launch(MyInfoActivity.class, null);
        Ui.picture("me");
        Host.tap(info, R.id.iv_myinfo_head);
        Ui.sheet(1);
        Host.tap(info, R.id.rl_myinfo_sex);
        // Each dialog is confirmed on its first selection; the values expected at the end ("女",
        // "1990/01/01", "金牛座") are what those selections save.
        Host.tap(Host.dialog(), "确定");
        Host.toast("性别修改成功");
        Host.tap(info, R.id.rl_myinfo_birth);
        Host.tap(Host.dialog(), "确定");
        Host.toast("生日修改成功");
        Host.tap(info, R.id.rl_myinfo_constellation);
        Host.tap(Host.dialog(), "确定");
        Host.toast("星座修改成功");
        Host.tap(info, R.id.rl_myinfo_city);
        // The city picker opens one dialog per level: province, city, then district.
        for (String c : new String[]{"四川省", "成都市", "武侯区"}) Host.tap(Host.dialog(), c);
        Host.toast("城市修改成功");
        assertTrue("the token goes over https", Host.overHttps("user/headimg") && Host.overHttps("user/city"));

        String avatar = Host.logIn(phone, "abc123").getArr().getuImg();
        assertTrue(avatar, avatar.startsWith("Uploads/head_"));
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.png");
        // The uploaded avatar is fetched back by its stored path and must match the picture's
        // bytes exactly.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Host.get("http://api.example/" + avatar));
        MyInfoActivity again = Host.launch(MyInfoActivity.class, null);
        // The three city levels are shown joined with no separator.
        for (String t : new String[]{"女", "1990/01/01", "金牛座", "四川省成都市武侯区"}) Host.shows(again, t);
    }

    @Test
    public void emptyFieldsAndASixthHobbyAreRefused() {
        Ui.register(Ui.newPhone(), "abc123").finish();
        SetNicknameActivity n = Host.launch(SetNicknameActivity.class, null);
        // Saving an empty nickname is refused.
        Host.tap(n, R.id.imgbtn_finish);
        Host.toast("请输入内容");
        InterestActivity i = Host.launch(InterestActivity.class, null);
        Host.shows(i, "已有爱好(0/5)");
        String[] five = {"K歌", "旅行", "摄影", "跑步", "篮球"};
        // Each of the five taps raises the count by one, up to "已有爱好(5/5)".
        for (int k = 0; k < 5; k++) {
            Host.tap(i.findViewById(R.id.rv_ist_rv2), five[k]);
            Host.shows(i, "已有爱好(" + (k + 1) + "/5)");
        }
        // A sixth hobby is refused with the five-hobby limit.
        Host.tap(i.findViewById(R.id.rv_ist_rv2), "桌游");
        Host.toast("兴趣爱好最多5个");
    }
}
