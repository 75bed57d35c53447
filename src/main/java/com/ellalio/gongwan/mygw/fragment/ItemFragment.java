/*
 * Supplies this fragment's view by inflating the fragment_item layout with the base fragment's
 * activity; its data step does nothing.
 */
package com.ellalio.gongwan.mygw.fragment;

import android.view.View;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseFragment;

public class ItemFragment extends BaseFragment {

    @Override
    public View initView() {
        view = View.inflate(activity, R.layout.fragment_item,null);
        return view;
    }

    @Override
    public void initData() {

    }
}
