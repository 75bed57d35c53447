/*
 * Shows the about screen. onCreate sets the title, shows the app's version name and reads the
 * stored user's image path. A click then opens the details screen, shares an invite built from
 * that image path, or closes the screen.
 */
package com.ellalio.gongwan.mygw.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.LoginBean;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.ellalio.gongwan.mygw.utils.ShareUtils;

public class AboutGWActivity extends BaseActivity {

    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.rv_aboutgw_about)
    RelativeLayout rvAboutgwAbout;
    @Bind(R.id.rv_aboutgw_share)
    RelativeLayout rvAboutgwShare;
    @Bind(R.id.versions)
    TextView versions;
    /**
     * Stays empty unless the stored user parses; sharing appends it to the image base address as
     * is.
     */
    String img = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutgw);
        ButterKnife.bind(this);
        txtTitle.setText("关于共玩");
        PackageManager pm = getPackageManager();
        PackageInfo pInfo;
        // The version is set before the user JSON is parsed, so it still shows if parsing fails.
        // With no stored user the fallback "1" is not a JSON object, Gson throws, and the catch
        // leaves img empty.
        try {
            pInfo = pm.getPackageInfo(getPackageName(), 0);
            versions.setText(pInfo.versionName);
            img = new Gson().fromJson(SPUtils.getString(
                    getApplication(), "user", "1"), LoginBean.class).getArr().getuImg();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.rv_aboutgw_about, R.id.rv_aboutgw_share, R.id.imgbtn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_aboutgw_about:
                openActivity(AboutGWDetailsActivity.class);
                break;
            case R.id.rv_aboutgw_share:
                // Uses img as it is now, so with no user image the shared picture address is only
                // the base address.
                ShareUtils.share("http://api.example/" + img, "http://share.example/index.php/Home/Share/register", "邀请好友注册", AboutGWActivity.this);
                break;
            case R.id.imgbtn_back:
                finish();
                break;
        }
    }
}
