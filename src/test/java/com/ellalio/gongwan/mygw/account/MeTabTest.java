/*
 * Checks the "me" tab as seed user 1 sees it: name, follows and fans, and the rows that open the
 * level, info and album screens. A new user who set no sex is named from the phone's last four
 * digits. The about page in settings shows the version and shares an invite whose content is read
 * back from the share panel's log.
 */
package com.ellalio.gongwan.mygw.account;

import android.widget.TextView;

import com.ellalio.gongwan.mygw.Host;
import com.ellalio.gongwan.mygw.MainActivity;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.AboutGWActivity;
import com.ellalio.gongwan.mygw.activity.AboutGWDetailsActivity;
import com.ellalio.gongwan.mygw.activity.MyInfoActivity;
import com.ellalio.gongwan.mygw.activity.MyRankActivity;
import com.ellalio.gongwan.mygw.activity.PhotoActivity;
import com.ellalio.gongwan.mygw.activity.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The "me" tab: who I am with my follows and fans, my level, info and album; settings' about page with the version and the invite. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MeTabTest {

    @Test
    public void theTabShowsNameFollowsAndFansAndOpensMyLevelInfoAndAlbum() {
        Host.logIn("13800000001", "123456");
        MainActivity main = Ui.main();
        Host.tap(main, R.id.main_mePager);
        Host.shows(main, "小雨");
        Host.shows(main, "喜欢 2"); // the seed's follows of uid 1; other tests may add fans
        TextView fans = (TextView) main.findViewById(R.id.tv_fans);
        // substring(3) drops the three-character label before the number, as in "喜欢 2". For
        // example "粉丝 5" gives 5, which passes; at least 4 is required because other tests may add
        // fans.
        assertTrue(fans.getText().toString(), Integer.parseInt(fans.getText().toString().substring(3)) >= 4);
        Host.tap(main, R.id.rv_melog_rank);
        MyRankActivity rank = Host.opened(MyRankActivity.class);
        // "玩主" is the level shown for seed user 1.
        assertEquals("玩主", ((TextView) rank.findViewById(R.id.tv_grade)).getText().toString());
        // The taps go to the main screen again, which is still the activity those rows belong to.
        Host.tap(main, R.id.rv_myhp_info);
        Host.shows(Host.opened(MyInfoActivity.class), "天秤座");
        Host.tap(main, R.id.rv_myhp_photo);
        Host.opened(PhotoActivity.class);
    }

    @Test
    public void aNewUserWhoSetNoSexIsNamedOnTheTab() {
        String phone = Ui.newPhone();
        Ui.register(phone, "abc123").finish();
        MainActivity main = Ui.main();
        Host.tap(main, R.id.main_mePager);
        // The name is "玩伴" plus the phone's last four digits, so a phone ending in 2345 gives
        // "玩伴2345".
        Host.shows(main, "玩伴" + phone.substring(phone.length() - 4));
    }

    @Test
    public void aboutShowsTheVersionAndInvitesThroughTheSharePanel() {
        Host.logIn("13800000001", "123456");
        MainActivity main = Ui.main();
        Host.tap(main, R.id.main_mePager);
        Host.tap(main, R.id.rv_setting);
        Host.tap(Host.opened(SettingsActivity.class), R.id.rv_me_about);
        AboutGWActivity about = Host.opened(AboutGWActivity.class);
        Host.shows(about, "1.0");
        Host.tap(about, R.id.rv_aboutgw_share);
        // The share panel logs under the tag "OnekeyShare". The message must hold the invite
        // title, user 1's avatar path and the register link; it is polled for up to five seconds.
        assertTrue(Host.idleUntil(() -> ShadowLog.getLogsForTag("OnekeyShare").stream().anyMatch(l -> l.msg.contains("邀请好友注册")
                && l.msg.contains("Uploads/head/1.jpg") && l.msg.contains("Home/Share/register")), 5000));
        Host.tap(about, R.id.rv_aboutgw_about);
        Host.shows(Host.opened(AboutGWDetailsActivity.class), "1.0");
    }
}
