/*
 * Lets the user change their height on the server and in the user record stored locally. onCreate
 * binds the views and shows the finish control. A finish click with non-empty text calls height.
 * height reads the "user" JSON through SPUtils and posts token, uid and height. When the reply's
 * "state" is "1", it writes the updated record back under the same key and closes the screen. The
 * back control closes the screen without sending anything.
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

public class SetHeightActivity extends BaseActivity {

    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    /**
     * Declared as a TextView, so the binder's cast needs the imgbtn_finish element in the layout
     * to be a TextView or a subclass of it.
     */
    @Bind(R.id.imgbtn_finish)
    TextView imgbtnFinish;
    @Bind(R.id.et_height)
    EditText etHeight;
    private String TAG = getClass().getName();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setheight);
        // Must run after setContentView and before the next two lines, or txtTitle and
        // imgbtnFinish are still null.
        ButterKnife.bind(this);
        txtTitle.setText("身高");
        imgbtnFinish.setVisibility(View.VISIBLE);

    }

    @OnClick({R.id.imgbtn_back, R.id.imgbtn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.imgbtn_finish:
                // Only an empty field is rejected. Text such as " " or "abc" passes this check and
                // is sent unchanged, because no range or format is checked.
                if (TextUtils.isEmpty(etHeight.getText().toString())) {
                    setToast("请输入内容");
                } else {
                    height(etHeight.getText().toString());

                }

                break;
        }
    }

    private void height(final String height) {
        // The whole stored record is parsed, not just the uid. The callback changes only the
        // height on this same object and serializes it back, so every other stored field keeps its
        // value.
        String json = SPUtils.getString(getApplication(), "user", "1");
        Gson gson = new Gson();
        final LoginBean loginBean = gson.fromJson(json, LoginBean.class);
        String url = "https://api.sample.example/index.php/Home/User/height";
        // Logs the separately stored "uid" entry beside the uid held inside the user record.
        Log.i(TAG, SPUtils.get(getApplication(), "uid", "c") + "UID" + loginBean.getArr().getUid());
        OkHttpUtils
                .post()
                .url(url)
                .addParams("token", (String) SPUtils.get(getApplication(), "userToken", ""))
                .addParams("uid", loginBean.getArr().getUid())
                .addParams("height", height)
                .build()
                .execute(new SetNickNameCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError: fail", e);
                        // On a network failure the stored record is not touched and the screen
                        // stays open for another try.
                        setToast("网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "onResponse: success");
                        Log.i(TAG, "onResponse: response" + response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            String date = jsonObject.getString("state");
                            String msg = jsonObject.getString("msg");
                            // getString turns a JSON number into text, so both {"state":"1"} and
                            // {"state":1} reach the success branch. Any other value, such as "0",
                            // only shows the server's msg.
                            if (date.equals("1")) {
                                // The local copy changes only after the server has accepted the
                                // value. On rejection, local data and server data stay as they
                                // were.
                                loginBean.getArr().setHeight(height);
                                Gson gson = new Gson();
                                String json = gson.toJson(loginBean);
                                SPUtils.put(getApplication(), "user", json);//将修改后的数据存到本地
                                setToast(msg);
                                // Closing comes last, after the record is saved and the server's
                                // message is queued as a toast.
                                finish();
                            } else {
                                setToast(msg);
                            }


                        } catch (JSONException e) {
                            // A missing "state" or "msg" key lands here. A failure message is shown
                            // and the screen stays open.
                            e.printStackTrace();
                            setToast("修改失败，请稍后重试");
                        }


                    }
                });

    }
}
