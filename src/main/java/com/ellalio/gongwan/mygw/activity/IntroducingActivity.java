/*
 * Edits the user's signature. The finish button checks that the text box is not empty and posts
 * its content with the stored token and the uid taken from the cached user record. When the server
 * answers state "1", the new text is written into that cached record in SPUtils under "user" and
 * the screen closes. Any other state shows the server's message, and an unparseable reply shows a
 * failure toast.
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

public class IntroducingActivity extends BaseActivity {

    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.imgbtn_finish)
    TextView imgbtnFinish;
    @Bind(R.id.et_signature)
    EditText etSignature;
    private String TAG = this.getClass().getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introducing);
        ButterKnife.bind(this);

        // 设置顶部标题栏的布局
        txtTitle.setText("个性签名");
        imgbtnFinish.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.imgbtn_back, R.id.imgbtn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.imgbtn_finish:

                // An empty field only shows a toast; nothing is sent.
                if (TextUtils.isEmpty(etSignature.getText().toString())) {
                    setToast("请输入内容");
                } else {
                    introduce(etSignature.getText().toString());
                }
                break;
        }
    }

    // 设置个性签名的接口
    private void introduce(final String nickname) {

        //获取到LoginBean对象
        final LoginBean loginBean = new Gson().fromJson(SPUtils.getString(getApplication(), "user", "1"), LoginBean.class);

        //创建URL
        String url = "https://api.app-service.example/index.php/Home/User/introduce";
        // The uid sent below comes from the parsed user record, not from the stored "uid" value;
        // this log prints both side by side.
        Log.i(TAG, (String) SPUtils.get(getApplication(), "uid", "c") + "UID" + loginBean.getArr().getUid());

        //创建OkhttpUrils对象 请求数据
        OkHttpUtils
                .post()
                .url(url)
                .addParams("token", (String) SPUtils.get(getApplication(), "userToken", ""))
                .addParams("uid", loginBean.getArr().getUid())
                .addParams("introduce", nickname)
                .build()
                .execute(new SetNickNameCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError: fail");
                        // The screen stays open, so the same text can be sent again.
                        setToast("网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "onResponse: success");
                        Log.i(TAG, "onResponse: response" + response);
                        JSONObject json;
                        try {
                            // getString throws if state or msg is missing, which lands in the
                            // catch below and shows the failure toast.
                            json = new JSONObject(response);
                            String data = json.getString("state");
                            String msg = json.getString("msg");

                            if (data.equals("1")) {
                                // The cached record changes only after the server accepts. The
                                // Gson round trip writes the whole record back under the same
                                // "user" key, so later reads of that key see the new signature.
                                loginBean.getArr().setIntroduce(nickname);
                                String json1 = new Gson().toJson(loginBean);
                                SPUtils.put(getApplication(), "user", json1);

                                setToast(msg);
                                finish();
                            } else {
                                setToast(msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            setToast("修改失败，请稍后重试");
                        }
                    }
                });
    }
}
