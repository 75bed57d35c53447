/*
 * Drives the image-post screens under Robolectric, either logged in or logged out. Each test
 * launches an activity through Host, taps views found by id or by row text, then waits on or
 * asserts the texts, toasts, dialogs or log lines that follow. The static helpers are shared
 * steps: count reads a like counter and replies posts a reply and then an answer in a comment
 * thread. posts finds my image-post tab so a published post can be opened and deleted there.
 * Follows and the published post are undone within the test that makes them, so the later checks
 * on the feed and on MeAttentionActivity rely on the order of the steps.
 */
package com.ellalio.gongwan.mygw.people;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.Host;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.account.Ui;
import com.ellalio.gongwan.mygw.activity.GalleryFileActivity;
import com.ellalio.gongwan.mygw.activity.ImagesTextDetailsActtivity;
import com.ellalio.gongwan.mygw.activity.LogInActivity;
import com.ellalio.gongwan.mygw.activity.MeAttentionActivity;
import com.ellalio.gongwan.mygw.activity.PublishFunny;
import com.ellalio.gongwan.mygw.activity.QuToActivity;
import com.ellalio.gongwan.mygw.activity.VideoOnActivity;
import com.ellalio.gongwan.mygw.fragment.publichFrament.PhotoFrament;
import com.lzy.ninegrid.NineGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The image-post feed (follow an author, share), a post's page, publishing a post with a photo, my posts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class ImagePostTest {

    /**
     * Parses the view's whole text as an int, because the like counters show a bare number; any
     * other text throws NumberFormatException and fails the test.
     */
    static int count(View v) {
        return Integer.parseInt(((TextView) v).getText().toString());
    }

    /** on a post's or a video's page, 共玩官方 replies `reply` to the comment `comment`, then `answer` to the reply `to` ("name：text") */
    static void replies(Activity a, EditText text, String comment, String reply, String to, String answer) {
        // Tapping the comment row makes the next send a reply to that comment rather than a new
        // comment.
        Host.tap(Host.row(a, comment));
        text.setText(reply);
        Host.tap(a.findViewById(R.id.send));
        Host.shows(a, "共玩官方：" + reply);
        // Tapping the text of an existing reply aims the next send at that reply.
        Host.tap(Host.text(a, to));
        text.setText(answer);
        Host.tap(a.findViewById(R.id.send));
        // The expected line keeps `to` only up to and including its full-width colon: for
        // "小雨：下午三点左右最好看" and "记下了" it checks "共玩官方 回复 小雨：记下了". If `to` has no such colon, indexOf
        // gives -1 and the name part is empty.
        Host.shows(a, "共玩官方 回复 " + to.substring(0, to.indexOf('：') + 1) + answer);
    }

    @Test
    public void aPostThatIsGoneOpensWithNothingToShow() {
        Host.logIn("13800000005", "123456");
        ImagesTextDetailsActtivity post = Host.launch(ImagesTextDetailsActtivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImagesTextDetailsActtivity.class).putExtra("iid", "999"));
        Host.answered("趣图不存在");
        // The page stays open and does not finish when the post cannot be loaded.
        assertFalse(post.isFinishing());
    }

    @Test
    public void postPageCommentsRepliesLikesFollowsAndReports() {
        Host.logIn("13800000005", "123456");
        QuToActivity feed = Host.launch(QuToActivity.class, null);
        Host.shows(feed, "香山顶上看日落");
        Host.tap(Host.row(feed, "胡同里的午后阳光"));
        ImagesTextDetailsActtivity post = Host.opened(ImagesTextDetailsActtivity.class);
        Host.shows(post, "这条胡同我也去过，光线太好了");
        Host.shows(post, "蓝莓酱 回复 小雨：下次约上一起拍");
        // The comment box is found inside the send button's parent, so the pingLun field beside
        // send is the one returned.
        EditText text = (EditText) ((View) post.findViewById(R.id.send).getParent()).findViewById(R.id.pingLun);

        text.setText("想去同一条胡同");
        Host.tap(post.findViewById(R.id.send));
        Host.shows(post, "想去同一条胡同");
        replies(post, text, "这条胡同我也去过", "求地址", "小雨：下午三点左右最好看", "记下了");

        // The post's own header is a row of the same list, found by its title; its nine-grid must
        // hold two images.
        View head = Host.row(post, "胡同里的午后阳光");
        assertEquals(2, ((NineGridView) head.findViewById(R.id.gridview)).getChildCount());
        int zan = count(head.findViewById(R.id.support));
        Host.tap(head.findViewById(R.id.support));
        // The lambda reads the counter again on each check because the count changes only after
        // the like request is answered, and it must rise by exactly one.
        assertTrue(Host.idleUntil(() -> count(head.findViewById(R.id.support)) == zan + 1, 10000));
        Host.tap(head.findViewById(R.id.attention));
        // The condition never holds, so this waits out the full second for the follow to be
        // answered before my list of liked people is opened.
        Host.idleUntil(() -> false, 1000);
        Host.shows(Host.launch(MeAttentionActivity.class, null), "小雨");
        // A second tap on the same button unfollows, so the fresh list below must no longer
        // contain the author.
        Host.tap(head.findViewById(R.id.attention));
        Host.idleUntil(() -> false, 1000);
        MeAttentionActivity mine = Host.launch(MeAttentionActivity.class, null);
        Host.idleUntil(() -> false, 1000);
        assertFalse(Host.texts(mine).contains("小雨"));

        // The report dialog's fourth item is clicked by position and id, with no view passed in.
        Host.tap(post.findViewById(R.id.inform));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
        // the screen shows nothing of the answer: it only logs it
        assertTrue(Host.idleUntil(() -> ShadowLog.getLogsForTag(ImagesTextDetailsActtivity.class.getName()).stream()
                .anyMatch(l -> l.msg.contains("举报成功")), 10000));
    }

    @Test
    public void aLikeInTheFeedStaysCountedWhenItsRowIsShownAgain() {
        Host.logIn("13800000004", "123456");
        QuToActivity feed = Host.launch(QuToActivity.class, null);
        Host.shows(feed, "今天的小龙虾是真的香");
        int zan = count(Host.row(feed, "今天的小龙虾是真的香").findViewById(R.id.support));
        Host.tap(Host.row(feed, "今天的小龙虾是真的香").findViewById(R.id.support));
        Host.toast("点赞成功");
        ((RecyclerView) feed.findViewById(R.id.rv_qutu)).getAdapter().notifyDataSetChanged();
        Host.idleUntil(() -> false, 100); // lets the list lay its rows out again
        assertEquals(zan + 1, count(Host.row(feed, "今天的小龙虾是真的香").findViewById(R.id.support)));
    }

    @Test
    public void aLoggedOutReplyToACommentAsksForLogin() {
        // There is no logIn call in this test, so sending a reply must open LogInActivity instead
        // of posting.
        ImagesTextDetailsActtivity post = Host.launch(ImagesTextDetailsActtivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImagesTextDetailsActtivity.class).putExtra("iid", "1"));
        Host.shows(post, "这条胡同我也去过，光线太好了");
        Host.tap(Host.row(post, "这条胡同我也去过"));
        ((EditText) ((View) post.findViewById(R.id.send).getParent()).findViewById(R.id.pingLun)).setText("求地址");
        Host.tap(post.findViewById(R.id.send));
        Host.opened(LogInActivity.class);
    }

    @Test
    public void feedFollowsAndUnfollowsAnAuthorAndSharesAPost() {
        Host.logIn("13800000005", "123456");
        QuToActivity feed = Host.launch(QuToActivity.class, null);
        Host.shows(feed, "香山顶上看日落");
        View row = Host.row(feed, "香山顶上看日落");
        ImageView like = (ImageView) row.findViewById(R.id.iv_like);
        Host.tap(row.findViewById(R.id.attention));
        // The like icon's resource turns to xihuan_wb2 once the follow is accepted, and back to
        // xihuan_wb1 after the unfollow below.
        assertTrue(Host.idleUntil(() -> shadowOf(like.getDrawable()).getCreatedFromResId() == R.mipmap.xihuan_wb2, 10000));
        Host.shows(Host.launch(MeAttentionActivity.class, null), "老王爱徒步");

        Host.tap(row.findViewById(R.id.attention));
        // An unfollow from the feed waits for a confirmation dialog before it is sent.
        Host.tap(Host.dialog(), "确定");
        assertTrue(Host.idleUntil(() -> shadowOf(like.getDrawable()).getCreatedFromResId() == R.mipmap.xihuan_wb1, 10000));
        MeAttentionActivity mine = Host.launch(MeAttentionActivity.class, null);
        Host.idleUntil(() -> false, 1000);
        assertFalse(Host.texts(mine).contains("老王爱徒步"));

        Host.tap(row.findViewById(R.id.share));
        // The share is checked through the OnekeyShare log, which must carry the title and a share
        // path with iid 3.
        assertTrue(Host.idleUntil(() -> ShadowLog.getLogsForTag("OnekeyShare").stream().anyMatch(l ->
                l.msg.contains("香山顶上看日落") && l.msg.contains("/Share/images/iid/3/")), 5000));
    }

    @Test
    public void publishAPostWithAPhotoThenDeleteItFromMyPosts() throws Exception {
        Ui.picture("sunset");
        Host.logIn("13800000006", "123456");
        PublishFunny publish = Host.launch(PublishFunny.class, null);
        // The first publish attempt has no text, so it is refused with a toast.
        Host.tap(publish.findViewById(R.id.imgbtn_finish));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        GridView photos = (GridView) publish.findViewById(R.id.noScrollgridview);
        // Cell 0 opens a source dialog, and its second item is picked; the grid's count reaching 2
        // shows that the photo was added.
        photos.performItemClick(null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertTrue(Host.idleUntil(() -> photos.getAdapter().getCount() == 2, 10000));
        // Once a photo is in the grid, tapping cell 0 opens GalleryFileActivity instead of the
        // dialog.
        photos.performItemClick(null, 0, 0);
        Host.opened(GalleryFileActivity.class);
        ((EditText) publish.findViewById(R.id.ex)).setText("瑜伽课后的晚霞");
        Host.tap(publish.findViewById(R.id.imgbtn_finish));
        Host.latestToast("发布成功");
        assertTrue(publish.isFinishing());

        QuToActivity feed = Host.launch(QuToActivity.class, null);
        Host.shows(feed, "瑜伽课后的晚霞");
        // The feed row of the new post shows exactly one image.
        assertEquals(1, ((NineGridView) Host.row(feed, "瑜伽课后的晚霞").findViewById(R.id.gridview)).getChildCount());

        // The new post must also turn up in my image-post tab, whose row has buttons to open and
        // to delete it.
        View posts = posts(Host.launch(VideoOnActivity.class, null));
        assertTrue(Host.idleUntil(() -> Host.text(posts, "瑜伽课后的晚霞") != null, 10000));
        View row = Host.row(posts, "瑜伽课后的晚霞");
        Host.tap(row.findViewById(R.id.pingLun));
        Host.shows(Host.opened(ImagesTextDetailsActtivity.class), "瑜伽课后的晚霞");
        Host.tap(row.findViewById(R.id.delete));
        // After the delete the title must leave my tab and, on a fresh launch, the feed as well.
        assertTrue(Host.idleUntil(() -> Host.text(posts, "瑜伽课后的晚霞") == null, 10000));
        feed = Host.launch(QuToActivity.class, null);
        Host.shows(feed, "香山顶上看日落");
        assertFalse(Host.texts(feed).contains("瑜伽课后的晚霞"));
    }

    /** the tab of my image posts */
    public static View posts(VideoOnActivity mine) {
        // Returns the view of the first PhotoFrament that the manager holds, which is null if that
        // fragment has no view yet. When there is no such fragment, the test fails with an
        // AssertionError.
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) if (f instanceof PhotoFrament) return f.getView();
        throw new AssertionError("no posts tab");
    }
}
