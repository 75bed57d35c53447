/*
 * Displays a problem's text, passed in the intent extra "content", under a fixed title, with a
 * back button that closes the screen.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;

public class ProblemDetailsActivity extends BaseActivity implements View.OnClickListener {
private ImageButton imgbtn_back;
private TextView content,txt_title;
private String contentS="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_details);
        // Launching without extras throws here. A missing key yields null, which the TextView
        // shows as empty text.
        contentS=getIntent().getExtras().getString("content");
        initView();
        initClick();
    }

    private void initClick() {
        imgbtn_back.setOnClickListener(this);
    }

    private void initView() {
        imgbtn_back= (ImageButton) findViewById(R.id.imgbtn_back);
        txt_title= (TextView) findViewById(R.id.txt_title);
        content= (TextView) findViewById(R.id.content);
        txt_title.setText("问题详情");
        content= (TextView) findViewById(R.id.content);
        content.setText(contentS);
    }


    /**
     * Only the back button is registered, so its id is the sole case handled.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imgbtn_back:
                finish();
                break;
        }
    }
}
