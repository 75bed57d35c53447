/*
 * Checks the daily task screen. Check-in turns its button to done and adds 10 points, and a second
 * check-in that day is refused and adds nothing. The invite button shares a register link, and the
 * video button opens the shoot screen. open returns only after the task states have loaded. points
 * reads the balance from a freshly launched shop screen.
 */
package com.ellalio.gongwan.mygw.wallet;

import android.app.Activity;
import android.widget.Button;

import com.ellalio.gongwan.mygw.Host;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.DailyTaskActivity;
import com.ellalio.gongwan.mygw.activity.ShootActivity;
import com.ellalio.gongwan.mygw.activity.ShoppingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Daily tasks: their states, the check-in that adds points (once a day), the invite and the video button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TaskTest {

    @Test
    public void checkInIsDoneOnceADayAndAddsPoints() {
        Host.logIn("13800000002", "123456");
        // Points are read before the check-in, so the later difference checks the +10 reward.
        int before = points();
        DailyTaskActivity t = open();
        Button sign = (Button) t.findViewById(R.id.bt_sign);
        assertEquals("签到", sign.getText().toString());
        Host.tap(sign);
        Host.toast("签到成功，玩豆+10");
        assertEquals("已完成", sign.getText().toString());

        // A freshly opened task screen must show the done state as well.
        DailyTaskActivity again = open();
        assertTrue(Host.idleUntil(() -> "已完成".equals(((Button) again.findViewById(R.id.bt_sign)).getText().toString()), 10000));
        Host.tap(again, R.id.bt_sign);
        Host.toast("今日已签到");
        // Two taps add 10 in all: 120 before gives 130.
        assertEquals(before + 10, points());

        Host.tap(again, R.id.bt_register);
        // The invite is checked through the OnekeyShare log tag: the message must hold 邀请好友注册 and
        // the register link for uid 2.
        assertTrue(Host.idleUntil(() -> ShadowLog.getLogsForTag("OnekeyShare").stream()
                .anyMatch(l -> l.msg.contains("邀请好友注册") && l.msg.contains("Share/register?uid=2")), 5000));
        Host.tap(again, R.id.bt_video);
        Host.shows(Host.opened(ShootActivity.class), "拍视频");
    }

    /** the task screen once its task states have come (the video task's double-reward badge shows) */
    private static DailyTaskActivity open() {
        DailyTaskActivity t = Host.launch(DailyTaskActivity.class, null);
        assertTrue(Host.idleUntil(() -> t.findViewById(R.id.video_iv).isShown(), 10000));
        // The condition never holds, so this idles a further half second after the badge shows.
        Host.idleUntil(() -> false, 500);
        return t;
    }

    /** the points the shop shows */
    private static int points() {
        Activity s = Host.launch(ShoppingActivity.class, null);
        // The matcher is reset with the shop's text on each poll; 玩豆：130 gives 130.
        Matcher m = Pattern.compile("玩豆：(\\d+)").matcher("");
        assertTrue(Host.idleUntil(() -> m.reset(Host.texts(s)).find(), 10000));
        return Integer.parseInt(m.group(1));
    }
}
