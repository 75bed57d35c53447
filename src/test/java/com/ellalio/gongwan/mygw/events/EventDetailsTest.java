/*
 * Shared helpers plus tests for an event's details screen. The static helpers drive the app as a
 * user does: main launches the main screen and waits for its first tab, openFromTab and fromMeTab
 * start from it, and toastAfter wraps an action to return the toast it produced. The other test
 * classes in this package reuse these helpers. Steps that leave a screen take the newly started
 * one with Host.next, so the helpers must run in the order a user would tap.
 */
package com.ellalio.gongwan.mygw.events;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ellalio.gongwan.mygw.Host;
import com.ellalio.gongwan.mygw.MainActivity;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.EventDetailsActivity;
import com.ellalio.gongwan.mygw.activity.InformActivity;
import com.ellalio.gongwan.mygw.activity.JoinerActivity;
import com.ellalio.gongwan.mygw.activity.MyCollectEventsActivity;
import com.ellalio.gongwan.mygw.activity.TalkActivity;
import com.ellalio.gongwan.mygw.activity.WanZhuCommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** An event's details: collect and uncollect, share, report, comments, participants, chat with the host. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EventDetailsTest {

    /** the main screen, once its first tab has loaded (a tab left before its answer came fails in WanBanFrament) */
    static MainActivity main() {
        MainActivity m = Host.launch(MainActivity.class, null);
        // The text "km" is taken as the sign that the first tab's list has arrived; the wait's
        // result is ignored, so a slow answer only costs the full 8000 limit.
        Host.idleUntil(() -> Host.texts(m).contains("km"), 8000);
        return m;
    }

    /** opens the event titled title from the events tab, as a user taps its picture */
    static Activity openFromTab(String title) {
        MainActivity m = main();
        m.findViewById(R.id.main_wanzhuPager).performClick();
        ListView lv = (ListView) m.findViewById(R.id.listView);
        assertTrue(Host.idleUntil(() -> Rows.of(lv).size() > 0, 8000));
        // The tap goes to the row's picture view, not to the row itself.
        Rows.row(lv, title).findViewById(R.id.img).performClick();
        Activity a = Host.next();
        assertTrue(Host.idleUntil(() -> Host.texts(a).contains(title), 8000));
        return a;
    }

    static String toastAfter(Runnable r) {
        // Clearing first keeps an older toast from passing for this action's; if r raises several,
        // the one latest when the wait ends is returned.
        ShadowToast.reset();
        r.run();
        assertTrue(Host.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 8000));
        return ShadowToast.getTextOfLatestToast();
    }

    /** 我的 -> the row `row`: the screen it opens */
    static Activity fromMeTab(int row) {
        MainActivity m = main();
        m.findViewById(R.id.main_mePager).performClick();
        // Gives the tab switch's queued work a turn before `row` is looked up and tapped.
        Host.idleUntil(() -> true, 0);
        m.findViewById(row).performClick();
        return Host.next();
    }

    /** the comments of the event page a, once they show `shows` */
    static View comments(Activity a, String shows) {
        a.findViewById(R.id.rv_wzo_comment).performClick();
        Activity c = Host.next();
        assertTrue(c instanceof WanZhuCommentActivity);
        View comments = Host.find(c.getWindow().getDecorView(), RecyclerView.class);
        assertTrue(Host.idleUntil(() -> Rows.of(comments).toString().contains(shows), 8000));
        return comments;
    }

    /** my collected events, as listed by 我的 -> 收藏 */
    static String collected() {
        Activity c = fromMeTab(R.id.rv_myhp_collect);
        assertTrue(c instanceof MyCollectEventsActivity);
        // Only the first RecyclerView inside the pager is read, and the wait needs at least one
        // row, so collected fails instead of returning on an empty collection; the uncollect test
        // relies on the account keeping other collected events.
        View list = Host.find(c.findViewById(R.id.vp_mycollect), RecyclerView.class);
        assertTrue(Host.idleUntil(() -> Rows.of(list).size() > 0, 8000));
        return Rows.of(list).toString();
    }

    @Test
    public void tapsOnAnEventThatDidNotLoadOpenNothing() {
        Host.logIn("13800000002", "123456");
        // aid 999 names no event, so the screen is answered with 活动不存在.
        Activity a = Host.launch(EventDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EventDetailsActivity.class).putExtra("aid", "999"));
        Host.answered("活动不存在");
        // Each control that would lead elsewhere is tapped; the assertNull after the loop checks
        // that none of them started a screen.
        for (int id : new int[]{R.id.rl_publisher, R.id.ll_more, R.id.rv_wzo_comment, R.id.tv_zixun, R.id.tv_join, R.id.imgbtn_more}) {
            a.findViewById(id).performClick();
        }
        assertNull(Host.next());
    }

    @Test
    public void collectingAnEventListsItInMyCollectionAndUncollectingRemovesIt() {
        Host.logIn("13800000002", "123456");
        Activity a = openFromTab("胡同人文摄影小组");
        assertTrue(a instanceof EventDetailsActivity);
        String shown = Host.texts(a);
        assertTrue(shown, shown.contains("南锣鼓巷北口") && shown.contains("¥ 39") && shown.contains("小雨"));
        // Menu item 0 toggles: the same item answers 收藏成功 here and 取消收藏成功 later.
        assertEquals("收藏成功", toastAfter(() -> Host.menu(a, 0)));
        Host.menu(a, 1);
        assertTrue(collected().contains("胡同人文摄影小组"));
        assertEquals("取消收藏成功", toastAfter(() -> Host.menu(a, 0)));
        assertTrue(!collected().contains("胡同人文摄影小组"));
    }

    @Test
    public void reportingAnEventSendsTheTextAndAnEmptyTextIsRefused() {
        Host.logIn("13800000006", "123456");
        Activity a = openFromTab("簋街小龙虾约饭局");
        Host.menu(a, 2);
        Activity r = Host.next();
        assertTrue(r instanceof InformActivity);
        assertTrue(Host.texts(r).contains("簋街小龙虾约饭局"));
        // With the field untouched, the tap is refused with the same message the backend gives for
        // blank text below.
        assertEquals("请输入举报内容", toastAfter(() -> r.findViewById(R.id.tv_putin).performClick()));
        ((EditText) r.findViewById(R.id.et_inform_details)).setText("   ");
        Host.idleUntil(() -> true, 0);
        assertEquals("请输入举报内容", toastAfter(() -> r.findViewById(R.id.tv_putin).performClick())); // the backend's refusal
        // After the refusal the screen stays open and the spaces remain in the field.
        assertTrue(!r.isFinishing() && Host.texts(r).contains("   "));
        ((EditText) r.findViewById(R.id.et_inform_details)).setText("虚假活动，收钱不办");
        Host.idleUntil(() -> true, 0);
        assertEquals("举报成功，我们会尽快处理", toastAfter(() -> r.findViewById(R.id.tv_putin).performClick()));
        assertTrue(r.isFinishing());
        // The text reached the backend's activity_reports table, not only the screen.
        assertTrue(Backend.store.table("activity_reports").toString().contains("虚假活动，收钱不办"));
    }

    @Test
    public void commentsParticipantsAndChatWithTheHost() {
        Host.logIn("13800000001", "123456");
        Activity a = openFromTab("手作陶艺体验课");
        View comments = comments(a, "老师很耐心");
        assertTrue(Rows.of(comments).toString().contains("环境很好，就是时间有点短"));

        // "更多" shows from six participants on; this event has three
        a.findViewById(R.id.ll_more).performClick();
        Activity j = Host.next();
        assertTrue(j instanceof JoinerActivity);
        View joiners = Host.find(j.getWindow().getDecorView(), RecyclerView.class);
        // At least two rows, and the two names checked next must be among them.
        assertTrue(Host.idleUntil(() -> Rows.of(joiners).size() >= 2, 8000));
        assertTrue(Rows.of(joiners).toString().contains("阿杰") && Rows.of(joiners).toString().contains("橙子"));

        Host.idleUntil(() -> true, 0);
        // tv_zixun opens a chat whose screen shows the host 蓝莓酱.
        a.findViewById(R.id.tv_zixun).performClick();
        Activity t = Host.next();
        assertTrue(t instanceof TalkActivity);
        assertTrue(Host.texts(t).contains("蓝莓酱"));
    }
}
