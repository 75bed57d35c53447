/*
 * Tests for publishing an event, either by the DIY form or at a place (定制), each ending with the
 * new event found where a user would look. publishScreen builds the form through Robolectric's
 * activity controller so the test can pause and resume it. pickTime and pickType fill fields
 * through the same dialogs a user sees, idling so those dialogs are in place before they are read.
 * The first test also checks what reached Backend.store and that the uploaded cover comes back
 * byte for byte.
 */
package com.ellalio.gongwan.mygw.events;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.Host;
import com.ellalio.gongwan.mygw.MainActivity;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.account.Ui;
import com.ellalio.gongwan.mygw.activity.EventPublishMadeActivity;
import com.ellalio.gongwan.mygw.activity.MapGaoDe1Activity;
import com.ellalio.gongwan.mygw.activity.WanQuDetailActivity;
import com.ellalio.gongwan.mygw.activity.WanQuEdit1Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import jp.wasabeef.richeditor.RichEditor;

import static com.ellalio.gongwan.mygw.events.EventDetailsTest.main;
import static com.ellalio.gongwan.mygw.events.EventDetailsTest.toastAfter;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publish an event (DIY, with place, times, type, cover, description), or at a place (定制); it then shows in the lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EventPublishTest {

    /** the event publishing screen, from the main screen's "+", with its controller (to pause and resume it) */
    static ActivityController<? extends Activity> publishScreen() throws Exception {
        MainActivity m = main();
        m.findViewById(R.id.main_publish).performClick();
        // Host.next here is the screen the "+" opens; its publish-event tap starts the form.
        Host.next().findViewById(R.id.tv_publish_event).performClick();
        // The started intent is read by hand and its class built with a controller; setup takes it
        // through create, start and resume.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    /** picks a time `days` days from now at hour:00 in the date then time dialogs a tap on field opens */
    static void pickTime(View field, int days, int hour) {
        Calendar c = Calendar.getInstance();
        // Adds days to today's date, so days 30 with hour 10 give 10:00 thirty days ahead;
        // Calendar.MONTH counts from zero, as updateDate expects.
        c.add(Calendar.DAY_OF_MONTH, days);
        Host.idleUntil(() -> true, 0);
        field.performClick();
        // The date dialog is the latest after the tap; the time dialog comes only after the date
        // is confirmed, and the idle lets it appear.
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        d.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        Host.idleUntil(() -> true, 0);
        TimePickerDialog t = (TimePickerDialog) ShadowDialog.getLatestDialog();
        t.updateTime(hour, 0);
        t.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        Host.idleUntil(() -> true, 0);
    }

    /** taps the type row and picks the circle `name` in the dialog of circles */
    static void pickType(FragmentActivity a, String name) {
        Host.idleUntil(() -> true, 0);
        a.findViewById(R.id.rl_type).performClick();
        // The type dialog is a fragment tagged TypeDialog; once it exists, one more idle passes
        // before its rows are looked up.
        assertTrue(Host.idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag("TypeDialog") != null, 8000));
        Host.idleUntil(() -> true, 0);
        View types = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("TypeDialog")).getView().findViewById(R.id.rv_type);
        Rows.row(types, name).performClick();
        // The picked name must show in tv_type.
        assertEquals(name, ((TextView) a.findViewById(R.id.tv_type)).getText().toString());
    }

    @Test
    public void publishingAnEventWithPlaceTimesTypeAndCoverShowsItInTheEventsList() throws Exception {
        Host.logIn("13800000004", "123456");
        File picture = Ui.picture("cover");
        // This property's one entry is what the map search later lists as 五道营胡同, and its latitude
        // 39.9480 is what is later found saved.
        System.setProperty("amap.inputtips", "五道营胡同,39.9480,116.4110,东城区");
        ActivityController<? extends Activity> pc = publishScreen();
        FragmentActivity p = (FragmentActivity) pc.get();
        // Publishing before a picture is set is refused.
        assertEquals("请选择图片", toastAfter(() -> p.findViewById(R.id.btn_event_publish).performClick()));

        p.findViewById(R.id.iv_iwpw).performClick();
        // The second item of the picture dialog; the cover later compared is the Ui.picture file.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Host.type(p, R.id.et_name, "五道营手冲咖啡体验");
        // Start at 10:00 and stop at 16:00 thirty days ahead; sign-ups close at 20:00 the day
        // before.
        pickTime(p.findViewById(R.id.start_time), 30, 10);
        pickTime(p.findViewById(R.id.stop_time), 30, 16);
        pickTime(p.findViewById(R.id.abort_time), 29, 20);
        Host.type(p, R.id.et_renshu, "12");

        Host.idleUntil(() -> true, 0);
        // The address field opens the map search; after a place is chosen, the field is
        // overwritten with the full street address.
        p.findViewById(R.id.et_address).performClick();
        Activity map = Host.next();
        assertTrue(map instanceof MapGaoDe1Activity);
        Host.type(map, R.id.et2, "五道营");
        map.findViewById(R.id.btn_sousuo).performClick();
        assertTrue(Host.idleUntil(() -> Rows.of(map.findViewById(R.id.rv)).size() > 0, 8000));
        Rows.row(map.findViewById(R.id.rv), "五道营胡同").performClick();
        map.findViewById(R.id.imgbtn_finish).performClick();
        Host.type(p, R.id.et_address, "五道营胡同12号");

        pickType(p, "diy体验");
        Host.type(p, R.id.et_money, "88");
        Host.type(p, R.id.et_notice, "自带杯子");
        Host.idleUntil(() -> true, 0);
        p.findViewById(R.id.wanquedit).performClick();
        Activity edit = Host.next();
        assertTrue(edit instanceof WanQuEdit1Activity);
        ((RichEditor) edit.findViewById(R.id.edit_richtext)).setHtml("<p>咖啡师现场教学</p>");
        edit.findViewById(R.id.edit_save).performClick();
        // A controller-built screen gets no lifecycle calls of its own while the editor opens and
        // closes, so this plays out coming back to it before publishing.
        pc.pause().resume();

        assertEquals("发布成功", toastAfter(() -> p.findViewById(R.id.btn_event_publish).performClick()));
        assertTrue(p.isFinishing());
        String saved = backend.Backend.store.table("activities").toString();
        // aLat is saved as the string "39.948", the 39.9480 given to the search without its
        // trailing zero.
        assertTrue(saved, saved.contains("五道营手冲咖啡体验") && saved.contains("\"aLat\":\"39.948\""));
        String cover = backend.Backend.store.find("activities", "aTitle", "五道营手冲咖啡体验").get("aImg").getAsString();
        // The aImg path stored for the event, fetched through Host.get, returns exactly the
        // picture file's bytes.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Host.get("http://api.example/" + cover));

        MainActivity m = main();
        m.findViewById(R.id.main_wanzhuPager).performClick();
        ListView lv = (ListView) m.findViewById(R.id.listView);
        assertTrue(Host.idleUntil(() -> Rows.of(lv).size() > 0, 8000));
        // The new event shows once the events tab is filtered by its type, diy体验.
        EventListsTest.pick(m, lv, R.id.ll_filter, "diy体验");
        assertTrue(Rows.of(lv).toString(), EventListsTest.titles(lv).contains("五道营手冲咖啡体验"));
    }

    @Test
    public void publishingAtAPlaceShowsItAmongTheEventsIHold() throws Exception {
        Host.logIn("13800000003", "123456");
        FragmentActivity p = (FragmentActivity) publishScreen().get();
        TabLayout tabs = (TabLayout) p.findViewById(R.id.tab_layout);
        // The second tab, then rb_you, brings up the places list rv_ns.
        tabs.getTabAt(1).select();
        Host.idleUntil(() -> true, 0);
        p.findViewById(R.id.rb_you).performClick();
        View places = p.findViewById(R.id.rv_ns);
        assertTrue(Host.idleUntil(() -> Rows.of(places).toString().contains("雁栖湖"), 8000));
        Rows.row(places, "雁栖湖").performClick();
        Activity place = Host.next();
        assertTrue(place instanceof WanQuDetailActivity);
        Host.idleUntil(() -> Host.texts(place).contains("雁栖湖"), 8000);
        // This opens the made-event form, polled for and checked to show 雁栖湖.
        place.findViewById(R.id.btn_i_want_play).performClick();
        Activity[] made = new Activity[1];
        assertTrue(Host.idleUntil(() -> (made[0] = Host.next()) != null, 8000));
        FragmentActivity e = (FragmentActivity) made[0];
        assertTrue(e instanceof EventPublishMadeActivity);
        assertTrue(Host.texts(e).contains("雁栖湖"));

        // An empty title is refused first.
        assertEquals("请输入活动标题", toastAfter(() -> e.findViewById(R.id.btn_putIn).performClick()));
        Host.type(e, R.id.et_epm_title, "雁栖湖日落骑行");
        pickType(e, "运动");
        pickTime(e.findViewById(R.id.tv_epm_begin_time), 20, 16);
        pickTime(e.findViewById(R.id.tv_epm_over_time), 20, 19);
        // Begins at 16:00 and ends at 19:00 twenty days ahead; sign-ups close at 12:00 the day
        // before.
        pickTime(e.findViewById(R.id.tv_epm_close_time), 19, 12);
        Host.type(e, R.id.et_epm_renshu, "0");
        Host.type(e, R.id.et_epm_event_money, "60");
        Host.idleUntil(() -> true, 0);
        // A count of 0 is refused under the rule that it be above 0 and at most 100; 8 then
        // passes.
        assertEquals("人数不能为0且不能多于100", toastAfter(() -> e.findViewById(R.id.btn_putIn).performClick()));
        Host.type(e, R.id.et_epm_renshu, "8");
        Host.idleUntil(() -> true, 0);
        assertEquals("发布成功,正在审核中...", toastAfter(() -> e.findViewById(R.id.btn_putIn).performClick()));
        assertTrue(e.isFinishing());

        // held asserts that the new event is listed with 报名中 among my published events.
        EventHostTest.held("雁栖湖日落骑行");
    }
}
