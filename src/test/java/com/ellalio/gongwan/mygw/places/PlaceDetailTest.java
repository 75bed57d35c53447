package com.ellalio.gongwan.mygw.places;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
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

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static com.ellalio.gongwan.mygw.places.Places.ask;
import static com.ellalio.gongwan.mygw.places.Places.open;
import static com.ellalio.gongwan.mygw.places.Places.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A place's details and what it leads to: collect, share, weather, "我要玩", reviews, report, what is near it. */
@RunWith(RobolectricTestRunner.class)
public class PlaceDetailTest {

    /** the details of a place, once loaded */
    static WanQuDetailActivity detail(String pid, String name) {
        WanQuDetailActivity a = Host.launch(WanQuDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WanQuDetailActivity.class).putExtra("pid", pid));
        assertTrue(Host.idleUntil(() -> Host.texts(a).contains(name), 10000));
        return a;
    }

    /** whether the server holds the place among the logged-in user's collected ones */
    static boolean collected(String name) throws Exception {
        return ask("User/collect_place").contains(name);
    }

    /** taps row i of the "更多" menu */
    static void menu(Activity a, int i) {
        Host.idleUntil(() -> false, 100);
        a.findViewById(R.id.imgbtn_more).performClick();
        ViewGroup rows = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        rows.getChildAt(i).performClick();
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
        menu(a, 0);
        assertTrue(Host.idleUntil(() -> toast("收藏成功"), 10000));
        assertTrue(collected("野鸭湖湿地公园"));
        menu(a, 0);
        assertTrue(Host.idleUntil(() -> toast("取消收藏成功"), 10000));
        assertFalse(collected("野鸭湖湿地公园"));
        menu(a, 1);
        assertTrue(Host.idleUntil(() -> ShadowLog.getLogsForTag("OnekeyShare").stream().anyMatch(l ->
                l.msg.contains("野鸭湖湿地公园") && l.msg.contains("/Share/place/pid/5/")), 5000));
    }

    @Test
    public void weatherOpensTheWeatherPage() throws Exception {
        Activity w = open(detail("3", "雁栖湖"), R.id.ll_wqd_weather, WanQuWeatherActivity.class);
        String url = shadowOf((WebView) w.findViewById(R.id.wv_wanqu_weather)).getLastLoadedUrl();
        JsonObject p = new Gson().fromJson(ask("Place/recommend", "pid", "3"), JsonObject.class).getAsJsonObject("place");
        assertTrue(url, url.contains("lon=" + p.get("lon").getAsString() + "&lat=" + p.get("lat").getAsString()));
    }

    @Test
    public void iWantToPlayLetsAHostPublishAnEventHere() {
        Host.logIn("13800000001", "123456"); // grade 1, a host
        Activity e = open(detail("2", "古北水镇"), R.id.btn_i_want_play, EventPublishMadeActivity.class);
        assertTrue(Host.texts(e).contains("古北水镇"));
    }

    @Test
    public void iWantToPlayAsksOthersToBecomeAHost() {
        Host.logIn("13800000002", "123456"); // grade 0
        detail("2", "古北水镇").findViewById(R.id.btn_i_want_play).performClick();
        assertTrue(Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发布活动需要晋升玩主"), 10000));
    }

    @Test
    public void reviewsOfThePlace() {
        Activity c = open(detail("1", "北京欢乐谷"), R.id.rv_wqd_comment, WanQuCommentActivity.class);
        assertTrue(Host.idleUntil(() -> Host.texts(c).contains("带孩子玩了一整天，冰雪节很出片"), 10000));
        assertTrue(Host.texts(c).contains("蓝莓酱"));
    }

    @Test
    public void nearbyPlaymatesAndServices() {
        WanQuDetailActivity a = detail("1", "北京欢乐谷");
        Activity p = open(a, R.id.ll_wqd_nearby_playmate, NearbyPalymateActivity.class);
        assertTrue(Host.idleUntil(() -> Host.texts(p).contains("老王爱徒步"), 10000));
        Activity s = open(a, R.id.ll_wqd_nearby_serve, NearbyServeActivity.class);
        assertTrue(Host.idleUntil(() -> Host.texts(s).contains("北京动物园"), 10000));
        s.findViewById(R.id.rb_zhu).performClick();
        assertTrue(Host.idleUntil(() -> Host.texts(s).contains("十渡风景区"), 10000));
        assertTrue(!Host.texts(s).contains("北京动物园"));
    }

    @Test
    public void reportThePlace() {
        Host.logIn("13800000006", "123456");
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
        assertTrue(toast("请输入举报内容"));
        ((EditText) r.findViewById(R.id.et_inform_details)).setText("景区已经关闭了");
        Host.idleUntil(() -> false, 100);
        r.findViewById(R.id.tv_putin).performClick();
        assertTrue(Host.idleUntil(r::isFinishing, 10000));
        assertTrue(toast("举报成功，我们会尽快处理"));
    }
}
