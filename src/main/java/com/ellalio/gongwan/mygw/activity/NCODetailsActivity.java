/*
 * Shows a detail screen whose RecyclerView is filled, through NCODetialsAdapter, with a fixed list
 * of four integers. onCreate inflates the layout, binds the views, sets a fixed title, makes the
 * share button visible and then builds the list. onViewClicked receives clicks from both buttons
 * through the binder and closes the screen when back is pressed.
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
import com.ellalio.gongwan.mygw.adapter.NCODetialsAdapter;
import com.ellalio.gongwan.mygw.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class NCODetailsActivity extends BaseActivity {
    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.imgbtn_share)
    ImageButton imgbtnShare;
    @Bind(R.id.recV_nco_details)
    RecyclerView recVNcoDetails;
    private List<Integer> mDatas;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nco_details);
        // Binding must come after setContentView, because the binder looks the ids up in the
        // inflated layout and throws if any of them is missing.
        ButterKnife.bind(this);
        txtTitle.setText("公告详情");
        imgbtnShare.setVisibility(View.VISIBLE);
        initData();
    }

    private void initData() {
        initAdapter();
    }

    private void initAdapter() {
        // The loop adds 0, 1, 2 and 3, so the adapter starts with exactly four items. The list is
        // built anew on each onCreate.
        mDatas = new ArrayList<>();
        for (int i=0; i<4; i++) {
            mDatas.add(i);
        }
        NCODetialsAdapter ncoDetialsAdapter = new NCODetialsAdapter(getApplication(), mDatas);
        LinearLayoutManager lnm = new LinearLayoutManager(getApplication());
        lnm.setOrientation(LinearLayoutManager.VERTICAL);
        recVNcoDetails.setLayoutManager(lnm);
        recVNcoDetails.setAdapter(ncoDetialsAdapter);
    }

    @OnClick({R.id.imgbtn_back, R.id.imgbtn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.imgbtn_share:
                break;
        }
    }
}
