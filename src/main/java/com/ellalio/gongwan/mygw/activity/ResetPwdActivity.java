/*
 * Runs the forgotten-password screen. Tapping the code button locks it behind a 60-second
 * countdown driven by a background Timer, whose ticks reach the Handler han on the main thread.
 * The same tap posts the phone number to request an SMS code and keeps the vid the server returns.
 * onViewClicked checks the phone, the code and both passwords, then requestData posts them with
 * that vid; on state "1" the user is sent to LogInActivity and this screen closes. clearTimer ends
 * the countdown after a failed code request, when it reaches zero, and in onDestroy.
 */
package com.ellalio.gongwan.mygw.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.calback.XgPwdCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重置密码界面
 */
public class ResetPwdActivity extends BaseActivity {
    /**
     * The tag is the runtime class name and is used when logging server responses.
     */
    private String TAG = getClass().getName();

    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.code)
    Button code;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.et_pwd2)
    EditText etPwd2;
    @Bind(R.id.btn_finish)
    Button btnFinish;
    private TextView demo;
    /**
     * Filled from the code response and sent with the reset request; it stays at its initial value
     * until a code response is parsed.
     */
    private String vid = "";
    @Bind(R.id.txt_title)
    TextView txtTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resetpwd);
        ButterKnife.bind(this);
        txtTitle.setText("重置密码");
        initData();
    }

    private void initData() {
        initListener();
    }

    private void initListener() {
    }

    private final String TIME = "time";
    private final String CTIME = "ctime";
    /**
     * Countdown milliseconds remaining; initTimer sets it and only han decrements it.
     */
    private long time;
    private Timer ts;
    private TimerTask tt;

    /**
     * Reads lenght, a field declared further down; field initializers have run before any click
     * can call this, so the value is already 60000.
     */
    private void initTimer() {
        time = lenght;
        ts = new Timer();
        tt = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread, so it only posts message 1 for han to handle on the
                // main thread.
                han.sendEmptyMessage(1);

            }
        };


    }

    /**
     * Created as a field during construction, so it is bound to the main looper and may update
     * code.
     */
    Handler han = new Handler() {
        @SuppressLint("NewApi")
        public void handleMessage(Message msg) {
            // Display comes before the decrement: from 60000, the first tick shows 60 and the 61st
            // shows 0, after which time is -1000 and the button is reset.
            code.setText(time / 1000 + textafter);
            time -= 1000;
            if (time < 0) {
                code.setText(textbefore);
                clearTimer();
                code.setEnabled(true);
                code.setClickable(true);
            }
        }
    };

    private long lenght = 60000;
    private String textafter = "秒";
    private String textbefore = "重新获取";

    /**
     * 清除计时器
     */

    private void clearTimer() {
        // The null checks make a second call, or a call with no countdown, do nothing; both
        // references are dropped, so initTimer must build new ones.
        if (tt != null) {
            tt.cancel();
            tt = null;
        }
        if (ts != null) {
            ts.cancel();

        }
        ts = null;
    }

    @Override
    public void onDestroy() {
        // Stops the ticks and drops any queued ones so han stops writing to views once the
        // activity is destroyed.
        clearTimer();
        han.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @OnClick({R.id.imgbtn_back, R.id.code, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.code:
                // 判断手机号
                String mPhone1 = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(mPhone1)) {
                    setToast("手机号码空！");
                    break;
                }

                String mPhone2 = etPhone.getText().toString().trim();
                questGetCode(mPhone2);
                break;
            case R.id.btn_finish:
                // These checks test untrimmed text, so a phone field of only spaces passes here,
                // and requestData then sends the trimmed number.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    setToast("请输入手机号");
                } else if (TextUtils.isEmpty(etCode.getText().toString())) {
                    setToast("请输入验证码");
                } else if (TextUtils.isEmpty(etPwd.getText().toString()) || TextUtils.isEmpty(etPwd2.getText().toString())) {
                    setToast("请输入密码");
                } else if (!etPwd.getText().toString().equals(etPwd2.getText().toString())) {
                    setToast("两次密码不一致");
                } else {
                    requestData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Follows the same countdown flow as registration: the button is locked and the first tick
     * fires before the request goes out. Only the phone is posted here, without a userToken.
     */
    private void questGetCode(String phone) {
        code.setClickable(false);
        initTimer();
        code.setText(time / 1000 + textafter);
        code.setEnabled(false);
        ts.schedule(tt, 0, 1000);
        String url = "https://api.backend.example/index.php/Home/Login/forgetCode";
        OkHttpUtils.post()
                .url(url)
                .addParams("phone", phone)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        setToast("获取验证码失败");
                        clearTimer();
                        // Removing message 1 keeps already-queued ticks from writing a seconds
                        // value over the reset label.
                        han.removeMessages(1);
                        code.setText(textbefore);
                        code.setEnabled(true);
                        code.setClickable(true);

                    }


                    @Override
                    public void onResponse(String response, int id) {

                        Log.i(TAG, "" + response);
                        JSONObject jsonObject;
                        // data starts empty, so an unparseable response or one without state is
                        // treated as a failure.
                        String data = "";
                        try {
                            jsonObject = new JSONObject(response);
                            data = jsonObject.getString("state");
                            vid = jsonObject.getString("vid");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (data.equals("1")) {
                            setToast("获取验证码成功");
                        } else {
                            setToast("获取验证码失败");
                            clearTimer();
                            han.removeMessages(1);
                            code.setText(textbefore);
                            code.setEnabled(true);
                            code.setClickable(true);
                        }

                    }
                });

    }

    /**
     * Posts the trimmed phone, the raw password, the vid from the code response and the entered
     * code; onResponse receives the body as a string and parses it itself.
     */
    private void requestData() {
        String url = "https://api.backend.example/index.php/Home/Login/forgetPwd";
        OkHttpUtils.post()
                .url(url)
                .addParams("phone", etPhone.getText().toString().trim())
                .addParams("pwd", etPwd.getText().toString())
                .addParams("vid", vid)
                .addParams("vVerify", etCode.getText().toString())
                .build()
                .execute(new XgPwdCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        setToast("重置密码失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, response);
                        // If the body cannot be parsed, both strings stay empty and the failure
                        // branch shows an empty msg.
                        String data = "";
                        String msg = "";
                        try {
                            JSONObject json = new JSONObject(response);
                            data = json.getString("state");
                            msg = json.getString("msg");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // On success the server's msg is shown with a prompt to log in again, and
                        // the login screen replaces this one.
                        if (data.equals("1")) {
                            setToast(msg + "，请重新登录...");
                            openActivity(LogInActivity.class);
                            finish();
                        } else {
                            setToast(msg);
                        }
                    }
                });
    }
}
