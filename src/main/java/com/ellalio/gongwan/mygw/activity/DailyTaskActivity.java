/*
 * Shows the daily-task screen and keeps its buttons in step with the server. onCreate inflates the
 * layout, initView binds the views and hides the two badge images, and initClick wires the
 * handlers and then fires seven POST requests, each carrying the stored uid and userToken. Each
 * task callback may relabel its own button or toggle a badge. The homepage callback caches the raw
 * reply and records the user's grade, which the bt_huodong handler later reads. Clicks open other
 * screens, post a sign-in, or open a share sheet.
 */
package com.ellalio.gongwan.mygw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.MainActivity;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.HomePageBean;
import com.ellalio.gongwan.mygw.bean.LoginBean;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.mylhyl.circledialog.CircleDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

import onekeyshare.OnekeyShare;
import onekeyshare.ShareContentCustomizeCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the six task buttons; the back button gets its own anonymous
 * listener instead.
 */
public class DailyTaskActivity extends BaseActivity implements View.OnClickListener {


    private TextView txt_title;
    private ImageButton imgbtn_more;
    private ImageButton imgbtn_back;
    private Button bt_sign;
    private Button bt_share;
    private Button bt_video;
    private Button bt_huodong;
    private Button bt_add;
    private Button bt_register;
    /**
     * Static, so all instances share it, and each onCreate sets it again from
     * getClass().getName(); it is used only as a log tag.
     */
    private static String TAG;
    /**
     * Stays empty until homepage() gets a successful reply. While it is empty, or holds any value
     * other than "0", "1" or "2", a tap on bt_huodong matches no case and does nothing.
     */
    private String grade =  "";
    /**
     * Badges next to the video and share tasks; each is shown only when its query returns double
     * equal to 1.
     */
    private ImageView video_iv,share_iv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_task);
        // Set before initView and initClick, so the callbacks started below can log with it.
        TAG = getClass().getName();
        // initView must run before initClick, because initClick registers listeners on the fields
        // that initView fills, and the query callbacks write to those same fields.
        initView();
        initClick();
    }

    private void initClick() {
        imgbtn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bt_sign.setOnClickListener(this);
        bt_share.setOnClickListener(this);
        bt_video.setOnClickListener(this);
        bt_huodong.setOnClickListener(this);
        bt_add.setOnClickListener(this);
        bt_register.setOnClickListener(this);

        // The seven requests are sent back to back and do not depend on each other, so their
        // replies may arrive in any order; each callback touches only its own views, except
        // homepage, which writes grade.
        jionActiveDay();//参与活动完成情况查询
        addActiveDay();//发起活动完成情况查询
        addVideoDay();//是否录制有视频奖励
        qianDaoDay();//签到
        shareDay();//是否分享了视频并且完成分享的情况查询
        InvitationDay();//是否完成推广，是否完成分享的情况查询
        homepage();
    }

    private void initView() {
        txt_title = (TextView) findViewById(R.id.txt_title);
        imgbtn_more = (ImageButton) findViewById(R.id.imgbtn_more);
        imgbtn_back = (ImageButton) findViewById(R.id.imgbtn_back);
        txt_title.setText("日常任务");
        imgbtn_more.setVisibility(View.GONE);
        video_iv = (ImageView) findViewById(R.id.video_iv);
        share_iv = (ImageView) findViewById(R.id.share_iv);
        // Both badges start hidden, so a failed or missing query leaves no badge showing.
        video_iv.setVisibility(View.GONE);
        share_iv.setVisibility(View.GONE);

        bt_sign = (Button) findViewById(R.id.bt_sign);
        bt_share = (Button) findViewById(R.id.bt_share);
        bt_video = (Button) findViewById(R.id.bt_video);
        bt_huodong = (Button) findViewById(R.id.bt_huodong);
        bt_add = (Button) findViewById(R.id.bt_add);
        bt_register = (Button) findViewById(R.id.bt_register);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id of the six task buttons only; the back button never reaches
        // this method.
        switch (v.getId()) {
            case R.id.bt_sign:
                qianDaoDay_Post();
                break;
            case R.id.bt_share:
                // Opens MainActivity with the extra "int" set to 0 (bt_add sends 1) and then
                // finishes this screen, so it is no longer on the back stack.
                Intent intent1 = new Intent(this, MainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("int", 0);   // 传递一个int值
                intent1.putExtras(bundle);
                startActivity(intent1);
                finish();
                break;
            case R.id.bt_video:
                // Follows the same pattern as the share case: it opens ShootActivity and finishes
                // this screen.
                Intent intent = new Intent(this, ShootActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.bt_huodong:
                Log.i(TAG, grade + "grade");
                // Branches on the grade string loaded by homepage(); see the note on the grade
                // field for the empty case.
                switch (grade) {
                    case "0"://普通
                        new CircleDialog.Builder(this)
                                .setTitle("晋升玩主")
                                .setText("现在去")
                                .setNegative("取消", null)
                                .setPositive("晋升", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("grade", grade);
                                        // Hands the current grade to MyRankActivity only when the
                                        // user confirms the dialog; the cancel button has no
                                        // handler.
                                        openActivity(MyRankActivity.class, bundle);
                                    }
                                })
                                .show();
                        break;
                    case "1"://玩主
                        openActivity(EventPublishActivity.class);
                        break;
                    case "2"://审核中
                        Toast.makeText(this, "您晋升玩主的申请还在审核当中", Toast.LENGTH_LONG).show();
                        break;
                }


                break;
            case R.id.bt_add:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("int", 1);   // 传递一个int值
                // Passes 1 under the same "int" key that bt_share uses, and unlike that case it
                // does not call finish() here.
                openActivity(MainActivity.class, bundle1);

                break;
            case R.id.bt_register:
                String Small_img = "";
                try {
                    // Reads the stored user JSON, which defaults to "1" when absent, and pulls the
                    // avatar path. Any parse failure or null along the getter chain is swallowed,
                    // which leaves Small_img empty, so the image URL is just the base address.
                    Small_img = new Gson().fromJson(SPUtils.getString(getApplication(), "user", "1"), LoginBean.class).getArr().getuImg();
                } catch (Exception e) {
                }
                // The share link carries the stored uid as a query parameter; if no uid is stored,
                // the parameter is empty.
                share("http://api.playhub.example/" + Small_img, "http://share.partner.example/index.php/Home/Share/register?uid=" + SPUtils.getString(this, "uid", ""), "邀请好友注册");

                break;
        }
    }

    /**
     * 参与活动完成情况查询
     */

    private void jionActiveDay() {
        String url = "https://api.playhub.example/index.php/Home/Task/jionActiveDay";
        // Every task query posts the same two form fields, uid and token, read from SPUtils with
        // empty-string defaults.
        OkHttpUtils.post().url(url).addParams("uid", SPUtils.getString(this, "uid", "")).addParams("token", SPUtils.getString(this, "userToken", ""))
                .build().execute(new Callback<String>() {
            @Override
            public String parseNetworkResponse(Response response, int id) throws Exception {
                // Returns the whole body as text; onResponse then parses it as a JSON object.
                return response.body().string();
            }

            // Network errors are ignored here, so the button keeps the label from the layout.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.i(TAG, response);
                try {
                    JSONObject object = new JSONObject(response);
                    String state =object.getString("state");
                    // A state of "0" marks the task done. Any other value leaves the label
                    // unchanged, and a reply with no state key raises a JSONException that is only
                    // logged.
                    if("0".equals(state)){
                        bt_add.setText("已完成");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 发起活动完成情况查询
     */

    private void addActiveDay() {
        String url = "https://api.playhub.example/index.php/Home/Task/addActiveDay";
        OkHttpUtils.post().url(url).addParams("uid", SPUtils.getString(this, "uid", "")).addParams("token", SPUtils.getString(this, "userToken", ""))
                .build().execute(new Callback<String>() {
            @Override
            public String parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.i(TAG, response);
                try {
                    JSONObject object = new JSONObject(response);
                    String state =object.getString("state");
                    if("0".equals(state)){
                        bt_huodong.setText("已完成");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 是否录制有视频奖励
     */

    private void addVideoDay() {
        String url = "https://api.playhub.example/index.php/Home/Task/addVideoDay";
        OkHttpUtils.post().url(url).addParams("uid", SPUtils.getString(this, "uid", "")).addParams("token", SPUtils.getString(this, "userToken", ""))
                .build().execute(new Callback<String>() {
            @Override
            public String parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.i(TAG, response);
                try {
                    JSONObject object = new JSONObject(response);
                    String state =object.getString("state");
                    // getInt throws if double is absent, which also skips the state check below,
                    // so neither the badge nor the label changes.
                    int aDouble = object.getInt("double");
                    // Example: {"state":"0","double":1} shows the badge and relabels bt_video,
                    // while {"state":"1","double":0} hides the badge and keeps the label.
                    if(aDouble==1){
                        video_iv.setVisibility(View.VISIBLE);
                    }else{
                        video_iv.setVisibility(View.GONE);
                    }
                    if("0".equals(state)){
                        bt_video.setText("已完成");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 签到
     */

    private void qianDaoDay() {
        String url = "https://api.playhub.example/index.php/Home/Task/qianDaoDay";
        OkHttpUtils.post().url(url).addParams("uid", SPUtils.getString(this, "uid", "")).addParams("token", SPUtils.getString(this, "userToken", ""))
                .build().execute(new Callback<String>() {
            @Override
            public String parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.i(TAG, response);
                try {
                    JSONObject object = new JSONObject(response);
                    String state =object.getString("state");
                    if("0".equals(state)){
                        // This only reflects the current status; the sign-in itself is sent by
                        // qianDaoDay_Post when bt_sign is tapped.
                        bt_sign.setText("已完成");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 是否分享了视频并且完成分享
     */

    private void shareDay() {
        String url = "https://api.playhub.example/index.php/Home/Task/shareDay";
        OkHttpUtils.post().url(url).addParams("uid", SPUtils.getString(this, "uid", "")).addParams("token", SPUtils.getString(this, "userToken", ""))
                .build().execute(new Callback<String>() {
            @Override
            public String parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.i(TAG, response);
                try {
                    JSONObject object = new JSONObject(response);
                    String state =object.getString("state");
                    // Works as in addVideoDay: a missing double key skips both the badge and the
                    // label update for bt_share.
                    int aDouble = object.getInt("double");
                    if(aDouble==1){
                        share_iv.setVisibility(View.VISIBLE);
                    }else{
                        share_iv.setVisibility(View.GONE);
                    }
                    if("0".equals(state)){
                        bt_share.setText("已完成");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 是否完成推广，是否完成分享
     */

    private void InvitationDay() {
        String url = "https://api.playhub.example/index.php/Home/Task/InvitationDay";
        OkHttpUtils.post().url(url).addParams("uid", SPUtils.getString(this, "uid", "")).addParams("token", SPUtils.getString(this, "userToken", ""))
                .build().execute(new Callback<String>() {
            @Override
            public String parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.i(TAG, response);
                try {
                    JSONObject object = new JSONObject(response);
                    // This endpoint reports progress in value rather than state, and only "3"
                    // counts as done; for example, "2" leaves bt_register unchanged.
                    String state =object.getString("value");
                    if("3".equals(state)){
                        bt_register.setText("已完成");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 签到
     */

    private void qianDaoDay_Post() {
        String url = "https://api.playhub.example/index.php/Home/Task/qianDaoDayPost";
        // Sign-in posts the same uid and token, but unlike the query calls it tells the user about
        // both outcomes.
        OkHttpUtils.post().url(url).addParams("uid", SPUtils.getString(this, "uid", "")).addParams("token", SPUtils.getString(this, "userToken", ""))
                .build().execute(new Callback<String>() {
            @Override
            public String parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // This is the only request in the screen that shows a message on a network
                // failure.
                setToast("签到失败，请检查网络");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The server's msg is shown before state is checked, so a rejected sign-in
                    // still gets a toast.
                    setToast(jsonObject.getString("msg"));
                    // Here success is "1", not the "0" that qianDaoDay() treats as done.
                    if ("1".equals(jsonObject.getString("state"))) {
                        bt_sign.setText("已完成");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds and shows the share sheet with a fixed title, the given text and image URL, and
     * TitleUrl used as both the title link and the page URL.
     */
    private void share(String ImageUrl, String TitleUrl, String Text) {
        Log.i(TAG, ImageUrl + "ImageUrlTitleUrl" + TitleUrl + "Text" + Text);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle("共玩");
        // text是分享文本
        oks.setText(Text);
        oks.setImageUrl(ImageUrl);
        // titleUrl是标题的网络链接
        oks.setTitleUrl(TitleUrl);
        oks.setUrl(TitleUrl);
        // The callback body is empty, so every platform gets the parameters set above.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

            }
        });

// 启动分享GUI
        oks.show(this);
    }

    private void homepage() {
        String url = "https://api.playhub.example/index.php/Home/User/homepage";
        OkHttpUtils.post()
                .url(url)
                .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))    // token
                .addParams("uid", SPUtils.getString(getApplication(), "uid", ""))  // uid
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The raw reply is cached under the endpoint path before parsing, so even
                        // a failed or malformed reply overwrites the stored copy.
                        SPUtils.put(DailyTaskActivity.this, "index.php/Home/User/homepage", response);
                        Log.i(TAG, "response" + response);

                        HomePageBean bean;
                        try {
                            // Malformed JSON makes Gson throw; the handler then returns without a
                            // message and grade keeps its current value.
                            bean = new Gson().fromJson(response, HomePageBean.class);
                        } catch (Exception e) {
                            return;
                        }
                        // A state of "1" means success; any other state shows the server's msg and
                        // leaves grade unchanged.
                        if (bean != null && "1".equals(bean.getState())) {
                            // The grade set here is read only later, when bt_huodong is tapped.
                            grade = bean.getUser().getGrade();
                        } else if (bean != null) {
                            setToast(bean.getMsg());
                        }
                    }
                });
    }

}
