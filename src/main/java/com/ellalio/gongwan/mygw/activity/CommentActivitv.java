/*
 * Lets the user write and post a comment on an item whose id arrives in the launching intent. The
 * intent's "type" extra picks the request: when it equals HD (1) the text goes to evaluate_add as
 * "eComment" with the id as "aid", and any other value sends it to place_evaluate as "peComment"
 * with the id as "pid". Both requests include the stored uid and token. Both parse the JSON reply
 * the same way, showing the server's "msg" and closing the screen only when "state" is "1".
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentActivitv extends BaseActivity implements View.OnClickListener {
    private TextView txt_title;
    private ImageButton imgbtn_back;
    private EditText nei_rong;
    private TextView imgbtn_finish;
    private String TAG;
    private String id;
    /**
     * TYPE is compared with HD alone; every other type value takes the place_evaluate path.
     */
    private int HD=1;
    private int MP=0;
    private int TYPE=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitv_comment);
        // getExtras() returns null when the intent has no extras, so callers must supply them; a
        // missing "type" reads as 0.
        TYPE  = getIntent().getExtras().getInt("type");
        id= getIntent().getExtras().getString("id");
        oid= getIntent().getExtras().getString("oid");
        TAG=getClass().getName();
        initView();
        initClick();
    }

    private void initClick() {
        imgbtn_back.setOnClickListener(this);
        imgbtn_finish.setOnClickListener(this);
    }
    private String oid="";
    private void initView() {
        txt_title = (TextView) findViewById(R.id.txt_title);
        imgbtn_back = (ImageButton) findViewById(R.id.imgbtn_back);
        imgbtn_finish = (TextView) findViewById(R.id.imgbtn_finish);
        // The finish control is shown here and relabelled as the publish button, so it serves as
        // the submit action on this screen.
        imgbtn_finish.setVisibility(View.VISIBLE);
        nei_rong = (EditText) findViewById(R.id.nei_rong);
        txt_title.setText("评论");
        imgbtn_finish.setText("发表");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.imgbtn_finish:
                // An empty comment only shows a prompt; break stops the switch before any request
                // is built.
                if(TextUtils.isEmpty(nei_rong.getText())){
                    setToast("请输入内容");
                    break;
                }
                if(TYPE==HD) {
                    evaluate_add(id,nei_rong.getText().toString());
                }else{
                    place_evaluate(id,nei_rong.getText().toString());
                }
                break;
        }
    }
    /**
     * Posts a comment for pid with uid and token from SPUtils, which fall back to "" when nothing
     * is stored.
     */
    private void place_evaluate(final String pid, final String peComment){
        String url ="https://api.appserver.example/index.php/Home/User/place_evaluate";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("uid", SPUtils.getString(this, "uid",""))
                .addParams("token", SPUtils.getString(this, "userToken",""))
                .addParams("pid", pid)
                .addParams("peComment", peComment)
                .build()
                .execute(new Callback<String>() {

                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {

                        // Reads the raw body text, which onResponse then parses as JSON.
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError" + e.getMessage());
                        setToast("网络请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "onResponse" + response);
                        try {
                            JSONObject object=new JSONObject(response);
                            // A reply without "state" or "msg" throws JSONException and shows the
                            // parse-failure toast instead.
                            if(object.getString("state").equals("1")){
                                setToast(object.getString("msg"));
                                finish();
                            }else{
                                setToast(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            setToast("数据解析失败");
                        }
                    }
                });
    }

    /**
     * Mirrors place_evaluate, except the id goes as "aid" and the text as "eComment" to a
     * different endpoint; the reply handling is the same.
     */
    private void evaluate_add(final String aid, final String peComment) {
        String url = "https://api.appserver.example/index.php/Home/User/evaluate_add";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("uid", SPUtils.getString(this, "uid", ""))
                .addParams("token", SPUtils.getString(this, "userToken", ""))
                .addParams("aid", aid)
                .addParams("eComment", peComment)
                .build()
                .execute(new Callback<String>() {

                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {

                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError" + e.getMessage());
                        setToast("网络请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "onResponse" + response);
                        try {
                            JSONObject object=new JSONObject(response);
                            // As with place_evaluate, only state "1" finishes the activity; other
                            // states keep the text so the user can resend.
                            if(object.getString("state").equals("1")){
                                setToast(object.getString("msg"));
                                finish();
                            }else{
                                setToast(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            setToast("数据解析失败");
                        }
                    }
                });
    }
}
