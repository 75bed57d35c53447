/*
 * Runs the login screen: it checks that phone and password are filled in, posts them with any
 * stored token to the server, and on success saves the session to preferences, opens MainActivity
 * and then signs in to the Hyphenate chat service. onCreate must call initView before initClick,
 * because the listeners go onto views that initView looks up. The server reply comes through the
 * LoginCallback, and the chat login result is only logged. Register and reset-password links close
 * this screen after starting their own.
 */
package com.ellalio.gongwan.mygw.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.MainActivity;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.LoginBean;
import com.ellalio.gongwan.mygw.calback.LoginCallback;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.ellalio.gongwan.mygw.view.LineEditText;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class LogInActivity extends BaseActivity implements View.OnClickListener {
    private Button bt_login;
    private TextView register, pwa,txt_title;
    /**
     * Holds the runtime class name and tags every log line in this class.
     */
    private String TAG = getClass().getName();
    private LineEditText etLoginPhone, etLoginPwd;
    private ImageButton imgbtn_back;
    private long exitTime = 0;
    /**
     * Starts as a fixed account, and a successful server login overwrites it with the entered
     * phone number just before the chat login reads it.
     */
    private String HX_NAME = "10000000000";
    /**
     * Used unchanged as the chat password for every user; only the account name changes per login.
     */
    private String HX_PWD = "YOUR_HX_PASSWORD";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Order matters: initClick dereferences bt_login, register and pwa, which stay null until
        // initView assigns them.
        initView();
        initClick();
    }

    private void initClick() {
        bt_login.setOnClickListener(this);
        register.setOnClickListener(this);
        pwa.setOnClickListener(this);
    }

    private void initView() {
        bt_login = (Button) findViewById(R.id.bt_login);
        etLoginPhone = (LineEditText) findViewById(R.id.etLoginPhone);
        etLoginPwd = (LineEditText) findViewById(R.id.etLoginPwd);
        register = (TextView) findViewById(R.id.register);
        pwa = (TextView) findViewById(R.id.pwd);
        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_title.setText("登录");
        imgbtn_back= (ImageButton) findViewById(R.id.imgbtn_back);
        imgbtn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The underline takes the highlight color while the phone field has focus and returns to
        // black when it loses focus; the password field below works the same way.
        etLoginPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    Log.i(TAG, "手机号获取焦点");
                    etLoginPhone.setLineColor(Color.parseColor("#ec5353"));
                } else {
                    etLoginPhone.setLineColor(Color.BLACK);
                }
            }
        });
        etLoginPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    etLoginPwd.setLineColor(Color.parseColor("#ec5353"));
                } else {
                    etLoginPwd.setLineColor(Color.BLACK);
                }
            }
        });
    }


    /**
     * Called only from the login button once both fields are non-empty. It sends the phone and
     * password as typed, with no trimming, so surrounding spaces reach the server.
     */
    private void requestData() {
        String url = "https://api.example/index.php/Home/Login/login";
        OkHttpUtils.post()
                .url(url)
                .addParams("userToken", (String) SPUtils.get(getApplication(), "userToken", ""))
                .addParams("phone", etLoginPhone.getText().toString())
                .addParams("pwd", etLoginPwd.getText().toString())
                .build()
                .execute(new LoginCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError: fail:" + e.getMessage());
                        setToast("网络错误，登录失败");
                    }

                    @Override
                    public void onResponse(final LoginBean response, int id) {
                        // A value of exactly "1" counts as success; any other value leaves all
                        // preferences untouched and only shows the server message.
                        if (response.getDate().equals("1")) {
                            HX_NAME = etLoginPhone.getText().toString();
                            Gson gs = new Gson();
                            String user = gs.toJson(response);
                            // The whole response is saved as JSON under "user", beside separate
                            // keys for token, uid, nickname and the log_in flag, so other screens
                            // can read single fields without parsing.
                            SPUtils.put(getApplication(), "user", user);
                            SPUtils.put(getApplication(), "userToken", response.getArr().getToken());
                            SPUtils.put(getApplication(), "uid", response.getArr().getUid());
                            SPUtils.put(getApplication(), "log_in", true);
                            SPUtils.put(getApplication(), "nickname", response.getArr().getNickname());
                            SPUtils.put(getApplication(), "sex", response.getArr().getNickname());
                            // finish() only schedules this activity to close, so everything after
                            // it in this callback still runs, including the saves and chat login
                            // below.
                            finish();
                            Bundle bundle = new Bundle();
                            // MainActivity receives "int" = 0 in its bundle.
                            bundle.putInt("int", 0);
                            openActivity(MainActivity.class, bundle);
                            SPUtils.put(LogInActivity.this, "phone", etLoginPhone.getText().toString());
                            SPUtils.put(LogInActivity.this, "pwd", etLoginPwd.getText().toString());
                            setToast(response.getMsg());
                            Log.i(TAG,"环信账号"+HX_NAME);
                            // The chat login runs after the server session is already saved, and a
                            // chat failure is only logged, so the user stays logged in to the app
                            // either way.
                            EMClient.getInstance().login(HX_NAME, HX_PWD, new EMCallBack() {
                                @Override
                                public void onSuccess() {
                                    Log.i(TAG,"登录环信成功");
                                }

                                @Override
                                public void onError(int i, String s) {
                                    Log.i(TAG,"登录环信失败"+s);
                                }

                                @Override
                                public void onProgress(int i, String s) {

                                }
                            });
                        } else {
                            setToast(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_login:
                // The phone is checked first, so with both fields empty only the phone message
                // shows and no request is sent.
                if (TextUtils.isEmpty(etLoginPhone.getText().toString())) {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                    break;
                } else if (TextUtils.isEmpty(etLoginPwd.getText().toString())) {
                    Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    requestData();
                    break;
                }
            case R.id.register:
                // Both links finish this screen after starting the next one, so Back from there
                // does not return here.
                Intent i = new Intent(this, RegisterActivity.class);
                startActivity(i);
                finish();
                break;
            case R.id.pwd:
                Intent intent = new Intent(this, ResetPwdActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }
}
