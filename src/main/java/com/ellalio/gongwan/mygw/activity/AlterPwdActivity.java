/*
 * Changes the user's password. The confirm button checks that the current password and both copies
 * of the new one are filled in and that the copies match. It then posts the current and new
 * password with the stored token and uid. When "state" is "1" it prompts a new login and opens
 * LogInActivity; otherwise it shows the server's message.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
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

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.LoginBean;
import com.ellalio.gongwan.mygw.calback.XgPwdCallback;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AlterPwdActivity extends BaseActivity {

    private String TAG = "AlterPwdActivity";

    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.btn_sure)
    Button btnSure;
    @Bind(R.id.pwd)
    EditText pwd;
    @Bind(R.id.pwd1)
    EditText pwd1;
    @Bind(R.id.pwd2)
    EditText pwd2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_pwd);
        ButterKnife.bind(this);
        txtTitle.setText("修改密码");

        initData();
    }

    private void initData() {
    }


    @OnClick({R.id.imgbtn_back, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.btn_sure:
                // All three fields must be non-empty before the copies are compared. An empty
                // field gets the fill-in prompt and a mismatch gets the mismatch prompt; only then
                // is the request sent.
                if (!TextUtils.isEmpty(pwd.getText().toString())
                        && !TextUtils.isEmpty(pwd1.getText().toString())
                        && !TextUtils.isEmpty(pwd2.getText().toString())) {
                    if (!pwd1.getText().toString().equals(pwd2.getText().toString())) {
                        setToast("两次输入新密码不一致");
                    } else {
                        requestData();
                    }
                } else {
                    setToast("请输入内容");
                }
                break;
        }
    }

    private void requestData() {
        String url = "https://api.example/index.php/Home/User/upPwd";
        // uid comes from the stored user JSON, while token is read through SPUtils.get and cast to
        // String.
        String userJson = SPUtils.getString(
                getApplication(), "user", "1");
        LoginBean loginBean = new Gson().fromJson(userJson, LoginBean.class);
        OkHttpUtils
                .post()
                .url(url)
                .addParams("token", ((String) SPUtils.get(getApplication(), "userToken", "")))
                .addParams("pwd", pwd.getText().toString())
                .addParams("newPwd", pwd1.getText().toString())
                .addParams("uid", loginBean.getArr().getUid())
                .build()
                .execute(new XgPwdCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Both default to empty, so a reply that fails to parse counts as failure
                        // and shows the parse-failure text instead of a server message.
                        String data = "";
                        String msg = "";
                        try {
                            JSONObject json = new JSONObject(response);
                            data = json.getString("state");
                            msg = json.getString("msg");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            msg = "数据解析失败";
                        }
                        // On success the session counts as ended: LogInActivity opens and this
                        // screen closes.
                        if (data.equals("1")) {
                            setToast(msg + "，请重新登录...");
                            openActivity(LogInActivity.class);
                            finish();
                        } else {
                            // Failure replies are logged in full before the message is shown.
                            Log.i(TAG, response);
                            setToast(msg);
                        }
                    }
                });
    }
}
