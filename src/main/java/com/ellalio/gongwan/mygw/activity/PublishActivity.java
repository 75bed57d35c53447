/*
 * Publish menu with three targets: event, play area and funny picture. Any click, including the
 * close icon, ends the menu.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.view.View;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;

/**
 * 发布菜单（主页"+"）：发布活动、发布玩区、发布趣图
 */
public class PublishActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        findViewById(R.id.tv_publish_event).setOnClickListener(this);
        findViewById(R.id.tv_publish_wanqu).setOnClickListener(this);
        findViewById(R.id.tv_publish_funny).setOnClickListener(this);
        findViewById(R.id.iv_publish_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_publish_event:
                openActivity(EventPublishActivity.class);
                break;
            case R.id.tv_publish_wanqu:
                openActivity(WanQuPublishActivity.class);
                break;
            case R.id.tv_publish_funny:
                openActivity(PublishFunny.class);
                break;
        }
        // Runs after every click. The chosen page is opened first and the menu then closes, so
        // back from a publish page skips this menu. The close icon only reaches this line.
        finish();
    }
}
