package com.ellalio.gongwan.mygw.people;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.Host;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.MeAttentionActivity;
import com.ellalio.gongwan.mygw.activity.PersonConcernsActivity;
import com.ellalio.gongwan.mygw.activity.PersonEventActivity;
import com.ellalio.gongwan.mygw.activity.PersonFansActivity;
import com.ellalio.gongwan.mygw.activity.PersonHomePageActivity;
import com.ellalio.gongwan.mygw.activity.PersonInfoActivity;
import com.ellalio.gongwan.mygw.activity.PersonVideoAndPhotoActivity;
import com.ellalio.gongwan.mygw.activity.TalkActivity;
import com.ellalio.gongwan.mygw.activity.ViewPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A user's page and what it leads to; following and unfollowing; chat; the people I follow. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class PersonPageTest {

    private static PersonHomePageActivity page(String uid) {
        PersonHomePageActivity page = Host.launch(PersonHomePageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonHomePageActivity.class).putExtra("uid", uid));
        Ui.shows(page, "粉丝  ");
        return page;
    }

    @Test
    public void pageLeadsToLikesFansEventsPostsDetailsAndAlbum() {
        PersonHomePageActivity page = page("1");
        assertTrue(Host.texts(page).contains("小雨"));
        Ui.tap(page.findViewById(R.id.tv_likes));
        Ui.shows(Ui.opened(PersonConcernsActivity.class), "老王爱徒步");
        Ui.tap(page.findViewById(R.id.tv_fans));
        Ui.shows(Ui.opened(PersonFansActivity.class), "橙子");
        Ui.tap(page.findViewById(R.id.rv_php_events));
        Ui.shows(Ui.opened(PersonEventActivity.class), "雁栖湖环湖骑行");
        Ui.tap(page.findViewById(R.id.rv_php_videoandphoto));
        PersonVideoAndPhotoActivity posts = Ui.opened(PersonVideoAndPhotoActivity.class);
        Ui.shows(posts, "798街拍花絮");
        Ui.shows(posts, "胡同里的午后阳光");
        assertFalse(Host.texts(posts).contains("后海冰场初体验"));
        Ui.tap(page.findViewById(R.id.rv_php_info));
        Ui.shows(Ui.opened(PersonInfoActivity.class), "平面设计师");
        Ui.tap(page.findViewById(R.id.item_grida_image));
        Ui.opened(ViewPagerActivity.class);
    }

    @Test
    public void followUnfollowAndChat() {
        Host.logIn("13800000002", "123456");
        PersonHomePageActivity page = page("6");
        int fans = fans(page);
        Ui.tap(page.findViewById(R.id.btn_like));
        Ui.shows(page, "粉丝  " + (fans + 1));
        assertEquals("你喜欢上TA了", ShadowToast.getTextOfLatestToast());
        Ui.tap(page.findViewById(R.id.tv_fans));
        Ui.shows(Ui.opened(PersonFansActivity.class), "阿杰");
        Ui.tap(page.findViewById(R.id.btn_like));
        Ui.shows(page, "粉丝  " + fans);
        assertEquals(fans, fans(page("6")));

        Ui.tap(page.findViewById(R.id.btn_talk));
        TalkActivity talk = Ui.opened(TalkActivity.class);
        Ui.shows(talk, "橙子");
        ((EditText) talk.findViewById(R.id.et_msg)).setText("周末一起去爬山吗");
        Ui.tap(talk.findViewById(R.id.btn_send));
        Ui.shows(talk, "我：周末一起去爬山吗");

        Ui.tap(page("2").findViewById(R.id.btn_like));
        assertEquals("不用点，您肯定喜欢自己", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theListOfPeopleILikeUnfollowsOne() {
        Host.logIn("13800000003", "123456");
        MeAttentionActivity mine = Host.launch(MeAttentionActivity.class, null);
        Ui.shows(mine, "小雨");
        Ui.tap(Ui.row(Ui.text(mine, "小雨")).findViewById(R.id.cancel));
        Ui.gone(mine, "小雨");
        assertEquals("已取消喜欢", ShadowToast.getTextOfLatestToast());
        mine = Host.launch(MeAttentionActivity.class, null);
        Host.idleUntil(() -> false, 1000);
        assertFalse(Host.texts(mine).contains("小雨"));
    }

    private static int fans(PersonHomePageActivity page) {
        return Integer.parseInt(((TextView) page.findViewById(R.id.tv_fans)).getText().toString().replace("粉丝  ", ""));
    }
}
