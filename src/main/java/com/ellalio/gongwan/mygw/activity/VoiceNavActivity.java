/*
 * Shows the activity_voice_nav layout and binds its seven views through ButterKnife in onCreate.
 * It then calls initData, which has no statements, so no view gets content, listeners or state
 * from this class.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;

public class VoiceNavActivity extends BaseActivity {

    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.iv_vn)
    ImageView ivVn;
    @Bind(R.id.voiceCoontrol)
    ImageView voiceCoontrol;
    @Bind(R.id.sb)
    SeekBar sb;
    @Bind(R.id.voiceTime)
    TextView voiceTime;
    @Bind(R.id.voiceIntro)
    TextView voiceIntro;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_nav);
        // The bind call must follow setContentView, since every bound id is looked up in the
        // layout set there.
        ButterKnife.bind(this);
        initData();

    }

    private void initData() {

    }
}
