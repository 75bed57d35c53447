/*
 * Drives a user's home page and the screens it opens under Robolectric, mostly by checking the
 * texts Host reads off the screen. page launches PersonHomePageActivity for a uid and waits for
 * the fans label, so fans can parse the count from that label right away. Follows, chat messages
 * and unfollows are confirmed by launching the screen again rather than trusting the label that
 * was just changed. The paging test adds records to Backend.store and points the https proxy port
 * at a port with nothing listening, and its finally block puts both back.
 */
package com.ellalio.gongwan.mygw.people;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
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
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A user's page and what it leads to; following and unfollowing; chat; the people I follow. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class PersonPageTest {

    /**
     * Waits until a text starting with "粉丝" and two spaces is shown, which means the fans count
     * has loaded.
     */
    private static PersonHomePageActivity page(String uid) {
        PersonHomePageActivity page = Host.launch(PersonHomePageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonHomePageActivity.class).putExtra("uid", uid));
        Host.shows(page, "粉丝  ");
        return page;
    }

    @Test
    public void pageLeadsToLikesFansEventsPostsDetailsAndAlbum() {
        PersonHomePageActivity page = page("1");
        assertTrue(Host.texts(page).contains("小雨"));
        Host.tap(page.findViewById(R.id.tv_likes));
        Host.shows(Host.opened(PersonConcernsActivity.class), "老王爱徒步");
        Host.tap(page.findViewById(R.id.tv_fans));
        Host.shows(Host.opened(PersonFansActivity.class), "橙子");
        Host.tap(page.findViewById(R.id.rv_php_events));
        Host.shows(Host.opened(PersonEventActivity.class), "雁栖湖环湖骑行");
        Host.tap(page.findViewById(R.id.rv_php_videoandphoto));
        PersonVideoAndPhotoActivity posts = Host.opened(PersonVideoAndPhotoActivity.class);
        Host.shows(posts, "798街拍花絮");
        Host.shows(posts, "胡同里的午后阳光");
        // This title must not appear among this user's posts.
        assertFalse(Host.texts(posts).contains("后海冰场初体验"));
        Host.tap(page.findViewById(R.id.rv_php_info));
        Host.shows(Host.opened(PersonInfoActivity.class), "平面设计师");
        Host.tap(page.findViewById(R.id.item_grida_image));
        // Tapping the album image opens the image pager.
        Host.opened(ViewPagerActivity.class);
    }

    @Test
    public void postsPagerTabFollowsASwipeAndARecreatedScreenKeepsTheUser() {
        Host.tap(page("1").findViewById(R.id.rv_php_videoandphoto));
        PersonVideoAndPhotoActivity posts = Host.opened(PersonVideoAndPhotoActivity.class);
        ((ViewPager) posts.findViewById(R.id.vp_view)).setCurrentItem(1); // where a swipe to 趣图 ends
        assertEquals(1, ((TabLayout) posts.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        // A second activity is built from the same intent and then recreated, so its lists must be
        // filled again from the uid that the intent carries.
        PersonVideoAndPhotoActivity again = Robolectric.buildActivity(PersonVideoAndPhotoActivity.class, posts.getIntent())
                .setup().recreate().get();
        Host.shows(again, "798街拍花絮");
        Host.shows(again, "胡同里的午后阳光");
    }

    @Test
    public void followUnfollowAndChat() {
        Host.logIn("13800000002", "123456");
        // Logged in as one user and viewing the page of uid 6, so the like button follows and
        // unfollows that user.
        PersonHomePageActivity page = page("6");
        int fans = fans(page);
        Host.tap(page.findViewById(R.id.btn_like));
        // After a follow the label must show the old count plus one, for example "粉丝  3" after "粉丝
        // 2".
        Host.shows(page, "粉丝  " + (fans + 1));
        assertEquals("你喜欢上TA了", ShadowToast.getTextOfLatestToast());
        Host.tap(page.findViewById(R.id.tv_fans));
        Host.shows(Host.opened(PersonFansActivity.class), "阿杰");
        Host.tap(page.findViewById(R.id.btn_like));
        Host.shows(page, "粉丝  " + fans);
        // A fresh page for uid 6 shows whether the unfollow reached the backend and not only the
        // shown label.
        assertEquals(fans, fans(page("6")));

        Host.tap(page.findViewById(R.id.btn_talk));
        TalkActivity talk = Host.opened(TalkActivity.class);
        Host.shows(talk, "橙子");
        Host.tap(talk.findViewById(R.id.btn_send)); // empty: nothing is sent
        ((EditText) talk.findViewById(R.id.et_msg)).setText("周末一起去爬山吗");
        Host.tap(talk.findViewById(R.id.btn_send));
        Host.shows(talk, "我：周末一起去爬山吗");
        Host.tap(page.findViewById(R.id.btn_talk));
        TalkActivity again = Host.opened(TalkActivity.class);
        Host.shows(again, "我：周末一起去爬山吗");
        // Reopening the chat shows the one sent message, and the empty send added nothing, so the
        // list holds exactly one row.
        assertEquals(1, ((ListView) again.findViewById(R.id.lv_talk)).getAdapter().getCount());

        // On uid 2's page the like button only answers with this toast and follows no one.
        Host.tap(page("2").findViewById(R.id.btn_like));
        assertEquals("不用点，您肯定喜欢自己", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theListOfPeopleILikeUnfollowsOne() {
        Host.logIn("13800000003", "123456");
        MeAttentionActivity mine = Host.launch(MeAttentionActivity.class, null);
        Host.shows(mine, "小雨");
        // The row's cancel button unfollows the user, and the row must leave the list without a
        // reload.
        Host.tap(Host.row(mine, "小雨").findViewById(R.id.cancel));
        gone(mine, "小雨");
        assertEquals("已取消喜欢", ShadowToast.getTextOfLatestToast());
        mine = Host.launch(MeAttentionActivity.class, null);
        // The condition never holds, so this waits a second for the new list to load before it is
        // checked.
        Host.idleUntil(() -> false, 1000);
        assertFalse(Host.texts(mine).contains("小雨"));
    }

    /** idles until the screen no longer shows text t */
    private static void gone(Activity a, String t) {
        // If the text is still shown after ten seconds, the failure message carries the whole
        // screen text.
        assertTrue(t + " still in\n" + Host.texts(a), Host.idleUntil(() -> !Host.texts(a).contains(t), 10000));
    }

    private static int fans(PersonHomePageActivity page) {
        // Strips the "粉丝" prefix and its two spaces, so "粉丝  12" gives 12; any other leftover text
        // throws NumberFormatException.
        return Integer.parseInt(((TextView) page.findViewById(R.id.tv_fans)).getText().toString().replace("粉丝  ", ""));
    }

    @Test
    public void aPageOfPostsThatFailedToLoadIsAskedForAgainOnTheNextDrag() throws Exception {
        PersonHomePageActivity page = page("5");
        // Each kind gives the backend collection, its id field and a title prefix. Eleven records
        // with rising addTime make "…11号" the newest and leave "…1号" for a page loaded later.
        String[][] kinds = {{"videos", "vid", "官方视频"}, {"images", "iid", "官方趣图"}};
        for (String[] k : kinds) {
            for (int i = 1; i <= 11; i++) {
                JsonObject o = new JsonObject();
                for (String[] kv : new String[][]{{"uid", "5"}, {"title", k[2] + i + "号"}, {"addTime", String.valueOf(1000000000L + i)},
                        {"zan", "0"}, {"coverUrl", "http://api.example/Uploads/video/1.jpg"}, {"status", "1"}, {"type", "1"}}) o.addProperty(kv[0], kv[1]);
                o.add("imagesUrl", new JsonArray());
                Backend.store.add(k[0], k[1], o);
            }
        }
        // The current proxy port is saved so it can be put back after the backend has been made
        // unreachable.
        String relay = System.getProperty("https.proxyPort");
        try {
            Host.tap(page.findViewById(R.id.rv_php_videoandphoto));
            PersonVideoAndPhotoActivity posts = Host.opened(PersonVideoAndPhotoActivity.class);
            for (int tab = 0; tab < 2; tab++) {
                ((ViewPager) posts.findViewById(R.id.vp_view)).setCurrentItem(tab);
                // The list is taken from the fragment whose index matches the pager page.
                View list = posts.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.list);
                String first = kinds[tab][2] + "1号", newest = kinds[tab][2] + "11号";
                // Waits until the newest title is shown and no OkHttp call is running, so the
                // failure below hits the next-page request.
                assertTrue(Host.idleUntil(() -> Host.texts(list).contains(newest)
                        && OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0, 8000));
                // the next page is asked while the backend can't be reached
                OkHttpUtils.getOkHttpClient().connectionPool().evictAll();
                // Binding to port 0 takes a free port, and closing the socket at once leaves
                // nothing listening there.
                try (ServerSocket closed = new ServerSocket(0)) {
                    System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
                }
                // Keeps dragging up until the failure toast has been shown.
                assertTrue(Host.idleUntil(() -> {
                    Host.dragUp(list);
                    return ShadowToast.showedToast("数据请求失败");
                }, 8000));
                Host.toast("数据请求失败");
                System.setProperty("https.proxyPort", relay);
                // With the port put back, further drags must load the oldest title, which shows
                // that the failed page was asked for again.
                assertTrue(Host.idleUntil(() -> {
                    Host.dragUp(list);
                    return Host.texts(list).contains(first);
                }, 8000));
            }
        } finally {
            System.setProperty("https.proxyPort", relay);
            // Calls remove repeatedly until it returns false, so every added record with either
            // prefix is deleted.
            for (String[] k : kinds) while (Backend.store.remove(k[0], o -> o.has("title") && o.get("title").getAsString().startsWith(k[2]))) ;
        }
    }
}
