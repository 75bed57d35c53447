/*
 * Shows one play area picked by the "pid" extra. onCreate binds the views, then initData reads the
 * stored user string, hides the finder row and posts pid, token and uid to the recommend endpoint.
 * The response callback stores the PlaceBean in place, fills the name, address, description,
 * browse count, image and an HTML feature view, and sets the collect label only when state is "1".
 * A tap on the collect text first flips the label and place's collection flag, then posts to the
 * collect or cancel endpoint. A network error puts the label and flag back; any reply only shows
 * its msg.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.WanQuRecommendBean;
import com.ellalio.gongwan.mygw.calback.WanQuRecommendCallback;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WanQuRecommendActivity extends BaseActivity {

    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.imgbtn_share)
    ImageButton imgbtnShare;
    @Bind(R.id.iv_wqr)
    ImageView ivWqr;
    @Bind(R.id.tv_wqr_name)
    TextView tvWqrName;
    @Bind(R.id.tv_wqr_renshu)
    TextView tvWqrRenshu;
    @Bind(R.id.tv_wqr_collect)
    TextView tvWqrCollect;
    @Bind(R.id.tv_wqr_address)
    TextView tvWqrAddress;
    @Bind(R.id.rv_wqr_address)
    RelativeLayout rvWqrAddress;
    @Bind(R.id.tv_wqr_finder)
    TextView tvWqrFinder;
    @Bind(R.id.rv_wqr_finder)
    RelativeLayout rvWqrFinder;
    @Bind(R.id.tv_wqr_describe)
    TextView tvWqrDescribe;
    @Bind(R.id.tv_wqr_feature)
    WebView tvWqrFeature;
    @Bind(R.id.textView4)
    TextView textView4;
    @Bind(R.id.imageView2)
    ImageView imageView2;
    @Bind(R.id.rl_inform)
    RelativeLayout rlInform;
    private String pNAame;
    /**
     * Taken from the intent extras and sent with every request in this activity.
     */
    private String pid;
    /**
     * Null until requestData gets a response; collect taps are ignored while it is null.
     */
    private WanQuRecommendBean.PlaceBean place;
    /**
     * Holds the stored "user" value; a length of 1 or less counts as not logged in.
     */
    private String userJson;

    /**
     * setContentView must come before ButterKnife.bind, or the required views are not found; bind
     * must come before initData, which touches the views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wq_recommend);
        ButterKnife.bind(this);
        txtTitle.setText("玩区推荐");
        imgbtnShare.setVisibility(View.VISIBLE);
        initData();
    }

    private void initData() {
        // The default "1" has length 1, so a missing user entry fails the login check in the
        // collect handler.
        userJson = SPUtils.getString(getApplication(), "user", "1");
        // The activity must be started with a bundle; without extras getExtras returns null and
        // this line throws.
        pid = getIntent().getExtras().getString("pid");
        // The finder row is always hidden, whatever the response holds.
        rvWqrFinder.setVisibility(View.GONE);
        requestData(pid);
        initListener();

    }


    /**
     * Runs after ButterKnife.bind, so the listeners set here replace any that were attached during
     * binding.
     */
    private void initListener() {
        // Taps on rlInform are consumed and do nothing.
        rlInform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // This replaces the binder's forwarding listener, so collect taps reach this code and
        // never reach onViewClicked.
        tvWqrCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, an empty string or the default "1" shows the login toast and sends
                // no request.
                if (userJson.length() <= 1) {
                    setToast("没有检测到登陆账号或者账号已过期，请重新登录");
                } else if (place != null) {
                    // With collection "1", the label becomes "加入收藏", the flag becomes "0" and the
                    // cancel request is sent; with any other value, the opposite happens.
                    if (place.getCollection().equals("1")) {
                        tvWqrCollect.setText("加入收藏");
                        place.setCollection("0");
                        noCollection();
                    } else {
                        tvWqrCollect.setText("已收藏");
                        place.setCollection("1");
                        collection();
                    }
                }

            }
        });
    }

    /**
     * 取消收藏
     */
    private void noCollection() {
        // Posts token, uid and pid, read from SPUtils and the pid field, to the cancel endpoint.
        String url = "https://api.example/index.php/Home/Place/cancel_collection";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))
                .addParams("uid", SPUtils.getString(getApplication(), "uid", ""))
                .addParams("pid", pid)

                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int i) throws Exception {
                        // The raw body is returned as a string for onResponse to parse.
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // The tap handler already switched the label and flag, so a failed request
                        // puts them back to the collected state.
                        tvWqrCollect.setText("已收藏");
                        place.setCollection("1");
                        setToast("异常了");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("onResponse", "response" + response);
                        // The label and flag are left as the tap set them; only msg is shown, and
                        // a body that is not JSON or lacks msg shows the generic error toast.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String msg = jsonObject.getString("msg");
                            setToast(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            setToast("异常了");
                        }
                    }
                });
    }


    /**
     * 收藏点击事件
     */
    private void collection() {
        // Same request as noCollection, sent to the collect endpoint.
        String url = "https://api.example/index.php/Home/Place/collection";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))
                .addParams("uid", SPUtils.getString(getApplication(), "uid", ""))
                .addParams("pid", pid)

                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int i) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Puts the label and flag back to not collected, undoing the change made
                        // on tap.
                        tvWqrCollect.setText("加入收藏");
                        place.setCollection("0");
                        setToast("异常了");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("onResponse", "response" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String msg = jsonObject.getString("msg");
                            setToast(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            setToast("异常了");
                        }
                    }
                });
    }

    /**
     * WanQuRecommendCallback delivers the reply to onResponse as a WanQuRecommendBean.
     */
    private void requestData(String pid) {

        String url = "https://api.example/index.php/Home/Place/recommend";
        Log.i("RequestData", pid + "pid");
        OkHttpUtils
                .post()
                .url(url)
                .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))
                .addParams("uid", SPUtils.getString(getApplication(), "uid", ""))
                .addParams("pid", pid)
                .build()
                .execute(new WanQuRecommendCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failure is only logged; place stays null and the views keep their layout
                        // defaults.
                        Log.i("WanQuRecommendBean", "onError: 请求失败");
                    }

                    @Override
                    public void onResponse(WanQuRecommendBean response, int id) {
                        Log.i("WanQuRecommendBean", "onError: 请求成功");
                        // Setting place here is what allows later collect taps to take effect.
                        place = response.getPlace();
                        // 地址
                        tvWqrAddress.setText(place.getPAddress());
                        // 描述
                        tvWqrDescribe.setText("\u3000\u3000" + place.getPDescribe());
                        // 名字
                        tvWqrName.setText(place.getPName());
                        // 人数
                        tvWqrRenshu.setText("浏览：" + place.getBrowse());
                        // The image path from the reply is appended to a fixed host before Glide
                        // loads it into ivWqr.
                        Glide.with(getApplication()).load("http://api.example/" + place.getPImg()).into(ivWqr);

                        // The special field is rendered as HTML with a null base URL and UTF-8
                        // encoding.
                        tvWqrFeature.loadDataWithBaseURL(null, place.getPSpecial(), "text/html", "utf-8", null);
                        // 是否是1收藏，0没有收藏
                        String state = response.getState();
                        // When state is not "1" the collect label keeps its layout text; when it
                        // is "1", collection "0" shows "加入收藏" and any other value shows "已收藏".
                        if ("1".equals(state)) {

                            String collection = place.getCollection();

                            if ("0".equals(collection)) {
                                Log.i("getState", "00000000000000000000000");
                                // 没有收藏
                                tvWqrCollect.setText("加入收藏");
                            } else {
                                Log.i("getState", "1111111111111111111111");
                                // 收藏了
                                tvWqrCollect.setText("已收藏");
                            }

                        }


                    }
                });
    }

    /**
     * 界面点击事件
     */
    @OnClick({R.id.imgbtn_back, R.id.imgbtn_share, R.id.tv_wqr_collect, R.id.rv_wqr_address})
    public void onViewClicked(View view) {
        // Only the back button does anything here; the share and address cases are empty, and
        // collect taps are handled by the listener from initListener.
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.imgbtn_share:
                break;
            case R.id.tv_wqr_collect:
                break;
            case R.id.rv_wqr_address:
                break;
        }
    }
}
