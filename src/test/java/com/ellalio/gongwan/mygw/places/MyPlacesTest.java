/*
 * Exercises places a user adds: publishing one through the map search and the rich-text features
 * editor, then finding it among their own places, viewing it and deleting it. It also checks the
 * picture rule on publishing and removing a collected place. The publish screen is built through
 * an ActivityController, so the test can pause it while the map or the editor covers it and resume
 * it afterwards; pickPhoto supplies images for both the cover and the features. Where the server
 * must hold a result, it is checked on screens loaded afresh.
 */
package com.ellalio.gongwan.mygw.places;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.EditText;

import com.ellalio.gongwan.mygw.Host;
import com.ellalio.gongwan.mygw.MainActivity;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.FindWanQuActivity;
import com.ellalio.gongwan.mygw.activity.MapGaoDe1Activity;
import com.ellalio.gongwan.mygw.activity.MyCollectEventsActivity;
import com.ellalio.gongwan.mygw.activity.PublishActivity;
import com.ellalio.gongwan.mygw.activity.WanQuEdit1Activity;
import com.ellalio.gongwan.mygw.activity.WanQuDetailActivity;
import com.ellalio.gongwan.mygw.activity.WanQuPublishActivity;
import com.ellalio.gongwan.mygw.activity.WanQuWeatherActivity;
import jp.wasabeef.richeditor.RichEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Places of my own: publish one (map point, features with an image), the ones I found, delete one, my collected ones. */
@RunWith(RobolectricTestRunner.class)
public class MyPlacesTest {

