/*
 * Shows one official notice. onCreate binds the views and reads the content_url and time extras
 * put there by NCOfficialActivity. initData then shows the time through DateUtils.getTime1, loads
 * the URL into the WebView and makes the back button close the screen.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.utils.DateUtils;

public class NCOfficialDetailActivity extends BaseActivity {

    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.wb)
    WebView wb;
    @Bind(R.id.time)
    TextView mtime;

    private Bundle bundle;
    private String contentUrl;

    private String time;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nc_offcial_detail);
        ButterKnife.bind(this);
        txtTitle.setText("公告详情");
        bundle = getIntent().getExtras();
        contentUrl = bundle.getString("content_url");
        time = bundle.getString("time");
        initData();
    }

    private void initData() {
        mtime.setText(DateUtils.getTime1(time));
        wb.loadUrl(contentUrl);
        // The binder wires no click for this button, so the listener is set by hand here.
        imgbtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
