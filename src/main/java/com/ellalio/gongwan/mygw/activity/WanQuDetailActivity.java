/*
 * Shows one play area's details. onCreate binds the views, and initData reads the area id pid from
 * the launching intent. requestData then posts it to the server and, on success, fills the views,
 * keeps the returned place in placeBean and parses its coordinates into lat and lon. Every click
 * goes through onViewClicked, which opens related screens with pid, fetches weather, offers a map
 * chooser, or fetches the user's grade so openEvent can decide whether event publishing is
 * allowed. The more menu, the map actions and publishing all read placeBean or lat/lon, so they
 * depend on the detail request having completed first.
 */
package com.ellalio.gongwan.mygw.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.HomePageBean;
import com.ellalio.gongwan.mygw.bean.WanQuDetailBean;
import com.ellalio.gongwan.mygw.bean.WeatherBean;
import com.ellalio.gongwan.mygw.calback.WanQuDetailCallback;
import com.ellalio.gongwan.mygw.utils.HtmlFormat;
import com.ellalio.gongwan.mygw.utils.LoginUtils;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.ellalio.gongwan.mygw.view.MyImageView;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.zaaach.toprightmenu.MenuItem;
import com.zaaach.toprightmenu.TopRightMenu;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import onekeyshare.OnekeyShare;
import onekeyshare.ShareContentCustomizeCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single screen for one place: state set by the detail response is shared by the click handlers,
 * the menu and the network callbacks below.
 */
