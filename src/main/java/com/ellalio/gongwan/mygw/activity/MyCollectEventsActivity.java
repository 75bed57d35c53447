/*
 * Shows the user's saved items as three fragment pages (events, wanqu, projects) under a styled
 * tab strip. onCreate binds the views, sets the title and back button, and builds the pager
 * through initViewPager. The back button is wired by both the @OnClick method and the generated
 * view binder.
 */
package com.ellalio.gongwan.mygw.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.adapter.MyCollectAdapter;
import com.ellalio.gongwan.mygw.fragment.MyCollectEvents.MCEventsFragment;
import com.ellalio.gongwan.mygw.fragment.MyCollectEvents.MCProjectFragment;
import com.ellalio.gongwan.mygw.fragment.MyCollectEvents.MCWanquFragment;
import com.ellalio.gongwan.mygw.utils.UiUtils;
import com.ellalio.gongwan.mygw.view.NoScrollViewpager;
import com.ellalio.gongwan.mygw.view.PagerSlidingTabStrip;

import java.util.ArrayList;

public class MyCollectEventsActivity extends ActionBarActivity {

    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @Bind(R.id.vp_mycollect)
    NoScrollViewpager vpMycollect;
    @Bind(R.id.ll_mycollect)
    LinearLayout llMycollect;
    private ArrayList<Fragment> fragments;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycollect_events);
        ButterKnife.bind(this);
        txtTitle.setText("我的收藏");
        imgbtnBack.setVisibility(View.VISIBLE);
        initData();
    }

    private void initData() {

        initViewPager();

    }

    private void initViewPager() {

        // List order is the page order the adapter and tab strip use.
        fragments = new ArrayList<Fragment>();

        MCEventsFragment mcEventsFragment=new MCEventsFragment();
        fragments.add(mcEventsFragment);

        MCWanquFragment mcWanquFragment=new MCWanquFragment();
        fragments.add(mcWanquFragment);

        MCProjectFragment mcProjectFragment=new MCProjectFragment();
        fragments.add(mcProjectFragment);

        MyCollectAdapter myCollectAdapter = new MyCollectAdapter(getSupportFragmentManager(), fragments);
        vpMycollect.setAdapter(myCollectAdapter);
        // The limit passed here is 0.
        vpMycollect.setOffscreenPageLimit(0);

        // The strip is attached only after the pager has its adapter.
        tabs.setViewPager(vpMycollect);

        setTab();
    }

    private void setTab() {
        // Styles the tab strip. Text sizes, heights and padding are given in dp and converted with
        // UiUtils.dp2px.
        tabs.setTabBackground(0x55FE794E, 0);
        //设置点击前后的文字颜色
        tabs.setTabTextColor(Color.argb(255, 0xfe, 0x79, 0x4e), Color.DKGRAY);
        //设置文字大小
        tabs.setTextSize(UiUtils.dp2px(16));
        //设置底部线的颜色
        tabs.setIndicatorColor(Color.argb(255, 0xfe, 0x79, 0x4e));
        //设置指示器高度
        tabs.setIndicatorHeight(UiUtils.dp2px(4));
        //设置下划线的颜色
        tabs.setUnderlineColor(Color.argb(255, 0xfe, 0x79, 0x4e));
        //设置下划线高度
        tabs.setUnderlineHeight(UiUtils.dp2px(1));
        //设置分割线颜色
        tabs.setDividerColor(Color.argb(255, 0xfe, 0x79, 0x4e));
        //设置分割线padding值
        tabs.setDividerPadding(UiUtils.dp2px(12));

    }


    @OnClick(R.id.imgbtn_back)
    public void onViewClicked() {
        // Closes this screen and returns to the previous one.
        finish();
    }
}
