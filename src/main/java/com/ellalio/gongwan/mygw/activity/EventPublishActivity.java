/*
 * Event publishing screen with two tabs, "DIY" and "定制", that drive a LazyViewPager holding a
 * DIYPublishFragment and a CustomPublishFragment. Selecting a tab moves the pager to index DIY or
 * ZIDINGYI, and a TabLayoutOnPageChangeListener moves the tab selection when the pager is swiped.
 * initView must run before initPager, because that listener needs tab_layout. The adapter reads
 * the fragments array, which initPager fills before setting the adapter.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.fragment.EventPubliash.CustomPublishFragment;
import com.ellalio.gongwan.mygw.fragment.EventPubliash.DIYPublishFragment;
import com.ellalio.gongwan.mygw.view.LazyViewPager;

public class EventPublishActivity extends BaseActivity {
    private TabLayout tab_layout;
    private LazyViewPager viewPager;
    /**
     * Array order is the page order, so index DIY holds the DIY fragment and index ZIDINGYI the
     * custom one.
     */
    private Fragment fragments[];
    private ImageButton imgbtn_back;
    private TextView txt_title;
    private final int DIY = 0;
    private final int ZIDINGYI = 1;
    private DIYPublishFragment diyPublishFragment;
    private CustomPublishFragment customPublishFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_publish);
        initView();
        initClick();

        initPager();
    }

    private void initClick() {
        imgbtn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (LazyViewPager) findViewById(R.id.vp_view);
        imgbtn_back = (ImageButton) findViewById(R.id.imgbtn_back);
        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_title.setText("活动发布");
        // The cast requires the tab layout's first child to be a LinearLayout; SHOW_DIVIDER_MIDDLE
        // draws dividers only between its children, not at the ends.
        LinearLayout linearLayout = (LinearLayout) tab_layout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.layout_divider_vertical));


        tab_layout.addTab(tab_layout.newTab().setText("DIY"));
        tab_layout.addTab(tab_layout.newTab().setText("定制"));
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any tab whose text is not "DIY" goes to page ZIDINGYI.
                if (tab.getText().equals("DIY")) {
                    viewPager.setCurrentItem(DIY);
                } else {
                    viewPager.setCurrentItem(ZIDINGYI);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting runs the same page change again, so the pager follows the tab even
                // when that tab is already selected.
                onTabSelected(tab);
            }
        });

    }

    private void initPager() {

        GoogleMusicAdapter googleMusicAdapter = new GoogleMusicAdapter(getSupportFragmentManager());
        diyPublishFragment = new DIYPublishFragment();
        customPublishFragment = new CustomPublishFragment();

        // The array must be filled before setAdapter, because the adapter reads it for its count
        // and pages.
        fragments = new Fragment[]{diyPublishFragment, customPublishFragment};

        viewPager.setAdapter(googleMusicAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout));


    }

    class GoogleMusicAdapter extends FragmentPagerAdapter {

        public GoogleMusicAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instances each time; FragmentPagerAdapter asks for a page only when
            // the FragmentManager does not already hold a fragment for it.
            return fragments[position];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every page has an empty title; the tab labels come from the tabs added in initView.
            return "";
        }

        @Override
        public int getCount() {
            // Two pages, one per tab.
            return fragments.length;
        }
    }
}
