/*
 * Shows the personal-center menu screen. onCreate inflates the layout, binds the annotated views
 * with ButterKnife, then sets the title and shows the back button. Taps on the back button and the
 * four menu rows all arrive at onViewClicked, which branches on the view id to close this screen
 * or open another activity.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

/** 个人中心 */
public class MeActivity extends BaseActivity {
    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.rv_me_login)
    RelativeLayout rvMeLogin;
    @Bind(R.id.rv_me_about)
    RelativeLayout rvMeAbout;
    @Bind(R.id.rv_me_sc)
    RelativeLayout rvMeSc;
    @Bind(R.id.rv_me_settings)
    RelativeLayout rvMeSettings;
    /**
     * Holds the runtime class name and is used as the log tag.
     */
    private String TAG = getClass().getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me);
        // Must follow setContentView, because binding looks up the views in the inflated layout;
        // initView reads the bound fields, so it must come after this call.
        ButterKnife.bind(this);

        initView();
        initData();

    }


    private void initView() {
        txtTitle.setText("个人中心");
        imgbtnBack.setVisibility(View.VISIBLE);
    }

    private void initData() {
        initListener();
    }

    private void initListener() {
    }
    @OnClick({R.id.imgbtn_back, R.id.rv_me_login, R.id.rv_me_about, R.id.rv_me_sc, R.id.rv_me_settings})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.rv_me_login:
                // Opening login also finishes this screen, so backing out of login does not return
                // here; the about, sc and settings rows leave this screen on the stack underneath.
                openActivity(LogInActivity.class);
                finish();
                break;
            case R.id.rv_me_about:
                openActivity(AboutGWActivity.class);
                break;
            case R.id.rv_me_sc:
                openActivity(SCActivity.class);
                break;
            case R.id.rv_me_settings:
                openActivity(SettingsActivity.class);
                break;
            case R.id.bt_exit:
                //退出后初始化
                SPUtils.put(getApplication(), "log_in", false);
                SPUtils.put(getApplication(), "user", "1");
                EMClient.getInstance().logout(true, new EMCallBack() {

                    @Override
                    public void onSuccess() {
                        Log.i(TAG,"环信退出onSuccess");
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.i(TAG,"环信退出onError"+message);
                    }
                });


                break;
        }

    }
}
