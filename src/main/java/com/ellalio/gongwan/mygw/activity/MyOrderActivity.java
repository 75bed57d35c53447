/*
 * Hosts two order lists in a ViewPager bound to a TabLayout: page 0 holds activity orders and page
 * 1 ticket orders. The adapter creates a fragment in getItem. FragmentPagerAdapter calls getItem
 * only when the manager has no fragment for that position yet, so each page keeps one instance.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.fragment.indent.HuodongIndentFragment;
import com.ellalio.gongwan.mygw.fragment.indent.TicketsIndentFragment;

/**
 * 我的订单：活动订单、门票订单两页
 */
public class MyOrderActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ((TextView) findViewById(R.id.txt_title)).setText("我的订单");
        findViewById(R.id.imgbtn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager vp = (ViewPager) findViewById(R.id.vp_order);
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 maps to tickets, and getCount limits positions to 0
                // and 1.
                return position == 0 ? new HuodongIndentFragment() : new TicketsIndentFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Must stay in the same order as getItem, because the tabs take their labels from
                // here.
                return position == 0 ? "活动订单" : "门票订单";
            }
        });
        ((TabLayout) findViewById(R.id.tab_order)).setupWithViewPager(vp);
    }
}
