/*
 * Loads the address from url() into a WebView with JavaScript enabled, under a fixed title with a
 * back button. url() reads the "html" extra, and subclasses override it to take the address from
 * another key.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;

/**
 * 网页：加载附加数据 "html" 中的链接（轮播图）
 */
public class WebActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ((TextView) findViewById(R.id.txt_title)).setText("详情");
        findViewById(R.id.imgbtn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView wv = (WebView) findViewById(R.id.wv_web);
        wv.getSettings().setJavaScriptEnabled(true);
        // url() is called during onCreate, so an override can rely only on the intent and not on
        // state set later.
        wv.loadUrl(url());
    }

    protected String url() {
        return getIntent().getExtras().getString("html");
    }
}
