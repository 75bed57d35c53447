/*
 * Evaluation tab of the event details screen: it inflates fragment_evaluate as its root view and
 * loads nothing, since initData is empty.
 */
package com.ellalio.gongwan.mygw.fragment.EventDetailsFragment;

import android.view.View;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseFragment;

/**
 * 晚趣详情---评价
 */
public class EvaluateFragment extends BaseFragment {

    @Override
    public View initView() {
        view = View.inflate(activity, R.layout.fragment_evaluate, null);
        return view;
    }

    @Override
    public void initData() {

    }
}
