/*
 * Shows one order entry with its title, price, browse count and image. Tapping the whole item
 * frame opens the event detail screen with the entry's aid. The entry arrives through the
 * constructor, initData fills the views, and the @OnClick binding routes the frame's clicks to
 * onViewClicked.
 */
package com.ellalio.gongwan.mygw.fragment.scrollFtagment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.EventDetailsActivity;
import com.ellalio.gongwan.mygw.bean.PersonHomePageBean;
import com.ellalio.gongwan.mygw.fragment.ItemFragment;

public class BFragment extends ItemFragment {
    /**
     * The order to show. It is null when the fragment is built with the no-argument constructor,
     * and then initData returns early and aid stays null.
     */
    PersonHomePageBean.OrderBean orderBeanB;
    @Bind(R.id.iv_info_event)
    ImageView ivInfoEvent;
    @Bind(R.id.tv_info_title)
    TextView tvInfoTitle;
    @Bind(R.id.tv_info_money)
    TextView tvInfoMoney;
    @Bind(R.id.tv_info_renshu)
    TextView tvInfoRenshu;
    @Bind(R.id.fl_info_item)
    FrameLayout flInfoItem;
    private String aid;

    public BFragment() {
        super();
    }

    /**
     * Keeps the order in a field, not in the fragment arguments, for initData to read.
     */
    public BFragment(PersonHomePageBean.OrderBean orderBean) {
        super();
        this.orderBeanB = orderBean;
    }

    @Override
    public View initView() {

        view = View.inflate(activity, R.layout.fragment_item, null);

        return view;
    }

    @Override
    public void initData() {
        if (orderBeanB == null) {
            return;
        }
        aid = orderBeanB.getAid();
        tvInfoTitle.setText(orderBeanB.getATitle());
        tvInfoMoney.setText("¥: " +orderBeanB.getPrice());
        tvInfoRenshu.setText(orderBeanB.getBrowse() + "人浏览过");
        // The image path is appended to the fixed server prefix, and Glide loads it asynchronously
        // into ivInfoEvent.
        Glide.with(activity)
                .load("http://api.app.example/" + orderBeanB.getAImg())
                .into(ivInfoEvent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @Bind fields and the @OnClick handler to the root view that super.onCreateView
        // returns.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Runs when fl_info_item is clicked, through the binder's listener. It sends whatever aid
     * initData stored, which is null if initData returned early.
     */
    @OnClick(R.id.fl_info_item)
    public void onViewClicked() {
        Intent intent = new Intent(activity, EventDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("aid", aid);
        Log.i("bundle", "initData: " + aid);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
