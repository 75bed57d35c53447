/*
 * Shows the ad page at the "haUrl" extra, and on every finish, including back, opens MainActivity
 * first.
 */
package com.ellalio.gongwan.mygw.activity;

import com.ellalio.gongwan.mygw.MainActivity;

/**
 * 启动广告网页：附加数据 haUrl；启动页已关闭，离开广告后进入主页
 */
public class AdsWebActivity extends WebActivity {

    @Override
    protected String url() {
        return getIntent().getExtras().getString("haUrl");
    }

    @Override
    public void finish() {
        openActivity(MainActivity.class);
        super.finish();
    }
}
