/*
 * Settings screen with a back control, three rows that open SCActivity, AboutGWActivity and
 * AlterPwdActivity, and a logout button. onCreate looks up the views, sets the title and registers
 * this activity as the click listener for all five views, in that order. onClick sends each view
 * id to its action. Logout clears the saved login data through SPUtils, logs out of EMClient, sets
 * a flag on MyApp and starts MainActivity.
 */
package com.ellalio.gongwan.mygw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.MainActivity;
import com.ellalio.gongwan.mygw.MyApp;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

public class SettingsActivity extends BaseActivity implements View.OnClickListener{


    private ImageButton imgbtn_back;
    private TextView txt_title;
    private RelativeLayout rv_me_sc,rv_me_about,rv_me_alterPwd;
    private Button bt_exit;
    /**
     * Assigned in onCreate, so it is set before any click or logout callback logs with it.
     */
    private String TAG;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG=getClass().getName();
        setContentView(R.layout.activity_settings);
        // Must run first, because initData and initClick use the fields it fills. Calling them
        // earlier would hit null views.
        initView();
        initData();
        initClick();
    }

    /**
     * One listener serves all five views. The switch in onClick picks the action by id.
     */
    private void initClick() {
        imgbtn_back.setOnClickListener(this);
        rv_me_sc.setOnClickListener(this);
        rv_me_about.setOnClickListener(this);
        rv_me_alterPwd.setOnClickListener(this);
        bt_exit.setOnClickListener(this);
    }

    private void initData() {
        txt_title.setText("设置");
    }

    private void initView() {
        imgbtn_back= (ImageButton) findViewById(R.id.imgbtn_back);
        txt_title= (TextView) findViewById(R.id.txt_title);
        rv_me_sc= (RelativeLayout) findViewById(R.id.rv_me_sc);
        rv_me_about= (RelativeLayout) findViewById(R.id.rv_me_about);
        rv_me_alterPwd= (RelativeLayout) findViewById(R.id.rv_me_alterPwd);
        bt_exit= (Button) findViewById(R.id.bt_exit);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The back control closes this screen and opens MainActivity with "int" set to 0 in
            // the extras.
            case R.id.imgbtn_back:
                finish();
                Bundle intent = new Bundle();
                intent.putInt("int", 0);
                openActivity(MainActivity.class, intent);
                break;
            case R.id.rv_me_sc:
                openActivity(SCActivity.class);
                break;
            case R.id.rv_me_about:
                openActivity(AboutGWActivity.class);
                break;
            case R.id.rv_me_alterPwd:
                openActivity(AlterPwdActivity.class);
                break;
            case R.id.bt_exit:
                // Clears the saved phone and pwd, marks log_in as false and resets "user" to "1".
                // "1" is the same default the edit screens pass when they read "user".
                SPUtils.put(this, "phone", "");
                SPUtils.put(this, "pwd", "");
                SPUtils.put(getApplication(), "log_in", false);
                SPUtils.put(getApplication(), "user", "1");
                // logout runs in the background. Its callbacks only log, so the lines after it run
                // at once, and MainActivity starts before the outcome is known.
                EMClient.getInstance().logout(true, new EMCallBack() {

                    @Override
                    public void onSuccess() {
                        Log.i(TAG, "环信退出onSuccess");
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.i(TAG, "环信退出onError" + message);

                    }
                });
                MyApp myApp = (MyApp) getApplication();
                // The flag is set before startActivity, so it already reads true when the new
                // MainActivity is created.
                myApp.isOut = true;
                // Carries the same "int" 0 extra as the back path. Unlike the back path, finish is
                // not called here.
                Intent intent1 = new Intent(this, MainActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putInt("int", 0);
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
        }
    }
}
