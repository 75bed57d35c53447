/*
 * Tests for the host side of events and for the joined-events list. held opens 我的 -> 我发布的 and
 * checks that the event is open to sign-ups, and signUps taps that row to reach its participants.
 * Each call walks the whole path from the main screen again, and the tests rely on this to see
 * backend changes made between calls. The paging test adds rows to Backend.store and removes them
 * in a finally block.
 */
package com.ellalio.gongwan.mygw.events;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.Host;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.HoldEventsActivity;
import com.ellalio.gongwan.mygw.activity.JoinEventsActivity;
import com.ellalio.gongwan.mygw.activity.ParticipationActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;

import static com.ellalio.gongwan.mygw.events.EventDetailsTest.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The events I hold with their sign-ups (verify a consume code, the merchant code and its time rule), the events I joined. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EventHostTest {

    /** my events as 我的 -> 我发布的 lists them, once my event `title` shows there, open to sign-ups (报名中) */
    static View held(String title) {
        Activity h = EventDetailsTest.fromMeTab(R.id.rv_myhp_publish);
        assertTrue(h instanceof HoldEventsActivity);
        View held = h.findViewById(R.id.list);
        assertTrue(Host.idleUntil(() -> Rows.of(held).toString().contains(title), 8000));
        // Only the first row containing title is checked for 报名中.
        assertTrue(Rows.with(held, title).get(0).contains("报名中"));
        return held;
    }

    /** the sign-ups of my event `title`: 我的 -> 我发布的 -> the event */
    static Activity signUps(String title) {
        Rows.row(held(title), title).performClick();
        Activity p = Host.next();
        assertTrue(p instanceof ParticipationActivity);
        assertTrue(Host.idleUntil(() -> Rows.of(p.findViewById(R.id.list)).size() > 0, 8000));
        return p;
    }

    @Test
    public void theHostVerifiesAParticipantsConsumeCodeAndAWrongOrEmptyCodeIsRefused() {
        Host.logIn("13800000001", "123456");
        Activity p = signUps("胡同人文摄影小组");
        View list = p.findViewById(R.id.list);
        // Two sign-ups out of 12 places, read from the whole screen's text.
        assertTrue(Host.texts(p).contains("报名者：2/12"));
        assertTrue(Rows.with(list, "阿杰").get(0).contains("核对验证码"));
        Rows.row(list, "阿杰").findViewById(R.id.state).performClick();
        // The state button opens a popup, reached as the application's latest popup window.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // On one popup, the code is entered empty, then wrong, then right, in that order; only the
        // last attempt changes the row.
        assertEquals("请输入验证码", toastAfter(() -> pop.findViewById(R.id.verify).performClick()));
        ((EditText) pop.findViewById(R.id.authCode)).setText("000000");
        assertEquals("验证码错误", toastAfter(() -> pop.findViewById(R.id.verify).performClick()));
        ((EditText) pop.findViewById(R.id.authCode)).setText("729461");
        assertEquals("核对成功", toastAfter(() -> pop.findViewById(R.id.verify).performClick()));
        assertTrue(Rows.with(list, "阿杰").get(0).contains("已核对"));
        // The other participant keeps its unverified state, so verification touched one sign-up
        // only.
        assertTrue(Rows.with(list, "蓝莓酱").get(0).contains("核对验证码"));
    }

    @Test
    public void theMerchantCodeIsGivenFromTwentyMinutesBeforeTheStart() {
        Host.logIn("13800000001", "123456");
        Activity p = signUps("雁栖湖环湖骑行");
        // Outside the window, the first row shows the rule instead of a code.
        assertTrue(Rows.of(p.findViewById(R.id.list)).get(0).contains("活动开始20分钟获取验证码"));

        // ten minutes before the start
        Backend.store.find("activities", "aid", "9").addProperty("beginTime", String.valueOf(System.currentTimeMillis() / 1000 + 600));
        // beginTime is kept in epoch seconds as a string, so now/1000 + 600 put the start ten
        // minutes ahead, inside the twenty-minute window; this fresh walk reads the changed time.
        Activity q = signUps("雁栖湖环湖骑行");
        View code = Rows.row(q.findViewById(R.id.list), "橙子").findViewById(R.id.expense_code);
        code.performClick();
        assertTrue(Host.idleUntil(() -> ((TextView) code).getText().toString().matches("\\d{6}"), 8000));
        String given = ((TextView) code).getText().toString();
        // A third visit shows the same six digits in the first row, so the code is kept, not drawn
        // anew.
        assertTrue(Rows.of(signUps("雁栖湖环湖骑行").findViewById(R.id.list)).get(0).contains(given));
    }

    @Test
    public void theEventsIJoinedAreListedWithTheirHosts() {
        Host.logIn("13800000006", "123456");
        // nothing in the app opens this screen (its entry in the old home page leads to the places I found)
        Activity j = Host.launch(JoinEventsActivity.class, null);
        View list = j.findViewById(R.id.list);
        assertTrue(Host.idleUntil(() -> Rows.of(list).size() >= 2, 8000));
        assertTrue(Rows.with(list, "雁栖湖环湖骑行").get(0).contains("龙主-小雨"));
        assertTrue(Rows.with(list, "手作陶艺体验课").get(0).contains("蓝莓酱"));
    }

    @Test
    public void myEventsBeyondTheFirstPageComeWhenTheListIsDraggedAtItsEnd() {
        Host.logIn("13800000006", "123456");
        long now = System.currentTimeMillis() / 1000;
        // Eleven events of uid 6 start tomorrow, and their addTime rises with i: i 1 gets now-99
        // and i 11 gets now-89. If the list runs newest first at 10 a page, 第11 to 第2 fill the
        // first page and 第1 is left for the next, as the assertions below check.
        for (int i = 1; i <= 11; i++) {
            JsonObject a = new JsonObject();
            for (String[] kv : new String[][]{{"uid", "6"}, {"aTitle", "橙子的第" + i + "场"}, {"aImg", "Uploads/activity/1.jpg"},
                    {"place", "橙子家"}, {"price", "0"}, {"pid", "0"}, {"addTime", String.valueOf(now - 100 + i)},
                    {"beginTime", String.valueOf(now + 86400)}, {"overTime", String.valueOf(now + 90000)}}) a.addProperty(kv[0], kv[1]);
            Backend.store.add("activities", "aid", a);
        }
        // The finally block calls remove until it reports false, so the added events are gone for
        // later tests whatever happens here.
        try {
            View list = EventDetailsTest.fromMeTab(R.id.rv_myhp_publish).findViewById(R.id.list);
            assertTrue(Host.idleUntil(() -> Rows.of(list).toString().contains("橙子的第2场"), 8000));
            assertTrue(Rows.with(list, "橙子的第1场").isEmpty());
            assertTrue(Host.idleUntil(() -> {
                // One drag per poll, until the next page has brought 第1场.
                Host.dragUp(list);
                return !Rows.with(list, "橙子的第1场").isEmpty();
            }, 8000));
            // After loading more, all eleven added events appear exactly once.
            assertEquals(11, Rows.with(list, "橙子的第").size());
        } finally {
            while (Backend.store.remove("activities", a -> a.has("aTitle") && a.get("aTitle").getAsString().startsWith("橙子的第"))) ;
        }
    }
}
