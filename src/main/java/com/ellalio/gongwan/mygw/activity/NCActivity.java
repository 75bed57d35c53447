/*
 * A message center menu that opens either the official notice list or the dynamic notice list.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;

/**
 * 消息中心：官方公告、动态通知
 */
public class NCActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nc);
        ((TextView) findViewById(R.id.txt_title)).setText("消息");
        findViewById(R.id.imgbtn_back).setOnClickListener(this);
        findViewById(R.id.tv_nc_official).setOnClickListener(this);
        findViewById(R.id.tv_nc_dynamic).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each target opens on top of this page without finishing it, so back returns here,
            // unlike the publish menu.
            case R.id.tv_nc_official:
                openActivity(NCOfficialActivity.class);
                break;
            case R.id.tv_nc_dynamic:
                openActivity(NCRActivity.class);
                break;
            case R.id.imgbtn_back:
                finish();
                break;
        }
    }
}
