/*
 * Shows the details page with a fixed title and the installed app's version name, and closes on
 * the back button.
 */
package com.ellalio.gongwan.mygw.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;

public class AboutGWDetailsActivity extends BaseActivity {


    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.textView10)
    TextView textView10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutgw_details);
        ButterKnife.bind(this);
        txtTitle.setText("走进共玩");
        PackageManager pm = getPackageManager();
        PackageInfo pInfo;
        try {
            pInfo = pm.getPackageInfo(getPackageName(), 0);
            textView10.setText(pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.imgbtn_back)
    public void onViewClicked() {
        finish();
    }
}
