/*
 * Robolectric tests that open 我的 -> 收藏 from the main screen, pick a page of its tab strip and
 * delete collected items with each row's own button. In the first two tests, every delete is
 * checked twice: once in the same list and once after reopening the screen, so both the shown rows
 * and what the backend keeps are covered. The collection helper returns the list view only after
 * the wanted text has shown. The last test collects an event of its own first and then empties the
 * list.
 */
package com.ellalio.gongwan.mygw.events;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ellalio.gongwan.mygw.Host;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.account.Ui;
import com.ellalio.gongwan.mygw.activity.MyCollectEventsActivity;
import com.ellalio.gongwan.mygw.view.PagerSlidingTabStrip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.ellalio.gongwan.mygw.events.EventDetailsTest.fromMeTab;
import static com.ellalio.gongwan.mygw.events.EventDetailsTest.openFromTab;
import static com.ellalio.gongwan.mygw.events.EventDetailsTest.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My collected events and circles (projects): listed, and one removed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EventCollectionsTest {

    /** 我的 -> 收藏, on page `tab` (0 活动, 2 项目), once its list shows `shows` */
    static View collection(int tab, String shows) {
        MyCollectEventsActivity c = (MyCollectEventsActivity) fromMeTab(R.id.rv_myhp_collect);
        // The strip's first child holds one view per tab, so `tab` indexes the tab views directly,
        // and a click on one selects its page.
        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) c.findViewById(R.id.tabs);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(tab).performClick();
        Host.idleUntil(() -> true, 0);
        ViewPager pager = (ViewPager) c.findViewById(R.id.vp_mycollect);
        // A one-slot array, because the lambda below may only read effectively final locals but
        // must hand the found list back.
        View[] list = new View[1];
        assertTrue(Host.idleUntil(() -> {
            // Every page the pager holds as a child is searched, since neighbouring pages are kept
            // too and child order need not follow the tabs; a list whose rows contain `shows` is
            // the one kept.
            for (int i = 0; i < pager.getChildCount(); i++) {
                View rv = pager.getChildAt(i).findViewById(R.id.list);
                if (rv != null && Rows.of(rv).toString().contains(shows)) list[0] = rv;
            }
            return list[0] != null;
        }, 8000));
        return list[0];
    }

    @Test
    public void myCollectedEventsAreListedAndOneCanBeRemoved() {
        Host.logIn("13800000001", "123456");
        View list = collection(0, "簋街小龙虾约饭局");
        assertTrue(Rows.of(list).toString().contains("共玩新年轰趴夜"));
        assertEquals("删除成功", toastAfter(() -> Rows.row(list, "簋街小龙虾约饭局").findViewById(R.id.cancel_collect).performClick()));
        assertTrue(!Rows.of(list).toString().contains("簋街小龙虾约饭局"));
        // Reopening and waiting on the other item proves the new list loaded, so the absence
        // checked is the backend's, not only the old adapter's.
        assertTrue(!Rows.of(collection(0, "共玩新年轰趴夜")).toString().contains("簋街小龙虾约饭局"));
    }

    @Test
    public void myCollectedCirclesAreListedAndOneCanBeRemoved() {
        Host.logIn("13800000001", "123456");
        View list = collection(2, "胡同里的共享书房");
        assertTrue(Rows.with(list, "城市露营装备共享站").get(0).contains("已筹¥4200，38人支持"));
        assertEquals("删除成功", toastAfter(() -> Rows.row(list, "胡同里的共享书房").findViewById(R.id.btnDelete).performClick()));
        assertTrue(!Rows.of(list).toString().contains("胡同里的共享书房"));
        assertTrue(!Rows.of(collection(2, "城市露营装备共享站")).toString().contains("胡同里的共享书房"));
    }

    @Test
    public void cancellingMyOnlyCollectedEventAndPullingToRefreshShowsThePlaceholder() {
        // A newly registered account, so the event collected next is its only one and removing it
        // leaves nothing.
        Ui.register(Ui.newPhone(), "abc123").finish();
        Activity a = openFromTab("胡同人文摄影小组");
        assertEquals("收藏成功", toastAfter(() -> Host.menu(a, 0)));
        View list = collection(0, "胡同人文摄影小组");
        assertEquals("删除成功", toastAfter(() -> Rows.row(list, "胡同人文摄影小组").findViewById(R.id.cancel_collect).performClick()));
        // A pull-down drag at x 100: press at y 100, then move and release at y 500, 400 pixels
        // down, all stamped with time 0.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_UP, 500}}) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 100, e[1], 0));
        }
        assertTrue(Host.texts(list), Host.idleUntil(() -> Host.texts(list).contains("暂无数据"), 8000));
        assertTrue(Host.texts(list), !Host.texts(list).contains("胡同人文摄影小组"));
    }
}
