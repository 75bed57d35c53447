/*
 * Shows the notification-details screen: onCreate inflates the layout, binds the views, sets the
 * title, shows the share button and fills a vertical RecyclerView. The list data is built locally
 * in initAdapter as the integers 0 to 3, so the list holds four rows and no network request is
 * made. Clicks on back and share both arrive at onViewClicked, which branches on the view id.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.adapter.NCRDetialsAdapter;
import com.ellalio.gongwan.mygw.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：动态详情
 */

public class NCRDetailsActivity extends BaseActivity {

    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;//返回按钮
    @Bind(R.id.txt_title)
    TextView txtTitle;//标题
    @Bind(R.id.imgbtn_share)
    ImageButton imgbtnShare;//分享按钮
    @Bind(R.id.recV_ncr_details)
    RecyclerView recVNcrDetails;//通知动态详情

    private List<Integer> mDatas;//存放评论的集合

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ncr_details);
        // Must follow setContentView and come before any use of the bound fields, since they stay
        // null until this call.
        ButterKnife.bind(this);
        txtTitle.setText("通知详情");
        imgbtnShare.setVisibility(View.VISIBLE);
        initData();
    }

    private void initData(){
        initAdapter();
    }

    private void initAdapter(){
        //数据源
        mDatas = new ArrayList<Integer>();
        // Fills mDatas with 0, 1, 2, 3; the adapter receives this list as its data source.
        for (int i = 0; i < 4; i++)
        {
            mDatas.add(i);
        }
        //指定适配器
        NCRDetialsAdapter ncrDetialsAdapter = new NCRDetialsAdapter(getApplication(),mDatas);
        // A RecyclerView lays out no rows without a layout manager, so one is set alongside the
        // adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplication());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recVNcrDetails.setLayoutManager(layoutManager);
        recVNcrDetails.setAdapter(ncrDetialsAdapter);
    }

    @OnClick({R.id.imgbtn_back, R.id.imgbtn_share})
    public void onViewClicked(View view) {
        // Both bound buttons share this handler; back closes the activity with finish().
        switch (view.getId()) {
            case R.id.imgbtn_back://返回
                finish();
                break;
            case R.id.imgbtn_share://分享
                break;
        }
    }
}
