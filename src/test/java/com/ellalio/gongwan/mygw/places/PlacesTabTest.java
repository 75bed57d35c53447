/*
 * Opens the main screen, switches it to the places tab, and follows the tab's entries to the
 * recommended, boutique and category lists and to one place's details. placesTab is shared by all
 * four tests and returns only once both the first tab's and the places tab's content are on
 * screen, so each test starts from loaded lists.
 */
package com.ellalio.gongwan.mygw.places;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.ellalio.gongwan.mygw.Host;
import com.ellalio.gongwan.mygw.MainActivity;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.WanQuBoutiqueListsActivity;
import com.ellalio.gongwan.mygw.activity.WanQuDetailActivity;
import com.ellalio.gongwan.mygw.activity.WanQuListsActivity;
import com.ellalio.gongwan.mygw.activity.WanQuSortActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The places tab (玩区) and the lists it leads to: recommended, boutique, by category. */
@RunWith(RobolectricTestRunner.class)
public class PlacesTabTest {

    /** the main screen on its 玩区 tab, once the places have arrived */
    static MainActivity placesTab() {
        MainActivity main = Host.launch(MainActivity.class, null);
        // the first tab's answer arrives first (a tab left before it arrives has its views unbound)
        assertTrue(Host.idleUntil(() -> Host.texts(main).contains("分享会"), 10000));
        // Clicking the pager entry switches tabs, and the wait after it ends when a place name
        // from the tab's lists shows.
        main.findViewById(R.id.main_wanquPager).performClick();
        assertTrue(Host.idleUntil(() -> Host.texts(main).contains("古北水镇"), 10000));
        return main;
    }

    @Test
    public void tabShowsRecommendedAndBoutiquePlacesAndOpensOne() {
        MainActivity main = placesTab();
        String shown = Host.texts(main);
        // recommended (most browsed first): 北京欢乐谷, 古北水镇, 雁栖湖, 北京动物园; boutique: ..., 798艺术区
        assertTrue(shown, shown.contains("北京动物园") && shown.contains("798艺术区") && shown.contains("浏览："));
        // Tapping iv_item2 must open the details of 古北水镇, second in the recommended order above.
        Host.tap(main, R.id.iv_item2);
        Activity detail = Host.opened(WanQuDetailActivity.class);
        assertTrue(Host.idleUntil(() -> Host.texts(detail).contains("古北水镇"), 10000));
    }

    @Test
    public void recommendedMoreListsAllRecommendedPlaces() {
        MainActivity main = placesTab();
        Host.tap(main, R.id.wanqu_recommend);
        Activity list = Host.opened(WanQuListsActivity.class);
        // Uses a fixed 300 ms idle rather than a wait on a condition, because the check includes a
        // place that must be absent, which can't be awaited.
        Host.idleUntil(() -> false, 300);
        String shown = Host.texts(list);
        assertTrue(shown, shown.contains("十渡风景区") && shown.contains("北京动物园"));
        assertFalse(shown, shown.contains("798艺术区"));
    }

    @Test
    public void boutiqueMoreListsBoutiquePlaces() {
        MainActivity main = placesTab();
        Host.tap(main, R.id.wanqu_best);
        Activity list = Host.opened(WanQuBoutiqueListsActivity.class);
        assertTrue(Host.idleUntil(() -> Host.texts(list).contains("野鸭湖湿地公园"), 10000));
        String shown = Host.texts(list);
        assertTrue(shown, shown.contains("798艺术区") && !shown.contains("北京动物园"));
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rv_wanqub_lists);
        // At least five rows are expected in the adapter, however many the screen shows.
        assertTrue(rv.getAdapter().getItemCount() >= 5);
    }

    @Test
    public void categoryTileListsPlacesOfThatKind() {
        MainActivity main = placesTab();
        Host.tap(main, R.id.ll_zijia);
        Activity list = Host.opened(WanQuSortActivity.class);
        assertTrue(Host.idleUntil(() -> Host.texts(list).contains("南山滑雪场"), 10000));
        String shown = Host.texts(list);
        // The category list must hold places of that kind and leave out 北京欢乐谷.
        assertTrue(shown, shown.contains("古北水镇") && shown.contains("十渡风景区") && !shown.contains("北京欢乐谷"));
    }
}