    /** picks from the latest action sheet its row i (拍照 0, 从相册中选择 1); the gallery hands back the newest picture */
    static void pickPhoto(int i) throws Exception {
        // The picture is written before the sheet is clicked, so the gallery choice has a newest
        // picture to return; a 48 by 22 JPEG at quality 90 is enough.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "lake.jpg"))) {
            Bitmap.createBitmap(48, 22, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Takes whatever AlertDialog was shown last, so the caller must have just opened the
        // action sheet.
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(sheet).clickOnItem(i);
    }

    @Test
    public void publishAPlaceThenFindItAndDeleteIt() throws Exception {
        Host.logIn("13800000005", "123456");
        MainActivity main = Host.launch(MainActivity.class, null);
        Host.tap(main, R.id.main_publish);
        Activity menu = Host.opened(PublishActivity.class);
        menu.findViewById(R.id.tv_publish_wanqu).performClick();
        // Built from the intent the menu started, rather than taken through Host, so that the
        // controller c can pause and resume this screen later.
        ActivityController<WanQuPublishActivity> c = Robolectric.buildActivity(WanQuPublishActivity.class,
                shadowOf(main.getApplication()).getNextStartedActivity()).setup();
        WanQuPublishActivity p = c.get();
        p.findViewById(R.id.iv_iwpw).performClick();
        pickPhoto(1);
        p.findViewById(R.id.rb_publish_you).performClick();
        ((EditText) p.findViewById(R.id.et_name)).setText("奥林匹克森林公园");
        ((EditText) p.findViewById(R.id.et_address)).setText("北京市朝阳区科荟路");
        ((EditText) p.findViewById(R.id.et_describe)).setText("城市里的大森林");
        // Idles 100 ms; the condition is never true, so this only lets queued work run.
        Host.idleUntil(() -> false, 100);

        // the point, picked from the map's input tips (a search without any lists nothing)
        Host.tap(p, R.id.et_address);
        Activity map = Host.opened(MapGaoDe1Activity.class);
        // The publish screen is paused while the map covers it and resumed once the map finishes,
        // as a device would do, so its resume steps run after the point is picked.
        c.pause();
        map.findViewById(R.id.btn_sousuo).performClick();
        Host.idleUntil(() -> false, 300);
        assertFalse(Host.texts(map).contains("南门"));
        // With this property set, the next search lists one tip whose second and third fields come
        // back later in the weather link as lat=40.016 and lon=116.392. It is cleared right after
        // the pick because system properties stay set for the whole JVM.
        System.setProperty("amap.inputtips", "奥林匹克森林公园南门,40.0160,116.3920,朝阳区");
        map.findViewById(R.id.btn_sousuo).performClick();
        assertTrue(Host.idleUntil(() -> Host.texts(map).contains("奥林匹克森林公园南门"), 5000));
        Host.row(map, "奥林匹克森林公园南门").performClick();
        System.clearProperty("amap.inputtips");
        map.findViewById(R.id.imgbtn_finish).performClick();
        assertTrue(map.isFinishing());
        c.resume();

        // the features, with an image
        Host.tap(p, R.id.wanquedit);
        Activity edit = Host.opened(WanQuEdit1Activity.class);
        c.pause();
        RichEditor editor = (RichEditor) edit.findViewById(R.id.edit_richtext);
        // the editor page has loaded (the renderer's part); the scripts held back until then run
        shadowOf((WebView) editor).getWebViewClient().onPageFinished(editor, "file:///android_asset/editor.html");
        Host.idleUntil(() -> false, 300);
        editor.setHtml("<p>跑步道十公里</p>");
        edit.findViewById(R.id.edit_insert_image).performClick();
        pickPhoto(1);
        // Succeeds once the last script the editor ran inserts an image from the server's photo
        // uploads, that is, after the picked picture has been uploaded.
        assertTrue(Host.idleUntil(() -> String.valueOf(shadowOf((WebView) editor).getLastEvaluatedJavascript())
                .contains("RE.insertImage('http://api.backend.example/Uploads/photo/"), 10000));
        edit.findViewById(R.id.edit_save).performClick();
        assertTrue(edit.isFinishing());
        c.resume();

        Host.idleUntil(() -> false, 100);
        p.findViewById(R.id.btn_putIn).performClick();
        // The publish screen finishing is taken as the sign that the submission went through.
        assertTrue(Host.idleUntil(p::isFinishing, 10000));
        Activity found = Host.launch(FindWanQuActivity.class, null);
        assertTrue(Host.idleUntil(() -> Host.texts(found).contains("奥林匹克森林公园"), 10000));
        // A newly published place carries the 待采纳 state in the found list.
        assertTrue(Host.texts(found).contains("待采纳"));
        Host.tap(Host.row(found, "奥林匹克森林公园"));
        Activity detail = Host.opened(WanQuDetailActivity.class);
        assertTrue(Host.idleUntil(() -> Host.texts(detail).contains("城市里的大森林"), 10000));
        assertTrue(Host.texts(detail).contains("北京市朝阳区科荟路"));
        WebView features = (WebView) detail.findViewById(R.id.tv_wqs_feature);
        // The features are shown as HTML in a WebView, so the text is looked for in the data last
        // loaded into it.
        assertTrue(shadowOf(features).getLastLoadDataWithBaseURL().data.contains("跑步道十公里"));
        Host.tap(detail, R.id.ll_wqd_weather);
        Activity weather = Host.opened(WanQuWeatherActivity.class); // at the point picked
        assertTrue(shadowOf((WebView) weather.findViewById(R.id.wv_wanqu_weather)).getLastLoadedUrl().contains("lon=116.392&lat=40.016"));

        // The found list is still open under the detail and weather screens, so its row can be
        // used for the delete.
        Host.row(found, "奥林匹克森林公园").findViewById(R.id.bt_delete).performClick();
        assertTrue(Host.idleUntil(() -> !Host.texts(found).contains("奥林匹克森林公园"), 10000));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publishAPlaceNeedsAPicture() {
        Host.logIn("13800000005", "123456");
        Activity p = Host.launch(WanQuPublishActivity.class, null);
        p.findViewById(R.id.btn_putIn).performClick();
        // Without a picture the submit is refused at once, so the toast is checked straight after
        // the click, without idling.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myCollectedPlacesAndUncollectOne() throws Exception {
        Host.logIn("13800000002", "123456");
        Activity a = Host.launch(MyCollectEventsActivity.class, null);
        Host.tap(a, "玩区");
        assertTrue(Host.idleUntil(() -> Host.texts(a).contains("北京欢乐谷"), 10000));
        assertTrue(Host.texts(a).contains("收藏时间："));
        Host.row(a, "北京欢乐谷").findViewById(R.id.cancel_collect).performClick();
        Host.latestToast("取消收藏成功");
        // The row leaves the list right after the toast, and collected then asks the server to
        // confirm the place is no longer held.
        assertFalse(Host.texts(a).contains("北京欢乐谷"));
        assertFalse(PlaceDetailTest.collected("北京欢乐谷"));
    }
}
