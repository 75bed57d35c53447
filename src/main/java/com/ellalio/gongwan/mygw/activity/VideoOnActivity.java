/*
 * Hosts two pages, a VideoFrament and a PhotoFrament, in a NoScrollLazyViewPager driven by a
 * two-tab TabLayout. onCreate first looks up the views, then wires the back button, then builds
 * the pager. Later steps use fields that initView sets, so this order matters. Each tab's tag is
 * the index of its page in the fragments array. The activity also passes back presses and its own
 * destruction to JCVideoPlayer.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.fragment.publichFrament.PhotoFrament;
import com.ellalio.gongwan.mygw.fragment.publichFrament.VideoFrament;
import com.ellalio.gongwan.mygw.view.NoScrollLazyViewPager;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

public class VideoOnActivity extends BaseActivity
{
    private String TAG = "VideoOnActivity";

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(67108864);
        setContentView(R.layout.activity_video_on);
        // initView must run first: initCilck and initFrament dereference imgbtn_back and pager,
        // which are null until it assigns them.
        initView();
        initCilck();
        initFrament();
    }

    private ImageButton imgbtn_back;
    private TextView txt_title;
    private TabLayout tabLayout;
    private NoScrollLazyViewPager pager;
    private void initCilck() {
        imgbtn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initFrament() {
        initPager();
    }
    private Fragment[] fragments;
    private VideoFrament videoFrament;
    private PhotoFrament PhotoFrament;
    private void initPager()
    {
        GoogleMusicAdapter adapter = new GoogleMusicAdapter(getSupportFragmentManager());
        videoFrament = new VideoFrament();
        PhotoFrament = new PhotoFrament();
        // The adapter reads fragments only when asked for pages. The array therefore has to be
        // filled before setAdapter, not before the adapter is constructed.
        fragments = new Fragment[]{videoFrament,PhotoFrament};
        pager.setAdapter(adapter);
    }

    private void initView() {
        imgbtn_back = (ImageButton) findViewById(R.id.imgbtn_back);
        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_title.setText("视频趣图");
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        pager = (NoScrollLazyViewPager) findViewById(R.id.pager);
        // Child 0 of the TabLayout is the row that holds the tabs. Setting a divider on it draws a
        // vertical line between the two tabs.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.layout_divider_vertical));
        // Tags 0 and 1 match the positions of videoFrament and PhotoFrament in fragments.
        tabLayout.addTab(tabLayout.newTab().setText("视频").setTag(0));
        tabLayout.addTab(tabLayout.newTab().setText("趣图").setTag(1));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is cast to Integer, so every tab added here needs an integer tag.
                pager.setCurrentItem((Integer) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    class GoogleMusicAdapter extends FragmentPagerAdapter
    {
        public GoogleMusicAdapter(FragmentManager fm)
        {
            super(fm);
        }

        public Fragment getItem(int position)
        {
            return fragments[position];
        }

        public CharSequence getPageTitle(int position)
        {
            // Titles come from the tabs added in initView, so the pager supplies empty ones.
            return "";
        }

        public int getCount()
        {
            return fragments.length;
        }
    }

    protected void onDestroy()
    {
        // All player videos are released before the activity is torn down.
        JCVideoPlayer.releaseAllVideos();
        super.onDestroy();
    }

    public void onBackPressed()
    {
        Log.i(TAG, "onBackPressed");
        // If the player handles back itself, backPress returns true and the activity stays open.
        if (!JCVideoPlayer.backPress())
        {
            super.onBackPressed();
        }
    }

    protected void onPause()
    {
        Log.i(TAG, "onPause");
        super.onPause();
    }
}
