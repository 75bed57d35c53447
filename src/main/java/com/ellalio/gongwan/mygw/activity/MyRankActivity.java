/*
 * Shows the user's grade from the "grade" extra. For ordinary users only, it also shows a promote
 * button. The button posts the stored uid and token to the dandyCheck endpoint and toasts the
 * server's "msg", and the page stays open whatever the result.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的等级：附加数据 grade（"0" 普通，"1" 玩主，"2" 审核中）；普通用户可申请晋升玩主
 */
public class MyRankActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rank);
        ((TextView) findViewById(R.id.txt_title)).setText("我的等级");
        findViewById(R.id.imgbtn_back).setOnClickListener(this);
        String grade = getIntent().getExtras().getString("grade");
        ((TextView) findViewById(R.id.tv_grade)).setText("1".equals(grade) ? "玩主" : "2".equals(grade) ? "晋升玩主审核中" : "普通玩伴");
        View promote = findViewById(R.id.btn_promote);
        // Only an exact "0" shows the button, so a null or unknown grade shows the ordinary label
        // with no button.
        promote.setVisibility("0".equals(grade) ? View.VISIBLE : View.GONE);
        promote.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_promote:
                dandyCheck();
                break;
            case R.id.imgbtn_back:
                finish();
                break;
        }
    }

    /**
     * 晋升玩主的认证检查，显示服务器的 msg
     */
    private void dandyCheck() {
        // uid and token default to empty strings when they are not in preferences, and the request
        // is still sent with those empty values.
        OkHttpUtils.post().url("https://api.example/index.php/Home/User/dandyCheck")
                .addParams("uid", SPUtils.getString(this, "uid", ""))
                .addParams("token", SPUtils.getString(this, "userToken", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        setToast("网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A reply that is not JSON or has no "msg" only prints a stack trace, and
                        // no toast appears.
                        try {
                            setToast(new JSONObject(response).getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
