/*
 * Checks a place's detail screen and the screens and actions it leads to, reading some results
 * from the server directly as well as from the screen. detail launches the screen for a pid and
 * waits until the place's name shows. ask posts to the backend with the uid and token the app has
 * stored, and collected uses it to see whether a place is among the user's collected ones. Tests
 * that need a user log in first, and the user logged in decides which way the 我要玩 button goes.
 */
package com.ellalio.gongwan.mygw.places;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.webkit.WebView;

import com.ellalio.gongwan.mygw.Host;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.EventPublishMadeActivity;
import com.ellalio.gongwan.mygw.activity.NearbyPalymateActivity;
import com.ellalio.gongwan.mygw.activity.NearbyServeActivity;
import com.ellalio.gongwan.mygw.activity.WanQuCommentActivity;
import com.ellalio.gongwan.mygw.activity.WanQuDetailActivity;
import com.ellalio.gongwan.mygw.activity.WanQuInformActivity;
import com.ellalio.gongwan.mygw.activity.WanQuWeatherActivity;
import com.ellalio.gongwan.mygw.bean.WanQuDetailPersonBean;
import com.ellalio.gongwan.mygw.utils.SPUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A place's details and what it leads to: collect, share, weather, "我要玩", reviews, report, what is near it. */
@RunWith(RobolectricTestRunner.class)
public class PlaceDetailTest {

