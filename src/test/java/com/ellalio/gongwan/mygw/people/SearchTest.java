/*
 * Types queries into the search screen's text field and checks three things: results of several
 * kinds appear together, each tapped row opens the matching detail screen, and a new query
 * replaces the old results. The search activity stays open throughout, so rows are tapped on the
 * same screen after each detail screen has been opened.
 */
package com.ellalio.gongwan.mygw.people;

import android.widget.EditText;

import com.ellalio.gongwan.mygw.Host;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.EventofficialDetailsActivity;
import com.ellalio.gongwan.mygw.activity.ImagesTextDetailsActtivity;
import com.ellalio.gongwan.mygw.activity.PersonHomePageActivity;
import com.ellalio.gongwan.mygw.activity.SearchActivity;
import com.ellalio.gongwan.mygw.activity.VideoDetails;
import com.ellalio.gongwan.mygw.activity.WanQuDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Search as you type, and open what was found. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class SearchTest {

    @Test
    public void searchFindsPeoplePlacesEventsPostsAndVideosAndOpensThem() {
        SearchActivity search = Host.launch(SearchActivity.class, null);
        EditText et = (EditText) search.findViewById(R.id.et);
        et.setText("小");
        // The post title is awaited first. The other results are then read as the screen's whole
        // text in one string, which is also the assertion message, so a failure shows everything
        // on screen.
        Host.shows(search, "今天的小龙虾是真的香");
        String t = Host.texts(search);
        assertTrue(t, t.contains("昵称") && t.contains("小雨") && t.contains("活动") && t.contains("胡同人文摄影小组")
                && t.contains("趣图"));
        assertFalse(t, t.contains("小区门口烧烤摊"));
        Host.tap(Host.row(search, "小雨"));
        Host.shows(Host.opened(PersonHomePageActivity.class), "小雨");
        Host.tap(Host.row(search, "今天的小龙虾是真的香"));
        Host.shows(Host.opened(ImagesTextDetailsActtivity.class), "今天的小龙虾是真的香");
        Host.tap(Host.row(search, "胡同人文摄影小组"));
        Host.opened(EventofficialDetailsActivity.class);

        // Changing the text starts a new search, and the earlier person result must be gone, not
        // merely added to.
        et.setText("三分");
        Host.shows(search, "三分球绝杀！");
        assertFalse(Host.texts(search).contains("小雨"));
        Host.tap(Host.row(search, "三分球绝杀！"));
        Host.shows(Host.opened(VideoDetails.class), "这球进得漂亮！");
        et.setText("欢乐谷");
        Host.shows(search, "北京欢乐谷");
        Host.tap(Host.row(search, "北京欢乐谷"));
        Host.opened(WanQuDetailActivity.class);
    }
}
