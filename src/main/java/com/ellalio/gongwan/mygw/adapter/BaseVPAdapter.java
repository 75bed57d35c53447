/*
 * Serves pages straight from the given list: position n returns list item n, and the count is the
 * list's size. The list is kept by reference, not copied, so later changes to it change what the
 * pager shows once the pager is notified.
 */
package com.ellalio.gongwan.mygw.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager, one per fragment of the given list.
 */
public class BaseVPAdapter extends FragmentPagerAdapter {

    private List<Fragment> mList;

    public BaseVPAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
