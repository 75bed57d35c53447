/*
 * Shows one user's videos and photos on two swipeable pages under a two-tab strip. onCreate reads
 * the user id from the intent. initView then finds the views and adds the tabs, initClick wires
 * the back button, and initPager builds one fragment per page for that user and attaches the
 * adapter. The call order matters because initClick needs imgbtn_back and initPager needs
 * tab_layout, and both are assigned in initView. Tabs and pages stay in step in both directions.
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
import com.ellalio.gongwan.mygw.fragment.PersonVideoAndPhoto.PersonPhotoFragment;
import com.ellalio.gongwan.mygw.fragment.PersonVideoAndPhoto.PersonVideohFragment;
import com.ellalio.gongwan.mygw.view.LazyViewPager;

public class PersonVideoAndPhotoActivity extends BaseActivity {

    private String lunch_uid;

    private Fragment[] fragments;
    private TabLayout tab_layout;
    private LazyViewPager viewPager;
    private ImageButton imgbtn_back;
    private TextView txt_title;

    /**
     * Page indexes; they must match the order of the fragments array built in initPager, where the
     * video fragment comes first.
     */
    private final int Video = 0;
    private final int Photo = 1;
    private PersonVideohFragment customPublishFragment;
    private PersonPhotoFragment diyPublishFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_publish);

        // The id read here is handed to both fragments, so both pages show the same user.
        lunch_uid = getIntent().getExtras().getString("lunch_uid");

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
        txt_title.setText("逗拍趣图");

        // The TabLayout's first child is the strip holding the tab views. Setting a middle divider
        // on it draws a line between the two tabs but none at the ends.
        LinearLayout linearLayout = (LinearLayout) tab_layout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE); // 设置分割线的位置
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(PersonVideoAndPhotoActivity.this, R.drawable.layout_divider_vertical));
        tab_layout.addTab(tab_layout.newTab().setText("逗拍"));
        tab_layout.addTab(tab_layout.newTab().setText("趣图"));
        // This listener moves the pager when a tab is tapped; the pager's listener in initPager
        // selects the tab when a page is swiped.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are told apart by their text: the first label selects page 0, and any other
                // tab selects page 1.
                if (tab.getText().equals("逗拍")) {
                    viewPager.setCurrentItem(Video);
                } else {
                    viewPager.setCurrentItem(Photo);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 初始化viewpager
     */
    private void initPager() {
        // The adapter's getItem and getCount read fragments, which is assigned before setAdapter
        // below, so the pager never sees a null array.
        GoogleMusicAdapter adapter = new GoogleMusicAdapter(getSupportFragmentManager());
        diyPublishFragment = new PersonPhotoFragment(lunch_uid);
        customPublishFragment = new PersonVideohFragment(lunch_uid);
        fragments = new Fragment[]{customPublishFragment, diyPublishFragment};
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout));
    }

    class GoogleMusicAdapter extends FragmentPagerAdapter {

        public GoogleMusicAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in initPager rather than a new one; FragmentPagerAdapter
            // calls this only when it holds no fragment for the position yet.
            return fragments[position];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are empty because the tabs are added by hand in initView and are not taken
            // from the pager.
            return "";
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

    }
}
