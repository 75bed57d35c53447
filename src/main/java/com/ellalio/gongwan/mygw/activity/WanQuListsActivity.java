/*
 * Shows a two-column grid of recommended places taken from a serialized WanQuBean, which arrives
 * as the "recommend" intent extra. onCreate binds the views and sets the title, then initData
 * reads the bean and initAdapter attaches the adapter and layout manager. Tapping an item opens
 * WanQuDetailActivity with that item's pid, and the back button closes the screen.
 */
package com.ellalio.gongwan.mygw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.adapter.WanQuListsAdapter;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.WanQuBean;

public class WanQuListsActivity extends BaseActivity {
    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.rv_wanqu_lists)
    RecyclerView rvWanquLists;
    private WanQuBean wanqubean;
    private String TAG = getClass().getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wanqu_lists);
        ButterKnife.bind(this);
        txtTitle.setText("玩区列表");
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // The cast assumes the extra under "recommend" is a WanQuBean.
        wanqubean = (WanQuBean) intent.getSerializableExtra("recommend");
        Log.i(TAG, "initData:RecommendBean:" + wanqubean.getRecommend().get(0).getPName());
        initAdapter();
    }

    private void initAdapter() {
        // The adapter and the click handler both read wanqubean.getRecommend(), so a click
        // position indexes the same list the grid shows.
        WanQuListsAdapter wanquListsAdapter = new WanQuListsAdapter(getApplication(),wanqubean.getRecommend());
        // A span count of 2 lays the items out two per row: items 0 and 1 form the first row,
        // items 2 and 3 the second.
        GridLayoutManager layoutManager= new GridLayoutManager(getApplication(),2);
        rvWanquLists.setLayoutManager(layoutManager);
        rvWanquLists.setAdapter(wanquListsAdapter);
        wanquListsAdapter.setOnItemClickListener(new WanQuListsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Only the pid is passed on. For example, tapping position 3 sends the fourth
                // recommended item's pid under the key "pid".
                bundle.putString("pid",wanqubean.getRecommend().get(position).getPid());
                openActivity(WanQuDetailActivity.class,bundle);
            }
        });
    }

    @OnClick(R.id.imgbtn_back)
    public void onViewClicked() {
        finish();
    }
}
