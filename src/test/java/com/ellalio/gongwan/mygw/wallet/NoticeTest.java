/*
 * Drives the notice screens end to end under Robolectric, against data the backend already holds.
 * The first test walks the official notice list to one notice's page. The second has one account
 * follow and comment, then switches to the receiving account and opens the list from a push before
 * deleting entries. The third has one account like another's posts, then checks that the likes are
 * listed. Each Host.logIn switches the account that later screens act as, so the order of steps
 * inside a test matters. The tests also leave changes behind, such as published and deleted posts.
 */
package com.ellalio.gongwan.mygw.wallet;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.Host;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.account.Ui;
import com.ellalio.gongwan.mygw.activity.ImagesTextDetailsActtivity;
import com.ellalio.gongwan.mygw.activity.NCActivity;
import com.ellalio.gongwan.mygw.activity.NCOfficialActivity;
import com.ellalio.gongwan.mygw.activity.NCOfficialDetailActivity;
import com.ellalio.gongwan.mygw.activity.NCRActivity;
import com.ellalio.gongwan.mygw.activity.PersonHomePageActivity;
import com.ellalio.gongwan.mygw.activity.PublishFunny;
import com.ellalio.gongwan.mygw.activity.QuToActivity;
import com.ellalio.gongwan.mygw.activity.VideoOnActivity;
import com.ellalio.gongwan.mygw.people.ImagePostTest;
import com.ellalio.gongwan.mygw.um.MyPushIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notices: official notices and one notice's page from the hub; another user's follow and comment in my notifications, opened by a push, deleted; likes of my posts, with and without a picture, until the post is deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NoticeTest {

    @Test
    public void officialNoticeOpensItsPage() {
        NCActivity hub = Host.launch(NCActivity.class, null);
        Host.tap(hub, R.id.tv_nc_official);
        NCOfficialActivity list = Host.opened(NCOfficialActivity.class);
        Host.shows(list, "元旦活动季开启");
        Host.shows(list, "全新的玩主活动页，报名更快捷");
        // The time is read from the notice's own row so the detail page can be checked for the
        // same string.
        String time = ((TextView) Host.row(list, "元旦活动季开启").findViewById(R.id.tv_nc_official_time)).getText().toString();
        // The time must look like month-day hour:minute, for example 01-01 09:30; on failure the
        // message shows the actual text.
        assertTrue(time, time.matches("\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        Host.tap(list, "元旦活动季开启");
        NCOfficialDetailActivity page = Host.opened(NCOfficialDetailActivity.class);
        Host.shows(page, time);
        // The WebView must have loaded notice_page for this notice, whose id is 2.
        String url = shadowOf((WebView) page.findViewById(R.id.wb)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("Official/notice_page?onId=2"));
    }

    @Test
    public void anotherUsersFollowAndCommentReachMyNotificationsWhereAPushOpensThemAndOneOrAllAreDeleted() throws Exception {
        // Account ...03 acts first: it follows user 4 and comments on post 3, and both must show
        // up for the account the later logIn selects.
        Host.logIn("13800000003", "123456");
        PersonHomePageActivity page = Host.launch(PersonHomePageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonHomePageActivity.class).putExtra("uid", "4"));
        // The fans label shows the profile has loaded before the follow button is tapped.
        Host.shows(page, "粉丝  ");
        Host.tap(page.findViewById(R.id.btn_like));
        Host.toast("你喜欢上TA了");
        ImagesTextDetailsActtivity post = Host.launch(ImagesTextDetailsActtivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImagesTextDetailsActtivity.class).putExtra("iid", "3"));
        Host.shows(post, "香山顶上看日落");
        ((EditText) ((View) post.findViewById(R.id.send).getParent()).findViewById(R.id.pingLun)).setText("日落几点最好看");
        Host.tap(post.findViewById(R.id.send));
        Host.shows(post, "日落几点最好看");

        Host.logIn("13800000004", "123456");
        // The push body is JSON with title and text nested under a body key; only the text is
        // checked on the notification.
        Intent push = new Intent().putExtra("body", "{\"body\":{\"title\":\"动态通知\",\"text\":\"有人关注了你\"}}");
        // startCommand(0, 1) delivers the intent with no flags and start id 1.
        Robolectric.buildService(MyPushIntentService.class, push).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is not there at once, so the test idles up to 5 seconds for it.
        assertTrue(Host.idleUntil(() -> !shadowOf(nm).getAllNotifications().isEmpty(), 5000));
        List<Notification> all = shadowOf(nm).getAllNotifications();
        assertEquals("有人关注了你", all.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Sending the notification's content intent acts as tapping it and must open the
        // notification list.
        all.get(0).contentIntent.send();
        NCRActivity n = Host.opened(NCRActivity.class);
        Host.shows(n, "评论了你的趣图：日落几点最好看");
        // The follow row must name the follower, 蓝莓酱.
        assertTrue(Host.texts(Host.row(n, "关注了你")).contains("蓝莓酱"));

        // Deleting one row through its own delete button must leave the other, which is why the
        // follow row is checked afterwards.
        Host.tap(Host.row(n, "评论了你的趣图：日落几点最好看").findViewById(R.id.btnDelete));
        Host.toast("删除成功");
        // Removal is polled for up to 10 seconds rather than checked at once.
        assertTrue(Host.idleUntil(() -> !Host.texts(n).contains("日落几点最好看"), 10000));
        Host.shows(n, "关注了你");

        // Clearing all needs the confirmation dialog, and both toasts must appear: first the
        // cleared one, then the empty-list one.
        Host.tap(n, R.id.imgbtn_detele);
        Host.tap(Host.dialog(), "确定");
        Host.toast("已全部清空");
        Host.toast("暂无通知");
        assertFalse(Host.texts(n).contains("关注了你"));
    }

    /**
     * This overrides the class's 640dp height with 1200dp, for this test only.
     */
    @Test
    @Config(qualifiers = "w360dp-h1200dp-xhdpi")
    public void likesOfMyPostsWithAndWithoutAPictureAreListedTillThePostIsDeleted() throws Exception {
        Host.logIn("13800000002", "123456");
        // Account ...02 publishes one post without a picture and one with; account ...01 then
        // likes both, so ...02's list must hold both likes.
        publish("只写了几个字的趣图", false);
        publish("配了一张图的趣图", true);

        Host.logIn("13800000001", "123456");
        QuToActivity feed = Host.launch(QuToActivity.class, null);
        for (String title : new String[]{"只写了几个字的趣图", "配了一张图的趣图"}) {
            Host.shows(feed, title);
            // Each like goes through the support button in that post's own row.
            Host.tap(Host.row(feed, title).findViewById(R.id.support));
            Host.toast("点赞成功");
        }

        Host.logIn("13800000002", "123456");
        NCRActivity n = Host.launch(NCRActivity.class, null);
        Host.shows(n, "配了一张图的趣图");
        // The like of the text-only post shows no picture: its image view holds no drawable.
        assertNull(((ImageView) Host.row(n, "只写了几个字的趣图").findViewById(R.id.img_details1)).getDrawable());
        // ImagePostTest.posts gives the post list of the VideoOnActivity screen, where ...02
        // deletes its picture post.
        View posts = ImagePostTest.posts(Host.launch(VideoOnActivity.class, null));
        assertTrue(Host.idleUntil(() -> Host.text(posts, "配了一张图的趣图") != null, 10000));
        Host.tap(Host.row(posts, "配了一张图的趣图").findViewById(R.id.delete));
        assertTrue(Host.idleUntil(() -> Host.text(posts, "配了一张图的趣图") == null, 10000));
        // A fresh launch reloads the list: the like of the deleted post must be gone while the
        // other stays.
        NCRActivity again = Host.launch(NCRActivity.class, null);
        Host.shows(again, "只写了几个字的趣图");
        assertFalse(Host.texts(again).contains("配了一张图的趣图"));
    }

    /** publishes an image post titled title, with a new picture from the gallery or with none */
    private static void publish(String title, boolean picture) throws Exception {
        PublishFunny publish = Host.launch(PublishFunny.class, null);
        if (picture) {
            Ui.picture(title);
            ((GridView) publish.findViewById(R.id.noScrollgridview)).performItemClick(null, 0, 0);
            // Item 1 of the chooser dialog is the gallery choice described in this method's
            // comment.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            // A count of 2 means the chosen picture has joined the tile tapped at position 0.
            assertTrue(Host.idleUntil(() -> ((GridView) publish.findViewById(R.id.noScrollgridview)).getAdapter().getCount() == 2, 10000));
        }
        ((EditText) publish.findViewById(R.id.ex)).setText(title);
        Host.tap(publish.findViewById(R.id.imgbtn_finish));
        Host.latestToast("发布成功");
    }
}
