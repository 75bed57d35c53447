/*
 * Drives the playmates tab of MainActivity and the MoreWanBanActivity list under Robolectric,
 * checking what Host reads off the screen. One test overrides the amap.location system property
 * and clears it in a finally block. card climbs from a nickname's text view up to the ViewPager
 * page that holds it. pick clicks every row of the city dialog whose second column equals a place
 * name.
 */
package com.ellalio.gongwan.mygw.people;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ellalio.gongwan.mygw.Host;
import com.ellalio.gongwan.mygw.MainActivity;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.AddressActivity;
import com.ellalio.gongwan.mygw.activity.MeAttentionActivity;
import com.ellalio.gongwan.mygw.activity.MoreWanBanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The playmates tab: nearby people and places, the city picker, more playmates with filter, paging and likes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class PlaymatesTest {

    @Test
    public void tabShowsNearbyPeopleAndPlacesAndPicksACity() {
        MainActivity main = Host.launch(MainActivity.class, null);
        Host.shows(main, "diy体验");
        String t = Host.texts(main);
        // people near the (default) position, with their distance (under 100 km)
        assertTrue(t, t.matches("(?s).*\n蓝莓酱\n(\\d{1,3}m|\\d{1,2}\\.\\dkm)\n.*"));
        assertTrue(t, t.contains("北京动物园"));

        Host.tap(main.findViewById(R.id.location));
        AddressActivity address = Host.opened(AddressActivity.class);
        Host.tap(address.findViewById(R.id.tv_city));
        Dialog d = ShadowDialog.getLatestDialog();
        // Province, city and district are picked in turn from the same dialog, and the district
        // pick finishes the address screen.
        for (String place : new String[]{"四川省", "成都市", "锦江区"}) pick(d, place);
        assertTrue(address.isFinishing());
        address = Host.launch(AddressActivity.class, null);
        Host.shows(address, "成都市");
    }

    @Test
    public void withoutALocationTheTabRecommendsPlaymates() {
        System.setProperty("amap.location", "");
        try {
            MainActivity main = Host.launch(MainActivity.class, null);
            Host.shows(main, "diy体验");
            String t = Host.texts(main);
            // Recommended playmates are listed without distances, so no line ends in "km".
            assertTrue(t, t.contains("蓝莓酱") && !t.contains("km\n"));
        } finally {
            System.clearProperty("amap.location");
        }
    }

    @Test
    public void morePlaymatesPagesAndFiltersBySex() {
        MoreWanBanActivity more = Host.launch(MoreWanBanActivity.class, null);
        Host.shows(more, "共玩官方");
        assertFalse(Host.texts(more).contains("橙子"));
        Host.tap(more.findViewById(R.id.btn_other));
        Host.shows(more, "橙子");
        assertFalse(Host.texts(more).contains("小雨"));

        Host.tap(more.findViewById(R.id.imgbtn_filter));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The tap goes to the parent of the "只看男" option text.
        Host.tap((View) Host.text(menu.getContentView(), "只看男").getParent());
        Host.shows(more, "老王爱徒步");
        String t = Host.texts(more);
        assertTrue(t, t.contains("阿杰") && t.contains("共玩官方") && !t.contains("小雨") && !t.contains("橙子"));
    }

    @Test
    public void likeAndUnlikeAPlaymate() {
        Host.logIn("13800000006", "123456");
        MoreWanBanActivity more = Host.launch(MoreWanBanActivity.class, null);
        Host.shows(more, "阿杰");
        View like = card(more, "阿杰").findViewById(R.id.islike);
        Host.tap(like);
        Host.latestToast("你喜欢上TA了");
        Host.shows(Host.launch(MeAttentionActivity.class, null), "阿杰");

        Host.tap(like);
        Host.latestToast("你不喜欢TA了");
        MeAttentionActivity mine = Host.launch(MeAttentionActivity.class, null);
        Host.shows(mine, "老王爱徒步");
        assertFalse(Host.texts(mine).contains("阿杰"));
    }

    /** the card of the playmate with this nickname */
    private static View card(MoreWanBanActivity more, String nickname) {
        View v = Host.text(more, nickname);
        while (!(v.getParent() instanceof ViewPager)) v = (View) v.getParent();
        return v;
    }

    private static void pick(Dialog d, String place) {
        ListView list = Host.find(d.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getCount(); i++) {
            // Each item is a String array whose element 1 is the place name, and every matching
            // row is clicked, not only the first.
            if (((String[]) list.getItemAtPosition(i))[1].equals(place)) list.performItemClick(null, i, i);
        }
    }
}
