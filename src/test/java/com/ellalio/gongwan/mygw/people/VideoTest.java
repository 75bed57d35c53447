package com.ellalio.gongwan.mygw.people;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.Host;
import com.ellalio.gongwan.mygw.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.ellalio.gongwan.mygw.activity.DouPaiActivity;
import com.ellalio.gongwan.mygw.activity.ShootActivity;
import com.ellalio.gongwan.mygw.activity.VideoActivity;
import com.ellalio.gongwan.mygw.activity.VideoDetails;
import com.ellalio.gongwan.mygw.activity.VideoOnActivity;
import com.ellalio.gongwan.mygw.fragment.publichFrament.VideoFrament;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video feed, a video's page, picking and publishing a local video, my videos. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class VideoTest {

    private static void toast(String text) {
        assertTrue(ShadowToast.getTextOfLatestToast(), Host.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    private static int count(View v) {
        return Integer.parseInt(((TextView) v).getText().toString());
    }

    @Test
    public void feedShowsPublishedVideosLikesOneRefreshesAndLoadsMore() {
        Host.logIn("13800000005", "123456");
        DouPaiActivity feed = Host.launch(DouPaiActivity.class, null);
        Ui.shows(feed, "第一次做瑜伽倒立");
        assertTrue(Host.texts(feed).contains("三分球绝杀！"));
        assertFalse(Host.texts(feed).contains("后海冰场初体验"));
        View like = Ui.row(Ui.text(feed, "第一次做瑜伽倒立")).findViewById(R.id.support);
        int zan = count(like);
        Ui.tap(like);
        toast("点赞成功");
        assertEquals(zan + 1, count(like));
        LRecyclerView list = (LRecyclerView) feed.findViewById(R.id.rv_doupai);
        list.refresh();
        assertTrue(Host.idleUntil(() -> Host.texts(feed).contains("第一次做瑜伽倒立")
                && count(Ui.row(Ui.text(feed, "第一次做瑜伽倒立")).findViewById(R.id.support)) == zan + 1, 10000));
        // the oldest video comes with the second page, when the list is dragged up at its end
        assertTrue(Host.idleUntil(() -> {
            Ui.dragUp(list);
            return Host.texts(feed).contains("夜跑打卡第30天");
        }, 10000));
    }

    @Test
    public void videoPageCommentsRepliesLikesFollowsAndReports() {
        Host.logIn("13800000005", "123456");
        DouPaiActivity feed = Host.launch(DouPaiActivity.class, null);
        Ui.shows(feed, "三分球绝杀！");
        Ui.tap(Ui.row(Ui.text(feed, "三分球绝杀！")));
        VideoDetails video = Ui.opened(VideoDetails.class);
        Ui.shows(video, "这球进得漂亮！");
        assertTrue(Host.texts(video).contains("阿杰：运气好哈哈"));
        EditText text = (EditText) video.findViewById(R.id.ll_comment).findViewById(R.id.pingLun);

        Ui.tap(video.findViewById(R.id.send));
        toast("请输入评论内容");
        text.setText("好球！");
        Ui.tap(video.findViewById(R.id.send));
        toast("评论成功");
        Ui.shows(video, "好球！");
        Ui.tap(Ui.row(Ui.text(video, "这球进得漂亮！")));
        text.setText("同意楼上");
        Ui.tap(video.findViewById(R.id.send));
        Ui.shows(video, "共玩官方：同意楼上");
        Ui.tap(Ui.text(video, "阿杰：运气好哈哈"));
        text.setText("谦虚了");
        Ui.tap(video.findViewById(R.id.send));
        Ui.shows(video, "共玩官方 回复 阿杰：谦虚了");

        View head = Ui.row(Ui.text(video, "三分球绝杀！"));
        int zan = count(head.findViewById(R.id.support));
        Ui.tap(head.findViewById(R.id.support));
        toast("点赞成功");
        assertEquals(zan + 1, count(head.findViewById(R.id.support)));
        Ui.tap(head.findViewById(R.id.attention));
        toast("喜欢成功");
        Ui.tap(head.findViewById(R.id.attention));
        toast("已取消喜欢");

        Ui.tap(video.findViewById(R.id.inform));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
        toast("举报成功，我们会尽快处理");
    }

    /** the device's media store, holding one video */
    public static class Media extends ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            String[] c = {MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.ALBUM,
                    MediaStore.Video.Media.ARTIST, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.MIME_TYPE,
                    MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.RESOLUTION};
            MatrixCursor cursor = new MatrixCursor(c);
            cursor.addRow(new Object[]{1, "攀岩", "", "", "climb.mp4", "video/mp4", path, 5000, new File(path).length(), "640x360"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void pickALocalVideoPublishItLikeItAndDeleteItFromMyVideos() throws Exception {
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        movies.mkdirs();
        Media.path = new File(movies, "climb.mp4").getPath();
        try (FileOutputStream out = new FileOutputStream(Media.path)) {
            out.write(new byte[2048]);
        }
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        Host.logIn("13800000005", "123456");

        ShootActivity shoot = Host.launch(ShootActivity.class, null);
        Ui.tap(shoot.findViewById(R.id.btn_pick_video));
        Intent asked = shadowOf(shoot).peekNextStartedActivityForResult().intent;
        VideoActivity pick = Ui.opened(VideoActivity.class);
        Ui.shows(pick, "攀岩");
        Ui.tap(Ui.row(Ui.text(pick, "攀岩")).findViewById(R.id.iv));
        assertTrue(pick.isFinishing());
        shadowOf(shoot).receiveResult(asked, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        toast("上传成功");

        View videos = videos(Host.launch(VideoOnActivity.class, null));
        assertTrue(Host.idleUntil(() -> Ui.text(videos, "共玩官方") != null, 10000));
        View row = Ui.row(Ui.text(videos, "共玩官方"));
        Ui.tap(row.findViewById(R.id.support));
        toast("点赞成功");
        assertEquals(1, count(row.findViewById(R.id.support)));
        Ui.tap(row.findViewById(R.id.delete));
        toast("删除成功");
        assertTrue(Host.idleUntil(() -> Ui.text(videos, "共玩官方") == null, 10000));
        View again = videos(Host.launch(VideoOnActivity.class, null));
        Host.idleUntil(() -> false, 1000);
        assertNull(Ui.text(again, "共玩官方"));
    }

    /** the tab of my videos */
    private static View videos(VideoOnActivity mine) {
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) if (f instanceof VideoFrament) return f.getView();
        throw new AssertionError("no videos tab");
    }
}
