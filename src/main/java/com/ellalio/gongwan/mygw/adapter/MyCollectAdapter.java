package com.ellalio.gongwan.mygw.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * The three pages of "我的收藏" with the titles its tab strip shows.
 */
public class MyCollectAdapter extends BaseVPAdapter {

    private String[] titles = {"活动", "玩区", "项目"};

    public MyCollectAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm, list);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
