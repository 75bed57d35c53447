package com.ellalio.gongwan.mygw.wallet;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.Host;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.NCActivity;
import com.ellalio.gongwan.mygw.activity.NCOfficialActivity;
import com.ellalio.gongwan.mygw.activity.NCOfficialDetailActivity;
import com.ellalio.gongwan.mygw.activity.NCRActivity;
import com.ellalio.gongwan.mygw.um.MyPushIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notices: official notices and one notice's page from the hub; my notifications, opened by a push, deleted. */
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
        String time = ((TextView) Host.row(list, "元旦活动季开启").findViewById(R.id.tv_nc_official_time)).getText().toString();
        assertTrue(time, time.matches("\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        Host.tap(list, "元旦活动季开启");
        NCOfficialDetailActivity page = Host.opened(NCOfficialDetailActivity.class);
        Host.shows(page, time);
        String url = shadowOf((WebView) page.findViewById(R.id.wb)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("Official/notice_page?onId=2"));
    }

    @Test
    public void pushOpensMyNotificationsWhereOneOrAllAreDeleted() throws Exception {
        Host.logIn("13800000001", "123456");
        Intent push = new Intent().putExtra("body", "{\"body\":{\"title\":\"动态通知\",\"text\":\"有人关注了你\"}}");
        Robolectric.buildService(MyPushIntentService.class, push).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(Host.idleUntil(() -> !shadowOf(nm).getAllNotifications().isEmpty(), 5000));
        List<Notification> all = shadowOf(nm).getAllNotifications();
        assertEquals("有人关注了你", all.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        all.get(0).contentIntent.send();
        NCRActivity n = Host.opened(NCRActivity.class);
        Host.shows(n, "赞了你的逗拍");
        Host.shows(n, "评论了你的趣图：这条胡同我也去过，光线太好了");
        Host.shows(n, "关注了你");

        View row = n.findViewById(R.id.tv_text3);
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) row = (View) row.getParent();
        Host.tap(row.findViewById(R.id.btnDelete));
        Host.toast("删除成功");
        assertTrue(Host.idleUntil(() -> !Host.texts(n).contains("关注了你"), 10000));
        Host.shows(n, "赞了你的逗拍");

        Host.tap(n, R.id.imgbtn_detele);
        Host.tap(Host.dialog(), "确定");
        Host.toast("已全部清空");
        Host.toast("暂无通知");
        assertFalse(Host.texts(n).contains("赞了你的逗拍"));
    }
}
