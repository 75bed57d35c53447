/*
 * Checks the video features against the server as a logged-in user: the feed with likes, refresh
 * and paging, and one video's page with comments, replies, likes, follows and reports. It also
 * follows a local file from picking through publishing, liking and deleting it. For the pick, the
 * test writes a small file to the public movies folder and registers Media as the media store, so
 * the picker lists that one video; Media.path is the state the test and the provider share. Counts
 * read before a tap are compared after it, so the tests hold whatever totals the server starts
 * with.
 */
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

import java.io.File;
import java.io.FileOutputStream;

import static com.ellalio.gongwan.mygw.people.ImagePostTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video feed, a video's page, picking and publishing a local video, my videos. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class VideoTest {

    @Test
    public void feedShowsPublishedVideosLikesOneRefreshesAndLoadsMore() {
        Host.logIn("13800000005", "123456");
        DouPaiActivity feed = Host.launch(DouPaiActivity.class, null);
        Host.shows(feed, "第一次做瑜伽倒立");
        assertTrue(Host.texts(feed).contains("三分球绝杀！"));
        assertFalse(Host.texts(feed).contains("后海冰场初体验"));
        View like = Host.row(feed, "第一次做瑜伽倒立").findViewById(R.id.support);
        // The like total is read before tapping so the check works from any starting count, and a
        // tap must raise it by exactly one.
        int zan = count(like);
        Host.tap(like);
        Host.latestToast("点赞成功");
        assertEquals(zan + 1, count(like));
        LRecyclerView list = (LRecyclerView) feed.findViewById(R.id.rv_doupai);
        // After a refresh the rows are rebuilt from the server, so finding zan + 1 again shows the
        // like was stored there and not only drawn on the row.
        list.refresh();
        assertTrue(Host.idleUntil(() -> Host.texts(feed).contains("第一次做瑜伽倒立")
                && count(Host.row(feed, "第一次做瑜伽倒立").findViewById(R.id.support)) == zan + 1, 10000));
        // the oldest video comes with the second page, when the list is dragged up at its end
        assertTrue(Host.idleUntil(() -> {
            // Each pass drags once and lets the list load; passes repeat until the oldest title
            // appears or 10000 ms pass.
            Host.dragUp(list);
            return Host.texts(feed).contains("夜跑打卡第30天");
        }, 10000));
    }

    @Test
    public void videoPageCommentsRepliesLikesFollowsAndReports() {
        Host.logIn("13800000005", "123456");
        DouPaiActivity feed = Host.launch(DouPaiActivity.class, null);
        Host.shows(feed, "三分球绝杀！");
        Host.tap(Host.row(feed, "三分球绝杀！"));
        VideoDetails video = Host.opened(VideoDetails.class);
        Host.shows(video, "这球进得漂亮！");
        assertTrue(Host.texts(video).contains("阿杰：运气好哈哈"));
        EditText text = (EditText) video.findViewById(R.id.ll_comment).findViewById(R.id.pingLun);

        // Sending while the field is still empty must be refused with a toast.
        Host.tap(video.findViewById(R.id.send));
        Host.latestToast("请输入评论内容");
        text.setText("好球！");
        Host.tap(video.findViewById(R.id.send));
        Host.latestToast("评论成功");
        Host.shows(video, "好球！");
        ImagePostTest.replies(video, text, "这球进得漂亮！", "同意楼上", "阿杰：运气好哈哈", "谦虚了");

        View head = Host.row(video, "三分球绝杀！");
        int zan = count(head.findViewById(R.id.support));
        Host.tap(head.findViewById(R.id.support));
        Host.latestToast("点赞成功");
        assertEquals(zan + 1, count(head.findViewById(R.id.support)));
        // The button toggles: the first tap likes the video, the second takes the like back, each
        // with its own toast.
        Host.tap(head.findViewById(R.id.attention));
        Host.latestToast("喜欢成功");
        Host.tap(head.findViewById(R.id.attention));
        Host.latestToast("已取消喜欢");

        Host.tap(video.findViewById(R.id.inform));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
        Host.latestToast("举报成功，我们会尽快处理");
    }

    /** the device's media store, holding one video */
    public static class Media extends ContentProvider {
        /**
         * Set by the test before the provider is queried; if it is still null, new File(path)
         * throws NullPointerException while the row is built.
         */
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
            // One row for the file at path, with duration 5000 and size read from the file itself,
            // so 2048 for the bytes the test writes.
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
        // From here on the app's media-store queries reach Media, which reads the path set above.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        Host.logIn("13800000005", "123456");

        ShootActivity shoot = Host.launch(ShootActivity.class, null);
        Host.tap(shoot.findViewById(R.id.btn_pick_video));
        // Without a title, the pick is refused with a toast.
        Host.latestToast("请输入内容");
        Host.type(shoot, R.id.et_title, "攀岩馆初体验");
        Host.tap(shoot.findViewById(R.id.btn_pick_video));
        // The request is read before the picker finishes, because it is needed to hand the
        // picker's result back to ShootActivity.
        Intent asked = shadowOf(shoot).peekNextStartedActivityForResult().intent;
        VideoActivity pick = Host.opened(VideoActivity.class);
        Host.shows(pick, "攀岩");
        Host.tap(Host.row(pick, "攀岩").findViewById(R.id.iv));
        assertTrue(pick.isFinishing());
        // Robolectric does not pass a finished activity's result to its caller, so the code and
        // intent the picker set are delivered here by hand, and the upload follows from that.
        shadowOf(shoot).receiveResult(asked, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        Host.latestToast("上传成功");

        View videos = videos(Host.launch(VideoOnActivity.class, null));
        assertTrue(Host.idleUntil(() -> Host.text(videos, "攀岩馆初体验") != null, 10000));
        View row = Host.row(videos, "攀岩馆初体验");
        Host.tap(row.findViewById(R.id.support));
        Host.latestToast("点赞成功");
        // A newly published video starts with no likes, so one tap gives exactly 1.
        assertEquals(1, count(row.findViewById(R.id.support)));
        Host.tap(row.findViewById(R.id.delete));
        Host.latestToast("删除成功");
        assertTrue(Host.idleUntil(() -> Host.text(videos, "攀岩馆初体验") == null, 10000));
        // A fresh screen loads the list from the server again. Absence can't be awaited, so it
        // idles a full second before checking, which shows the delete reached the server and not
        // only the old list.
        View again = videos(Host.launch(VideoOnActivity.class, null));
        Host.idleUntil(() -> false, 1000);
        assertNull(Host.text(again, "攀岩馆初体验"));
    }

    /** the tab of my videos */
    private static View videos(VideoOnActivity mine) {
        // Returns the view of the first fragment that is a VideoFrament; if none is attached, the
        // test fails with an AssertionError.
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) if (f instanceof VideoFrament) return f.getView();
        throw new AssertionError("no videos tab");
    }
}
