/*
 * Lets the user change their nickname on the server and in the user record stored locally. A
 * finish click with non-empty text calls requestData. requestData reads the "user" JSON through
 * SPUtils and posts token, uid and nickname. When the reply's "state" is "1", it saves the new
 * nickname into that record under "user" and closes the screen. A different state only shows the
 * server's message. The back control closes the screen without sending.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.ellalio.gongwan.mygw.calback.SetNickNameCallback;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SetNicknameActivity extends BaseActivity {


    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    /**
     * The finish control is bound as a TextView. The layout element must be of that type for the
     * cast in the binder to succeed.
     */
    @Bind(R.id.imgbtn_finish)
    TextView imgbtnFinish;
    @Bind(R.id.et_nickname)
    EditText etNickname;
    private String TAG = getClass().getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setnickname);
        // Binding must follow setContentView, or no view ids can be found. It must also come
        // before the next two lines, which use bound fields.
        ButterKnife.bind(this);
        txtTitle.setText("昵称");
        imgbtnFinish.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.imgbtn_back, R.id.imgbtn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.imgbtn_finish:
                // The check is for emptiness only, so " " or a very long nickname is sent as
                // typed.
                if (TextUtils.isEmpty(etNickname.getText().toString())) {
                    setToast("请输入内容");
                } else {
                    requestData();
                }

                break;
        }
    }

    private void requestData() {
        String json = SPUtils.getString(getApplication(), "user", "1");
        Gson gson = new Gson();
        // The stored record provides the uid for the request. It is also the object that gets the
        // new nickname and is saved back, so its other fields keep their stored values.
        final LoginBean loginBean = gson.fromJson(json, LoginBean.class);
        String url = "https://api.sample.example/index.php/Home/User/nickname";
        // Logs the separate "uid" entry beside the record's uid, which lets the two be compared in
        // the log.
        Log.i(TAG, SPUtils.get(getApplication(), "uid", "c") + "UID" + loginBean.getArr().getUid());
        OkHttpUtils
                .post()
                .url(url)
                .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))
                .addParams("uid", loginBean.getArr().getUid())
                .addParams("nickname", etNickname.getText().toString())
                .build()
                .execute(new SetNickNameCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError: fail");
                        // A network failure only shows a toast. The stored record and the screen
                        // stay as they were.
                        setToast("网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "onResponse: response" + response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            String date = jsonObject.getString("state");
                            String msg = jsonObject.getString("msg");
                            // The comparison is on text. getString returns "1" for both
                            // {"state":"1"} and {"state":1}, and either one leads to the save.
                            if (date.equals("1")) {
                                setToast(msg);
                                // The nickname is read from the field again here. The saved value
                                // is whatever the field holds when the reply arrives.
                                loginBean.getArr().setNickname(etNickname.getText().toString());
                                Gson gson = new Gson();
                                String json = gson.toJson(loginBean);
                                SPUtils.put(getApplication(), "user", json);//将修改后的数据存到本地
                                finish();
                            } else {
                                setToast(msg);
                            }


                        } catch (JSONException e) {
                            // A missing "state" or "msg" key ends here with a failure message, and the
                            // screen stays open.
                            e.printStackTrace();
                            setToast("修改失败，请稍后重试");
                        }


                    }
                });
    }


}