public class WanQuDetailActivity extends BaseActivity {

    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.imgbtn_more)
    ImageButton imgbtnMore;
    @Bind(R.id.tv_wqd_finder)
    TextView tvWqdFinder;
    @Bind(R.id.rv_wqd_finder)
    RelativeLayout rvWqdFinder;
    /**
     * MyImageView takes a width-to-height ratio through setRatio, set in onCreate before any image
     * is loaded.
     */
    @Bind(R.id.iv_wqd)
    MyImageView ivWqd;
    @Bind(R.id.tv_wqd_name)
    TextView tvWqdName;
    @Bind(R.id.tv_wqd_renshu)
    TextView tvWqdRenshu;
    @Bind(R.id.tv_wqd_money)
    TextView tvWqdMoney;
    @Bind(R.id.rv_wqd_money)
    RelativeLayout rvWqdMoney;
    @Bind(R.id.tv_wqd_intro)
    TextView tvWqdIntro;
    @Bind(R.id.tv_wqd_notice)
    TextView tvWqdNotice;
    @Bind(R.id.iv3)
    ImageView iv3;
    @Bind(R.id.tv_wqd_address)
    TextView tvWqdAddress;
    @Bind(R.id.rv_wqd_adress)
    RelativeLayout rvWqdAdress;
    @Bind(R.id.ll_wqd_nearby_playmate)
    LinearLayout llWqdNearbyPlaymate;
    @Bind(R.id.ll_wqd_nearby_serve)
    LinearLayout llWqdNearbyServe;
    @Bind(R.id.ll_wqd_weather)
    LinearLayout llWqdWeather;
    @Bind(R.id.ll_wqd_voice_nav)
    LinearLayout llWqdVoiceNav;
    /**
     * Despite its name, the feature field is a WebView; the place's special text is rendered into
     * it as HTML.
     */
    @Bind(R.id.tv_wqs_feature)
    WebView tvWqsFeature;
    @Bind(R.id.btn_i_want_play)
    Button btnIWantPlay;
    @Bind(R.id.rv_wqd_comment)
    RelativeLayout rvWqdComment;
    private String TAG = getClass().getName();
    /**
     * Null until requestData gets a response with state "1". The menu, openEvent and the map
     * intents read it. The favourite calls also update its collection value so the next menu shows
     * the new state.
     */
    private WanQuDetailBean.PlaceBean placeBean;
    /**
     * Comes from the "pid" intent extra and is sent unchanged with every request and every screen
     * opened from here.
     */
    private String pid = "";
    /**
     * First holds the incoming extras, then is replaced by a fresh Bundle each time this screen
     * opens another one, so it does not keep the original extras.
     */
    private Bundle bundle;
    private HomePageBean homePageBean;
    /**
     * Icon resource for the favourite item. showXiLaDialog recomputes it from placeBean each time,
     * so the values set by the favourite callbacks are overwritten on the next menu.
     */
    private int mShouCang;
    private String bid = "";
    /**
     * Read from SPUtils with default "1". A value of length one or less, including that default,
     * makes showXiLaDialog show the uncollected icon without checking placeBean.
     */
    private String user = "";
    /**
     * Zero on both means no position: they start at 0, are reset to 0 when parsing fails, and
     * openGaoDeMap refuses to route from 0,0.
     */
    private double lat, lon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before ButterKnife.bind can find the views, and
        // the fields must be bound before they are configured below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wq_detail);
        ButterKnife.bind(this);
        txtTitle.setText("玩区详情");
        imgbtnMore.setVisibility(View.VISIBLE);
        tvWqdAddress.setSelected(true);
        // Width-to-height ratio 0.6: a view 500 px wide gets a height of about 300 px.
        ivWqd.setRatio(0.6f);//imageView宽高比
        // Runs last so the views are bound and configured before data arrives.
        initData();
    }

    private void initData() {
        // Reads user before the request so showXiLaDialog can branch on it even while the detail
        // is still loading.
        user = SPUtils.getString(getApplication(), "user", "1");
        bundle = getIntent().getExtras();
        pid = bundle.getString("pid");
        requestData(pid);
    }

    /**
     * 网络请求
     */
    private void requestData(String pid) {
        // Detail request: uid and token from SPUtils (empty when unset) plus pid.
        // WanQuDetailCallback hands back a parsed WanQuDetailBean.
        String url = "https://api.playzone.example/index.php/Home/Place/recommend";
        OkHttpUtils.post()
                .url(url)
                .addParams("uid", SPUtils.getString(getApplication(), "uid", ""))
                .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))
                .addParams("pid", pid)
                .build()
                .execute(new WanQuDetailCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError: 请求失败");
                    }

                    @Override
                    public void onResponse(WanQuDetailBean response, int id) {
                        Log.i(TAG, "onResponse: 请求成功");
                        try {
                            // A state of "1" means success. Any other state from a non-null
                            // response shows the server's msg, and a null response does nothing.
                            if (response != null && "1".equals(response.getState())) {
                                placeBean = response.getPlace();
                                Log.i(TAG, "getBid: " + placeBean.getBid());
                                /**
                                 * 数据请求成功，赋值
                                 */
                                Glide.with(getApplication()).load("http://api.playzone.example/" + placeBean.getPImg()).into(ivWqd);
                                tvWqdName.setText(placeBean.getPName());
                                tvWqdRenshu.setText("浏览：" + placeBean.getBrowse());
                                tvWqdMoney.setText("¥ " + placeBean.getPPrice());
                                tvWqdIntro.setText(placeBean.getPDescribe());
                                tvWqdNotice.setText(placeBean.getPNotice());
                                //玩区地址
                                tvWqdAddress.setText(placeBean.getPAddress());
                                //特色
                                tvWqsFeature.loadDataWithBaseURL(null, HtmlFormat.getNewContent(placeBean.getPSpecial()), "text/html", "utf-8", null);
                                // A finder uid of "0" hides the finder row; any other value shows
                                // it with the finder's nickname.
                                if ("0".equals(placeBean.getPFindUid())) {
                                    rvWqdFinder.setVisibility(View.GONE);
                                } else {
                                    rvWqdFinder.setVisibility(View.VISIBLE);
                                    tvWqdFinder.setText(placeBean.getNickname());

                                }
                                bid = placeBean.getBid();
                                // getLat returns a String, and String.valueOf turns null into
                                // "null". For example "31.2" parses to 31.2, while "" or "null"
                                // throws NumberFormatException and the catch below resets both
                                // coordinates to 0.
                                lat = Double.parseDouble(String.valueOf(placeBean.getLat()));
                                lon = Double.parseDouble(String.valueOf(placeBean.getLon()));
                                Log.i(TAG, "onResponse: " + lat + "vvvvvvvvvv" + lon);

                            } else if (response != null) {
                                setToast(response.getMsg());
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            // Both coordinates are reset even if lat had already parsed, so a bad
                            // lon leaves 0,0 and disables the second map option.
                            lat = 0;
                            lon = 0;
                        }
                    }

                });

    }

    /**
     * Same nine ids the binder wires up; each click is debounced before it reaches here.
     */
    @OnClick({R.id.imgbtn_back, R.id.imgbtn_more, R.id.rv_wqd_adress,
            R.id.ll_wqd_nearby_playmate,
            R.id.ll_wqd_nearby_serve,
            R.id.ll_wqd_weather,
            R.id.ll_wqd_voice_nav,
            R.id.rv_wqd_comment,
            R.id.btn_i_want_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.imgbtn_more:
                showXiLaDialog();
                break;

            case R.id.rv_wqd_adress:
                //打开地图
                openMapDialog();
                break;
            case R.id.ll_wqd_nearby_playmate:
                // A new Bundle carrying only pid replaces the field, so the next screen gets just
                // the place id.
                bundle = new Bundle();
                bundle.putString("pid", pid);
                openActivity(NearbyPalymateActivity.class, bundle);
                break;
            case R.id.ll_wqd_nearby_serve:
                bundle = new Bundle();
                bundle.putString("pid", pid);
                openActivity(NearbyServeActivity.class, bundle);
                break;
            case R.id.ll_wqd_weather:
                weather();
                break;
            case R.id.ll_wqd_voice_nav:
                // Voice navigation only shows a not-available toast.
                setToast("暂未开放。。。");
                break;
            case R.id.rv_wqd_comment:
                bundle = new Bundle();
                bundle.putString("pid", pid);
                openActivity(WanQuCommentActivity.class, bundle);
                break;
            case R.id.btn_i_want_play:
                // The user-grade request runs only when LoginUtils.goToLigIn returns false.
                if (!LoginUtils.goToLigIn(this)) {
                    String url = "https://api.playzone.example/index.php/Home/User/homepage";
                    OkHttpUtils.post().url(url)
                            .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))
                            .addParams("uid", SPUtils.getString(getApplication(), "uid", ""))
                            .build().execute(new com.zhy.http.okhttp.callback.Callback<String>() {

                        @Override
                        public String parseNetworkResponse(Response response, int id) throws Exception {
                            // Returns the raw body text, which onResponse parses with Gson.
                            return response.body().string();
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            setToast("网络异常");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.i(TAG, response);
                            // Gson returns null for an empty body, and a response without a user
                            // object has getUser null; both end in the failure toast instead of
                            // reaching openEvent.
                            HomePageBean info = new Gson().fromJson(response, HomePageBean.class);
                            if (info == null || info.getUser() == null) {
                                setToast("获取用户信息失败");
                                return;
                            }
                            String grade = info.getUser().getGrade();
                            Log.i(TAG, "onResponse: " + grade);
                            // The grade string decides, in openEvent, between the promotion
                            // dialog, publishing and the under-review toast.
                            openEvent(grade);
                        }
                    });
                }
                break;
        }
    }

    /**
     * 玩区详情（发布活动）
     * grade 0：需要晋升玩主，1：可以发布活动，2：玩主身份审核中
     */
    private void openEvent(String grade) {
        // Maps the grade text to a code: "0", "1" and "2" map to themselves, and anything else
        // maps to -1, which matches no case, so nothing happens. A null grade makes the string
        // switch throw NullPointerException, which the outer catch turns into the failure toast.
        int code = 0;
        try {
            switch (grade) {
                case "0":
                    code = 0;
                    break;
                case "1":
                    code = 1;
                    break;
                case "2":
                    code = 2;
                    break;
                default:
                    code = -1;
                    break;
            }
            switch (code) {
                case 0:
                    // The dialog cannot be dismissed by tapping outside or by back, so the user
                    // must pick cancel or promote.
                    new CircleDialog.Builder(WanQuDetailActivity.this)
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .setText("发布活动需要晋升玩主")
                            .setNegative("取消", null)
                            .setPositive("晋升", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A local Bundle that shadows the field; it passes the current
                                    // grade to MyRankActivity.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("grade", grade);
                                    openActivity(MyRankActivity.class, bundle);

                                }
                            })
                            .show();
                    break;
                case 1:
                    // Copies the place's id, price, name, image path and coordinate strings into
                    // the extras. If the detail has not loaded, placeBean is null and the
                    // exception is caught below, showing the failure toast.
                    bundle = new Bundle();
                    bundle.putString("pid",placeBean.getPid());
                    bundle.putString("price",placeBean.getPPrice());
                    bundle.putString("name",placeBean.getPName());
                    bundle.putString("img",placeBean.getPImg());
                    bundle.putString("lat",placeBean.getLat());
                    bundle.putString("lon",placeBean.getLon());
                    Log.i(TAG, "initDat1a: " + pid);
                    openActivity(EventPublishMadeActivity.class, bundle);
                    break;
                case 2:
                    Toast.makeText(getApplication(), "您的玩主身份正在审核中。。。", Toast.LENGTH_SHORT).show();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            setToast("操作失败，请稍后重试");
        }

    }


    /**
     * 点击更多的弹窗
     */
    private void showXiLaDialog() {
        final TopRightMenu mTopRightMenu = new TopRightMenu(this);
        List<MenuItem> menuItems = new ArrayList<>();
        // Favourite item first, then share, so position 0 is always favourite and position 1 is
        // always share.
        if (user.length() <= 1) {
            mShouCang = R.mipmap.wanzhu_detail_uncollect;
            menuItems.clear();
            menuItems.add(new MenuItem(mShouCang, ""));
        } else {
            // With a longer user value the favourite state comes from placeBean, so the menu is
            // not shown until the detail has loaded.
            if (placeBean == null) {
                setToast("数据加载中，请稍后");
                return;
            }
            if (placeBean.getCollection() != null) {
                //以是否有网络数据为准
                if ("0".equals(placeBean.getCollection())) {
                    Log.i("getState", "00000000000000000000000");
                    mShouCang = R.mipmap.wanzhu_detail_uncollect;
                    menuItems.clear();
                    menuItems.add(new MenuItem(mShouCang, ""));
                } else {
                    Log.i("getState", "1111111111111111111111");
                    mShouCang = R.mipmap.wanzhu_detail_collect;
                    menuItems.clear();
                    menuItems.add(new MenuItem(mShouCang, ""));
                }
            } else {
                mShouCang = R.mipmap.wanzhu_detail_uncollect;
                menuItems.add(new MenuItem(mShouCang, ""));
            }

        }
        //分享按钮无论如何都要加上的
        menuItems.add(new MenuItem(R.mipmap.wanzhu_detail_share, ""));

        mTopRightMenu
                .showIcon(true)
                .dimBackground(true)
                .needAnimationStyle(true)
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .addMenuList(menuItems)
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        // Toggles according to placeBean's current collection: "1" cancels the
                        // favourite, and anything else, including null, adds it.
                        if (position == 0) {
                            if (LoginUtils.goToLigIn(WanQuDetailActivity.this)) {
                                return;
                            } else {
                                if (placeBean.getCollection() != null && placeBean.getCollection().equals("1")) {
                                    unCollection();
                                } else {
                                    collection();
                                }
                            }
                        }
                        if (position == 1) {
                            // Passes the full image URL, the place's share link and its name as
                            // the shared text.
                            share("http://api.playzone.example/" + placeBean.getPImg(), placeBean.getShare_place(), placeBean.getPName());
                        }

                    }
                })
                .showAsDropDown(imgbtnMore, -25, 0);
    }

    /**
     * 分享
     *
     * @param imageUrl 分享图标
     * @param titleUrl 分享链接
     * @param text     分享文字
     */
    private void share(String imageUrl, String titleUrl, String text) {
        // The customize callback is empty, so every platform receives the same title, text, image
        // and link set here.
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle("共玩");//标题
        oks.setText(text);//内容
        oks.setImageUrl(imageUrl);//图片
        oks.setTitleUrl(titleUrl);//链接
        oks.setUrl(titleUrl);//url
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            }
        });
        oks.show(getApplication());
    }

    /**
     * 点击收藏图标,请求数据
     */

    private void collection() {

        // Adds the favourite for pid. A state of "1" marks placeBean collected so the next menu
        // shows the collected icon, and the server's msg is toasted either way. A missing msg key
        // throws JSONException and shows the error toast, while a network error gives no feedback.
        String url = "https://api.playzone.example/index.php/Home/Place/collection";
        OkHttpUtils.post()
                .url(url)
                .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))
                .addParams("uid", SPUtils.getString(getApplication(), "uid", ""))
                .addParams("pid", pid)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("onResponse", "response" + response);
                        try {
                            JSONObject res = new JSONObject(response);
                            String msg = res.getString("msg");
                            if ("1".equals(res.optString("state"))) {
                                mShouCang = R.mipmap.wanzhu_detail_collect;
                                placeBean.setCollection("1");
                            }
                            setToast(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            setToast("异常了");
                        }

                    }
                });

    }

    /**
     * 点击取消收藏图标,请求数据
     */

    private void unCollection() {

        // Mirror of collection: on state "1" it marks placeBean uncollected ("0"); msg is toasted
        // whatever the state, and a JSON error shows the same error toast.
        String url = "https://api.playzone.example/index.php/Home/Place/cancel_collection";
        OkHttpUtils.post()
                .url(url)
                .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))
                .addParams("uid", SPUtils.getString(getApplication(), "uid", ""))
                .addParams("pid", pid)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("onResponse", "response" + response);
                        try {
                            JSONObject res = new JSONObject(response);
                            String msg = res.getString("msg");
                            if ("1".equals(res.optString("state"))) {
                                mShouCang = R.mipmap.wanzhu_detail_uncollect;
                                placeBean.setCollection("0");
                            }
                            setToast(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            setToast("异常了");
                        }

                    }
                });

    }


    /**
     * 天气请求
     */
    private void weather() {

        // Sends only pid, with no token. When state is "1" it opens WanQuWeatherActivity with the
        // returned url under the "weather" key; otherwise it toasts the server's msg, or a network
        // message if parsing gave null.
        String url = "https://api.playzone.example/index.php/Home/Place/weather";
        OkHttpUtils.post()
                .url(url)
                .addParams("pid", pid)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        setToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        WeatherBean weatherBean = new Gson().fromJson(response, WeatherBean.class);
                        Log.i(TAG, "weatherUri: " + response);
                        if (weatherBean != null && "1".equals(weatherBean.getState())) {
                            String weather = weatherBean.getUrl();
                            bundle = new Bundle();
                            bundle.putString("weather", weather);
                            openActivity(WanQuWeatherActivity.class, bundle);
                        } else {
                            setToast(weatherBean != null ? weatherBean.getMsg() : "网络异常");
                        }
                    }
                });

    }

    /**
     * 查看地图
     */
    private void openMapDialog() {
        // Item order fixes the click positions below: position 0 opens the first map option and
        // position 1 the second.
        String[] items = new String[]{"百度地图", "高德地图"};
        new CircleDialog.Builder(this)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.animStyle = R.style.dialogWindowAnim;
                    }
                })
                .setTitle("地图")
                .setTitleColor(Color.BLUE)
                .setItems(items, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                openBaiDuMap();
                                break;
                            case 1:
                                setToast("高德地图");
                                openGaoDeMap();
                                break;
                        }
                    }
                })
                .setNegative("取消", null)
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = Color.RED;
                    }
                })
                .show();
    }

    /**
     * 判断手机是否安装指定包名的软件
     */
    private boolean isInstallByread(String packageName) {
        // getPackageInfo throws NameNotFoundException when no package with that name is installed,
        // which is turned into false.
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开高德地图
     */
    private void openGaoDeMap() {

        // Stops when both coordinates are 0, which is the value left after a parse failure or
        // before any data, so no route is built to 0,0.
        if (lat == 0 && lon == 0) {
            setToast("暂无位置信息");
            return;
        }
        try {
            // The destination uses lat, lon and the URI-encoded address. Intent.getIntent parses
            // the whole string and throws URISyntaxException if it is malformed, which is only
            // printed.
            Intent intent = Intent.getIntent("androidamap://route?sourceApplication=softname" +
                    "&sname=我的位置&dlat=" + lat + "&dlon=" + lon + "&dname=" + Uri.encode(placeBean.getPAddress()) + "&dev=0&m=0&t=1");
            // The package check runs before startActivity, so the intent is launched only when the
            // target app is present; otherwise the user sees a toast.
            if (isInstallByread("com.autonavi.minimap")) {
                startActivity(intent);
                Log.e(TAG, "高德地图客户端已经安装");
            } else {
                Log.e(TAG, "没有安装高德地图客户端");
                setToast("没有安装高德地图客户端");
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开百度地图
     */
    private void openBaiDuMap() {

        try {
            // This option uses only the encoded address as the destination, not lat or lon, so it
            // has no 0,0 check. A null placeBean here would fail on getPAddress.
            Intent intent = Intent.getIntent("intent://map/direction?" + "origin=我的位置&" + "destination=" + Uri.encode(placeBean.getPAddress()) + "&" + "mode=driving&" + "src=com.ellalio.gongwan.mygw|gw#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            // Same package check as the other map option before the route intent is started.
            if (isInstallByread("com.baidu.BaiduMap")) {
                startActivity(intent);
                Log.e(TAG, "百度地图客户端已经安装");
            } else {
                Log.e(TAG, "没有安装百度地图客户端");
                setToast("没有安装百度地图客户端");
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

}