    /** the details of a place, once loaded */
    static WanQuDetailActivity detail(String pid, String name) {
        // The place is chosen only by the pid extra; name is just the text awaited, and the call
        // fails its assertion if that text is not shown within ten seconds.
        WanQuDetailActivity a = Host.launch(WanQuDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WanQuDetailActivity.class).putExtra("pid", pid));
        assertTrue(Host.idleUntil(() -> Host.texts(a).contains(name), 10000));
        return a;
    }

    /** whether the server holds the place among the logged-in user's collected ones */
    static boolean collected(String name) throws Exception {
        // A plain substring test on the raw answer, so a name that appears anywhere in the body
        // counts.
        return ask("User/collect_place").contains(name);
    }

    /** what the server answers the logged-in user (uid and token as the app keeps them) on path "Module/action" */
    private static String ask(String path, String... kv) throws Exception {
        // Each missing stored value falls back to an empty string.
        FormBody.Builder form = new FormBody.Builder()
                .add("uid", SPUtils.getString(RuntimeEnvironment.getApplication(), "uid", ""))
                .add("token", SPUtils.getString(RuntimeEnvironment.getApplication(), "userToken", ""));
        // kv holds keys and values in turn, so ("pid", "3") adds pid=3; an odd count throws
        // ArrayIndexOutOfBoundsException at kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request r = new Request.Builder().url("http://api.example/index.php/Home/" + path).post(form.build()).build();
        // try-with-resources closes the response after the body has been read into a string.
        try (Response answer = new OkHttpClient().newCall(r).execute()) {
            return answer.body().string();
        }
    }

    @Test
    public void showsThePlace() {
        String shown = Host.texts(detail("1", "北京欢乐谷"));
        assertTrue(shown, shown.contains("¥ 260") && shown.contains("北京市朝阳区东四环小武基北路")
                && shown.contains("请提前在线购票，身高1.2米以下儿童免票") && shown.contains("七大主题区，四十多项游乐设施"));
        shown = Host.texts(detail("7", "798艺术区"));
        assertTrue(shown, shown.contains("小雨")); // the finder
    }

    @Test
    public void collectUncollectAndShare() throws Exception {
        Host.logIn("13800000003", "123456");
        WanQuDetailActivity a = detail("5", "野鸭湖湿地公园");
        // Menu item 0 toggles collecting, and each tap is checked against the server, not only by
        // its toast.
        Host.menu(a, 0);
        Host.latestToast("收藏成功");
        assertTrue(collected("野鸭湖湿地公园"));
        Host.menu(a, 0);
        Host.latestToast("取消收藏成功");
        assertFalse(collected("野鸭湖湿地公园"));
        Host.menu(a, 1);
        // Sharing is seen only through the log under tag OnekeyShare, whose message must name the
        // place and carry the share path for pid 5.
        assertTrue(Host.idleUntil(() -> ShadowLog.getLogsForTag("OnekeyShare").stream().anyMatch(l ->
                l.msg.contains("野鸭湖湿地公园") && l.msg.contains("/Share/place/pid/5/")), 5000));
    }

    @Test
    public void weatherOpensTheWeatherPage() throws Exception {
        Host.tap(detail("3", "雁栖湖"), R.id.ll_wqd_weather);
        Activity w = Host.opened(WanQuWeatherActivity.class);
        String url = shadowOf((WebView) w.findViewById(R.id.wv_wanqu_weather)).getLastLoadedUrl();
        // The expected coordinates come from the server's record of the same place, so the test
        // holds whatever lon and lat pid 3 has there.
        JsonObject p = new Gson().fromJson(ask("Place/recommend", "pid", "3"), JsonObject.class).getAsJsonObject("place");
        assertTrue(url, url.contains("lon=" + p.get("lon").getAsString() + "&lat=" + p.get("lat").getAsString()));
        // Fetches the weather page itself and decodes it as UTF-8; the page must name the place
        // and carry the no-forecast message.
        String page = new String(Host.get(url), "UTF-8");
        assertTrue(page, page.contains("雁栖湖") && page.contains("暂无天气预报服务"));
    }

    @Test
    public void iWantToPlayLetsAHostPublishAnEventHere() {
        Host.logIn("13800000001", "123456"); // grade 1, a host
        Host.tap(detail("2", "古北水镇"), R.id.btn_i_want_play);
        Activity e = Host.opened(EventPublishMadeActivity.class);
        assertTrue(Host.texts(e).contains("古北水镇"));
    }

    @Test
    public void iWantToPlayAsksOthersToBecomeAHost() {
        Host.logIn("13800000002", "123456"); // grade 0
        detail("2", "古北水镇").findViewById(R.id.btn_i_want_play).performClick();
        // Waits until some dialog exists and its window's text carries the message about becoming
        // a host.
        assertTrue(Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发布活动需要晋升玩主"), 10000));
    }

    @Test
    public void reviewsOfThePlace() {
        Host.tap(detail("1", "北京欢乐谷"), R.id.rv_wqd_comment);
        Activity c = Host.opened(WanQuCommentActivity.class);
        assertTrue(Host.idleUntil(() -> Host.texts(c).contains("带孩子玩了一整天，冰雪节很出片"), 10000));
        assertTrue(Host.texts(c).contains("蓝莓酱"));
    }

    @Test
    public void nearbyPlaymatesAndServices() {
        WanQuDetailActivity a = detail("1", "北京欢乐谷");
        // Both lists are opened from the same detail screen a, which stays open behind the first
        // list.
        Host.tap(a, R.id.ll_wqd_nearby_playmate);
        Activity p = Host.opened(NearbyPalymateActivity.class);
        assertTrue(Host.idleUntil(() -> Host.texts(p).contains("老王爱徒步"), 10000));
        Host.tap(a, R.id.ll_wqd_nearby_serve);
        Activity s = Host.opened(NearbyServeActivity.class);
        assertTrue(Host.idleUntil(() -> Host.texts(s).contains("北京动物园"), 10000));
        // Switching to the rb_zhu category reloads the list: a new place arrives, and the earlier
        // one must be gone.
        s.findViewById(R.id.rb_zhu).performClick();
        assertTrue(Host.idleUntil(() -> Host.texts(s).contains("十渡风景区"), 10000));
        assertTrue(!Host.texts(s).contains("北京动物园"));
    }

    @Test
    public void reportThePlace() {
        Host.logIn("13800000006", "123456");
        // The place is built here and passed whole as the placeBean extra instead of being loaded,
        // so only these fields are set, and the nickname is left empty.
        WanQuDetailPersonBean.PlaceBean place = new WanQuDetailPersonBean.PlaceBean();
        place.setPid("6");
        place.setPName("十渡风景区");
        place.setPImg("Uploads/place/6.jpg");
        place.setBrowse("870");
        place.setNickname("");
        Activity r = Host.launch(WanQuInformActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WanQuInformActivity.class).putExtra("placeBean", place));
        assertTrue(Host.texts(r).contains("十渡风景区"));
        r.findViewById(R.id.tv_putin).performClick();
        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast());
        ((EditText) r.findViewById(R.id.et_inform_details)).setText("景区已经关闭了");
        // Idles 100 ms after typing, so queued work runs before the second submit.
        Host.idleUntil(() -> false, 100);
        r.findViewById(R.id.tv_putin).performClick();
        // The test waits for the report screen to close, and only then checks the success toast.
        assertTrue(Host.idleUntil(r::isFinishing, 10000));
        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());
    }
}
