/*
 * Runs the phone-number sign-up screen: the user requests an SMS verification code, enters it with
 * a password typed twice, and submits. Tapping the code button starts a 60-second countdown on a
 * background Timer. Its ticks are handed to the Handler han, so the button text changes on the
 * main thread, while questGetCode posts the phone number and keeps the vid the server returns.
 * onViewClicked validates the inputs, and RequestBundle posts the phone, password, code and that
 * vid; on state "1" the returned user data is saved through SPUtils and the next screen opens. A
 * failed code request, the end of the countdown and onDestroy all stop it through clearTimer.
 */
package com.ellalio.gongwan.mygw.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.RegisterBean;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机号注册
 */
public class RegisterActivity extends BaseActivity {

    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.code)
    TextView code;
    @Bind(R.id.ll3)
    LinearLayout ll3;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.btn_finish)
    Button btnFinish;
    @Bind(R.id.et_pwd1)
    EditText etPwd1;
    /**
     * Id returned by the code request and sent back with the registration; it keeps its initial
     * value until a code response is parsed.
     */
    private String vid = "";
    @Bind(R.id.txt_title)
    TextView txtTitle;

    @Bind(R.id.tv_clause)
    TextView tv_clause;

    public static String TAG = "RegisterActivity";
    private final String TIME = "time";
    private final String CTIME = "ctime";
    /**
     * Milliseconds left in the countdown; initTimer sets it and only han decrements it, on the
     * main thread.
     */
    private long time;
    private Timer ts;
    private TimerTask tt;
    private String mToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        txtTitle.setText("注册");
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        initData();
        //声明一个意图打开服务条款界面
        tv_clause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://api.portal.example/index.php/Home/Login/user_agreement");
                intent.setData(content_url);
                startActivity(intent);
            }
        });

    }

    private void initData() {
        initListener();
    }

    private void initListener() {
    }

    /**
     * Countdown length in milliseconds; 60000 gives ticks showing 60 down to 0 seconds.
     */
    private long lenght = 60000;
    private String textafter = "秒";
    private String textbefore = "重新获取";


    /**
     * Shared handler for the three views the binder registers, told apart by id.
     */
    @OnClick({R.id.imgbtn_back, R.id.code, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.code:   //获取验证码
                // 判断手机号
                String mPhone1 = etPhone.getText().toString().trim();
                // An empty or all-blank number stops here, before the countdown starts or any
                // request is sent.
                if (TextUtils.isEmpty(mPhone1)) {
                    setToast("手机号码为空！");
                    break;
                }

                String mPhone2 = etPhone.getText().toString().trim();
                questGetCode(mPhone2);
                break;
            case R.id.btn_finish:  //确定
                // 判断手机号
                String mPhone = etPhone.getText().toString().trim();
                // 判断验证码
                String mCode = etCode.getText().toString().trim();
                //判断密码
                String pwd = etPwd.getText().toString().trim();
                String pwd1 = etPwd1.getText().toString();
                // The checks run in order, and the first failure shows its message and leaves the
                // switch, so each tap shows at most one message.
                if (TextUtils.isEmpty(mPhone)) {
                    setToast("手机号码为空！");
                    break;
                }
                if (TextUtils.isEmpty(mCode)) {
                    setToast("验证码为空！");
                    break;
                }
                if (TextUtils.isEmpty(pwd)) {
                    setToast("请输入密码！");
                    break;
                }
                // The comparison uses untrimmed text on both sides, so trailing spaces must match
                // too; a password of only spaces has already failed the trimmed emptiness check
                // above.
                if (!etPwd.getText().toString().equals(pwd1)) {
                    setToast("两次输入的密码不一致！");
                    break;
                }


                //注册请求
                RequestBundle(mPhone, mCode, vid);
                break;
        }
    }

    /**
     * Posts the registration form; the password sent is the raw text of etPwd, not the trimmed
     * value checked in onViewClicked.
     */
    private void RequestBundle(String phone, String code, String vid) {
        String url = "https://api.backend.example/index.php/Home/Login/register";
        OkHttpUtils.post()
                .url(url)
                .addParams("phone", phone)
                .addParams("pwd", etPwd.getText().toString())
                .addParams("vVerify", code)
                .addParams("vid", vid)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        setToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A state of "1" means success; any other value shows the server's msg and
                        // keeps the user on this screen.
                        RegisterBean loginBean = new Gson().fromJson(response, RegisterBean.class);
                        if (loginBean.getState().equals("1")) {
                            // Marks the user as logged in and saves the raw response plus the
                            // token, uid and nickname fields in preferences, then moves to
                            // PerfectMessageActivity and closes this screen.
                            SPUtils.put(getApplication(), "log_in", true);
                            SPUtils.put(getApplication(), "user", response);
                            SPUtils.put(getApplication(), "userToken", loginBean.getArr().getToken());
                            SPUtils.put(getApplication(), "uid", loginBean.getArr().getUid());
                            SPUtils.put(getApplication(), "nickname", loginBean.getArr().getNickname());
                            SPUtils.put(getApplication(), "sex", loginBean.getArr().getNickname());
                            setToast(loginBean.getMsg());
                            Intent intent = new Intent(RegisterActivity.this, PerfectMessageActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            setToast(loginBean.getMsg());
                        }
                    }
                });

    }


    /**
     * The countdown starts before the request is sent, so the button is locked at once; scheduling
     * with delay 0 and period 1000 fires the first tick immediately and then one every second.
     */
    private void questGetCode(String phone) {
        code.setClickable(false);
        initTimer();
        // Shows the full length until the first tick arrives, e.g. 60000 / 1000 gives 60 followed
        // by the seconds suffix.
        code.setText(time / 1000 + textafter);
        code.setEnabled(false);
        ts.schedule(tt, 0, 1000);

        String url = "https://api.backend.example/index.php/Home/Login/code";
        OkHttpUtils.post()
                .url(url)
                .addParams("phone", phone)
                .addParams("userToken", (String) SPUtils.get(this, "userToken", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        setToast("获取验证码失败");
                        // Cancelling the timer is not enough on its own: ticks already queued in
                        // han would still write a seconds value over the reset label, so message 1
                        // is removed too.
                        clearTimer();
                        han.removeMessages(1);
                        code.setText(textbefore);
                        code.setEnabled(true);
                        code.setClickable(true);

                    }


                    @Override
                    public void onResponse(String response, int id) {

                        Log.i(TAG, "" + response);
                        JSONObject jsonObject;
                        // data starts empty, so a response that is not JSON or lacks state falls
                        // into the failure branch below.
                        String data = "";
                        try {
                            jsonObject = new JSONObject(response);
                            data = jsonObject.getString("state");
                            vid = jsonObject.getString("vid");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Only state "1" keeps the countdown running; any other value resets the
                        // button the same way onError does.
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
     * 初始化计时器
     */

    private void initTimer() {
        // A new Timer and TimerTask are built each time, because java.util.Timer and TimerTask
        // cannot be scheduled again after cancel.
        time = lenght;
        ts = new Timer();
        tt = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, so it only posts message 1 and leaves all
                // view updates to han.
                han.sendEmptyMessage(1);

            }
        };


    }


    /**
     * Created as a field while the activity is constructed, so it is bound to the main looper and
     * its handleMessage may touch code.
     */
    Handler han = new Handler() {
        @SuppressLint("NewApi")
        public void handleMessage(Message msg) {
            // Shows the value before decrementing: starting from 60000, the ticks display 60, 59
            // and so on down to 0. After the tick that shows 0, time becomes -1000, so that same
            // tick re-enables and relabels the button.
            code.setText(time / 1000 + textafter);
            time -= 1000;
            if (time < 0) {
                code.setEnabled(true);
                code.setClickable(true);
                code.setText(textbefore);
                clearTimer();
            }
        }
    };

    /**
     * 清除计时器
     */

    private void clearTimer() {
        // Each field is null-checked, so calling this twice or before any countdown does nothing.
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
    protected void onDestroy() {
        // Stops the timer and drops pending ticks so han does not update views after the activity
        // is gone.
        clearTimer();
        han.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
