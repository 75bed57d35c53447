/*
 * Tests for the events tab of the main screen and for one circle's event list. Rows.of renders
 * each row as its texts, each followed by "|", so titles keeps the part before the first "|". pick
 * drives the header filter and waits for the refreshed first page. The banner test finds the page
 * in view by comparing child positions with the pager's scroll offset, then clicks it.
 */
package com.ellalio.gongwan.mygw.events;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ellalio.gongwan.mygw.Host;
import com.ellalio.gongwan.mygw.MainActivity;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.EventDetailsActivity;
import com.ellalio.gongwan.mygw.activity.QuanZiActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The events tab (list, load more, filters, banner) and the events of one circle. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EventListsTest {

    private static ListView eventsTab(MainActivity m) {
        m.findViewById(R.id.main_wanzhuPager).performClick();
        ListView lv = (ListView) m.findViewById(R.id.listView);
        assertTrue(Host.idleUntil(() -> Rows.of(lv).size() > 0, 8000));
        return lv;
    }

    /** picks entry `entry` of the header filter's tab `tab` (分类 / 排序 / 筛选) and waits for the new first page */
    static void pick(MainActivity m, ListView lv, int tab, String entry) {
        // `tab` is a view id; a view in the window with that id is clicked.
        Host.find(m.getWindow().getDecorView(), v -> v.getId() == tab).performClick();
        // the tab scrolls the list, which may load a page more: let that settle, as a user looks at the choices
        Host.idleUntil(() -> false, 500);
        ListView choices = (ListView) Host.find(m.getWindow().getDecorView(), v -> v.getId() == R.id.lv_right);
        // indexOf compares whole rows, and a choice row renders as its text plus "|", so entry +
        // "|" names the exact row; an entry not offered gives -1.
        choices.performItemClick(null, Rows.of(choices).indexOf(entry + "|"), 0);
        assertTrue(Host.idleUntil(() -> Rows.of(lv).size() > 0, 8000));
    }

    static List<String> titles(View list) {
        List<String> out = new ArrayList<>();
        for (String r : Rows.of(list)) out.add(r.split("\\|")[0]);
        return out;
    }

    @Test
    public void eventsTabShowsAPageThenLoadsTheNext() {
        MainActivity m = Host.launch(MainActivity.class, null);
        ListView lv = eventsTab(m);
        // The first page holds ten events, and the later 雁栖湖环湖骑行 is not among them.
        assertEquals(10, Rows.of(lv).size());
        assertEquals("共玩新年轰趴夜|共玩官方|朝阳区三里屯共玩空间|", Rows.of(lv).get(0));
        assertTrue(!titles(lv).contains("雁栖湖环湖骑行"));
        // The last adapter item is the load-more footer; it is built here outside the list with no
        // recycled view, its first child is clicked, and the same view serves the second tap.
        View more = ((ViewGroup) lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv)).getChildAt(0);
        more.performClick();
        assertTrue(Host.idleUntil(() -> titles(lv).contains("雁栖湖环湖骑行"), 8000));
        // At least two rows more once the second page arrives.
        assertTrue(Rows.of(lv).size() >= 12);
        more.performClick();
        // With no page left, the tap toasts at once, so the latest toast is read without
        // toastAfter.
        assertEquals("没有更多数据...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eventsTabBannerOpensAnEventAndItsFiltersPickIdentitySortAndCircle() {
        MainActivity m = Host.launch(MainActivity.class, null);
        ListView lv = eventsTab(m);
        // the banner's second page is an event of a user (周末香山红叶徒步)
        ViewPager pager = (ViewPager) Host.find(lv, Banner.class).getChildAt(0);
        // Jumps to page 1 without animation and lays the pager out again so child positions
        // follow; the child whose left edge equals scrollX is the page in view.
        pager.setCurrentItem(1, false);
        pager.layout(pager.getLeft(), pager.getTop(), pager.getRight(), pager.getBottom());
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) pager.getChildAt(i).performClick();
        }
        Activity detail = Host.next();
        assertTrue(detail instanceof EventDetailsActivity);
        assertTrue(Host.idleUntil(() -> Host.texts(detail).contains("周末香山红叶徒步"), 8000));

        pick(m, lv, R.id.ll_category, "官方");
        // Four official events, each row naming 共玩官方.
        assertEquals(4, Rows.of(lv).size());
        for (String r : Rows.of(lv)) assertTrue(r, r.contains("共玩官方"));
        pick(m, lv, R.id.ll_sort, "发布时间");
        assertEquals("城市摄影作品分享沙龙", titles(lv).get(0));
        // The category goes back to 全部, so 看电影 alone narrows the list to one event.
        pick(m, lv, R.id.ll_category, "全部");
        pick(m, lv, R.id.ll_filter, "看电影");
        assertEquals("[《流浪地球》重映观影会]", titles(lv).toString());
    }

    @Test
    public void circleEventsAreSortedByTimeOrPrice() {
        MainActivity m = Host.launch(MainActivity.class, null);
        // ll1 opens the circle titled 运动.
        m.findViewById(R.id.ll1).performClick();
        Activity a = Host.next();
        assertTrue(a instanceof QuanZiActivity);
        View list = a.findViewById(R.id.list);
        assertTrue(Host.idleUntil(() -> titles(list).contains("后海皮划艇体验"), 8000));
        assertEquals("运动", ((android.widget.TextView) a.findViewById(R.id.txt_title)).getText().toString());
        // Before any choice, 奥森夜跑5公里 comes ahead of 周末香山红叶徒步.
        assertTrue(titles(list).indexOf("奥森夜跑5公里") < titles(list).indexOf("周末香山红叶徒步"));
        a.findViewById(R.id.imgbtn_filter).performClick();
        // After the popup's third entry is clicked, 后海皮划艇体验 moves behind 雁栖湖环湖骑行 and 奥森夜跑5公里
        // leads.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ViewGroup) menu).getChildAt(2).performClick();
        assertTrue(Host.idleUntil(() -> titles(list).indexOf("后海皮划艇体验") > titles(list).indexOf("雁栖湖环湖骑行"), 8000));
        assertEquals("奥森夜跑5公里", titles(list).get(0));
    }
}
