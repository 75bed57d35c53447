/*
 * Lets the user change their job on the server and in the user record stored locally. A finish
 * click with non-empty text runs requestData. requestData reads the "user" JSON through SPUtils
 * and posts token, vocation and uid. When the reply's "state" is "1", it stores the vocation in
 * the record and saves it back under "user" before closing. The back control closes the screen at
 * once.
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
import com.ellalio.gongwan.mygw.calback.VocationCallback;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SetJobActivity extends BaseActivity {


    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.imgbtn_finish)
    TextView imgbtnFinish;
    @Bind(R.id.et_job)
    EditText etJob;
    private String TAG = getClass().getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks the ids up in it.
        setContentView(R.layout.activity_setjob);
        ButterKnife.bind(this);
        txtTitle.setText("职业");
        imgbtnFinish.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.imgbtn_back, R.id.imgbtn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.imgbtn_finish:
                // Only an empty field blocks the request, so a value of spaces is still sent.
                if (TextUtils.isEmpty(etJob.getText().toString())) {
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
        // The parsed record supplies the uid for the request and is then changed and saved in the
        // callback. Fields this screen does not touch are written back as they were read.
        final LoginBean loginBean = gson.fromJson(json, LoginBean.class);
        String url = "https://api.sample.example/index.php/Home/User/vocation";
        OkHttpUtils.post()
                .url(url)
                .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))
                .addParams("vocation", etJob.getText().toString())
                .addParams("uid", loginBean.getArr().getUid())
                .build().
                execute(new VocationCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError: fail", e);
                        setToast("网络请求失败，请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject jsonObject = null;
                        // state and msg start empty so the code after the try still runs when
                        // parsing fails. A body that is not JSON leaves state "" and shows an
                        // empty toast. {"state":"1"} with no "msg" sets state, leaves msg "", and
                        // still saves and closes.
                        String state = "";
                        String msg = "";
                        try {
                            jsonObject = new JSONObject(response);
                            state = jsonObject.getString("state");
                            msg = jsonObject.getString("msg");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The server's msg is shown both on success and on rejection. Only success
                        // also updates the stored record.
                        if (state.equals("1")) {
                            setToast(msg);
                            // Only the vocation is changed on the loaded record before it is
                            // serialized and saved under the same "user" key that requestData
                            // read.
                            loginBean.getArr().setVocation(etJob.getText().toString());
                            Gson gson = new Gson();
                            String json = gson.toJson(loginBean);
                            SPUtils.put(getApplication(), "user", json);
                            finish();
                        } else {
                            setToast(msg);
                            // The raw response is logged only when the server does not return
                            // "state" "1".
                            Log.i(TAG, response);
                        }

                    }
                });
    }
}
