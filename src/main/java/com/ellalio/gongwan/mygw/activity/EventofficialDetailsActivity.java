/*
 * Shows the detail page of one event, identified by the "aid" extra the activity is started with.
 * onCreate binds the views, initData reads the stored user and the id, and RequestData posts to
 * the server and fills the page from the first activity record, the participant grid and the
 * coordinates. Every click goes through onViewClicked, which ignores most views until activityBean
 * is loaded. The top-right menu toggles the favourite flag through collection and unCollection,
 * which update activityBean, or opens a share sheet. Once the header image has been measured,
 * scrolling fades the title bar in.
 */
package com.ellalio.gongwan.mygw.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.adapter.EventActorsAdapter;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.EventOfficialDetailsBean;
import com.ellalio.gongwan.mygw.utils.DateUtils;
import com.ellalio.gongwan.mygw.utils.HtmlFormat;
import com.ellalio.gongwan.mygw.utils.LoginUtils;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.ellalio.gongwan.mygw.utils.StringUtils;
import com.ellalio.gongwan.mygw.utils.UiUtils;
import com.ellalio.gongwan.mygw.view.CircleRelativeLayout;
import com.ellalio.gongwan.mygw.view.MyGItemDecoration;
import com.ellalio.gongwan.mygw.view.MyImageView;
import com.ellalio.gongwan.mygw.view.ObservableScrollView;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.zaaach.toprightmenu.MenuItem;
import com.zaaach.toprightmenu.TopRightMenu;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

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
 * 活动官方详情页面
 */

public class EventofficialDetailsActivity extends BaseActivity implements ObservableScrollView.ScrollViewListener {

    /**
     * Event id taken from the launching intent. It is sent with the detail, favourite and
     * unfavourite requests and passed on to the purchase screen.
     */
    private String aid;
    /**
     * Full parsed server response; it is null until the first response arrives.
     */
    private EventOfficialDetailsBean eventOfficialDetailsBean;
    /**
     * These fields are assigned by ButterKnife.bind in onCreate, so they are null before that
     * call.
     */
    @Bind(R.id.tv_zixun)
    Button tvZixun;
    @Bind(R.id.tv_join)
    Button tvJoin;
    @Bind(R.id.tv_wzo_notice)
    TextView tvWzoNotice;
    @Bind(R.id.ll_more)
    LinearLayout llMore;
    @Bind(R.id.tv_canyuren_info)
    TextView tvCanyurenInfo;
    @Bind(R.id.scrollview)
    ObservableScrollView scrollview;
    @Bind(R.id.tv_wzo_money)
    TextView tvWzoMoney;
    @Bind(R.id.tv_wzo_refund)
    TextView tvWzoRefund;
    /**
     * Despite its name, tvFeature is a WebView; it receives the event description as HTML.
     */
    @Bind(R.id.tv_feature)
    WebView tvFeature;
    @Bind(R.id.iv_wzo_event)
    MyImageView ivWzoEvent;
    /**
     * view1 and view2 take an alpha on a 0 to 100 scale from onScrollChanged: 100 at the top of
     * the page and 0 once the bar is fully opaque.
     */
    @Bind(R.id.view1)
    CircleRelativeLayout view1;
    @Bind(R.id.imgbtn_back)
    FrameLayout imgbtnBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.view2)
    CircleRelativeLayout view2;
    @Bind(R.id.imgbtn_more)
    FrameLayout imgbtnMore;
    @Bind(R.id.rl_bar)
    RelativeLayout rlBar;
    @Bind(R.id.tv_wzo_title)
    TextView tvWzoTitle;
    @Bind(R.id.tv_wzo_renshu)
    TextView tvWzoRenshu;
    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.tv_wzo_address)
    TextView tvWzoAddress;
    @Bind(R.id.rv_wzo_adress)
    RelativeLayout rvWzoAdress;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv_wzo_begin_time)
    TextView tvWzoBeginTime;
    @Bind(R.id.tv_wzo_over_time)
    TextView tvWzoOverTime;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tv_wzo_close_time)
    TextView tvWzoCloseTime;
    @Bind(R.id.rv_canyuren)
    RecyclerView rvCanyuren;
    @Bind(R.id.rv_wzo_comment)
    RelativeLayout rvWzoComment;
    /**
     * Participant list from the response. The adapter's item positions index into it when opening
     * a profile.
     */
    private List<EventOfficialDetailsBean.OrderBean> order;
    /**
     * First activity record of the response. It stays null until a response with state "1"
     * arrives, which is why onViewClicked guards on it.
     */
    private EventOfficialDetailsBean.ActivityBean activityBean;
    private String TAG = this.getClass().getName();
    /**
     * Icon resource id for the first menu item. It is set each time the menu is built and updated
     * when a favourite request succeeds.
     */
    private int mShouCang;
    /**
     * Stored "user" string, defaulting to "1". showXiLaDialog treats a length of one or less as
     * not logged in.
     */
    private String user;
    /**
     * Shared Bundle, replaced with a new instance before each screen launch from onViewClicked.
     */
    private Bundle bundle;
    /**
     * Destination coordinates for the map intent. They stay 0.0 unless the response's values parse
     * as numbers.
     */
    private double lat;
    private double lon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The flag is added before super.onCreate and setContentView so the content draws under a
        // translucent status bar, letting rlBar sit over the header image.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//设置window 状态栏透明化
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_official_details);
        // Must run before any bound field is touched below; it fills every @Bind field from the
        // layout just set.
        ButterKnife.bind(this);
        ivWzoEvent.setRatio(0.6f);
        tvTitle.setText("活动详情");
        imgbtnMore.setVisibility(View.VISIBLE);
        tvWzoAddress.setSelected(true);
        // initData starts an asynchronous request and returns at once, so the views set here are
        // showing before any event data arrives.
        initData();
        initListeners();
    }

    private void initListeners() {
        //监听View的绘制，得到ImageView的高度
        ViewTreeObserver vto = ivWzoEvent.getViewTreeObserver();
        // The global layout callback fires after measurement, which is the earliest point where
        // the image's real height can be read.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so later layout passes do not reset imgheight
                // or re-register the scroll listener.
                ivWzoEvent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imgheight = ivWzoEvent.getHeight();
                // The scroll listener is registered only after imgheight is known, so
                // onScrollChanged never computes its fade with a height of 0.
                scrollview.setScrollViewListener(EventofficialDetailsActivity.this);
            }
        });
    }

    /**
     * Measured height of the header image in pixels, set once by the layout listener and used as
     * the fade range in onScrollChanged.
     */
    private int imgheight;

    private void initData() {
        // With no stored value this returns "1", a length of one, which the menu treats as logged
        // out.
        user = SPUtils.getString(getApplication(), "user", "1");
        // Precondition: the activity must be started with extras. getExtras() returns null when
        // there are none, and this line would then throw; a missing "aid" key yields null instead.
        aid = getIntent().getExtras().getString("aid");
        Log.i("Af", "initData: " + aid + "qqq+");
        RequestData(aid);
    }

    /**
     * Posts the stored token and uid, each defaulting to empty, plus the event id. The page is
     * filled only when the parsed state equals "1"; any other state changes nothing on screen.
     */
    private void RequestData(final String aid) {
        String url = "https://api.events.example/index.php/Home/Activity/show";
        Log.i("RequestData", aid + "aid " + SPUtils.getString(getApplication(), "uid", ""));
        OkHttpUtils.post()
                .url(url)
                .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))
                .addParams("uid", SPUtils.getString(getApplication(), "uid", ""))
                .addParams("aid", aid)
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure only a toast is shown, activityBean stays null, and
                        // every click except back and consult is ignored.
                        Log.i(TAG, "onError: 失败");
                        setToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "onResponse: huodong1" + response);
                        // Gson maps the raw JSON into the bean. The state string "1" is the
                        // success marker checked next.
                        eventOfficialDetailsBean = new Gson().fromJson(response, EventOfficialDetailsBean.class);
                        Log.i(TAG, "onResponse: guanfang" + eventOfficialDetailsBean.getState());
                        if ("1".equals(eventOfficialDetailsBean.getState())) {
                            // Only the first element of the activity list is used, and a
                            // successful response must contain at least one, otherwise get(0)
                            // throws.
                            activityBean = (EventOfficialDetailsBean.ActivityBean) eventOfficialDetailsBean.getActivity().get(0);
                            Log.i(TAG, "onResponse: guanfang" + activityBean.getATitle());
                            // The image path from the server is relative and is prefixed with the
                            // host. When the path is null the view keeps its layout content.
                            if (activityBean.getAImg() != null)
                                Glide.with(getApplication()).load("http://api.events.example/" + activityBean.getAImg()).into(ivWzoEvent);
                            tvWzoTitle.setText(activityBean.getATitle());//标题
                            tvWzoRenshu.setText("浏览：" + activityBean.getBrowse());//浏览数
                            tvWzoNotice.setText(activityBean.getNotice());//个人须知
                            tvWzoAddress.setText(activityBean.getPlace());//地点
                            tvWzoBeginTime.setText(DateUtils.time(activityBean.getBeginTime()));//开始时间
                            tvWzoOverTime.setText(DateUtils.time(activityBean.getOverTime()));//结束时间
                            tvWzoCloseTime.setText(DateUtils.time(activityBean.getAClosing()));//截至时间
                            tvWzoMoney.setText("¥ " + activityBean.getPrice());//价格
                            //活动介绍
                            tvFeature.loadDataWithBaseURL(null, HtmlFormat.getNewContent(activityBean.getDescribe()), "text/html", "utf-8", null);
                            //是否可退款
                            Log.i("getARefund", "getARefund: " + activityBean.getARefund());
                            // Only the values "1" and "0" change the refund text. Any other value
                            // leaves whatever the layout defines.
                            if ("1".equals(StringUtils.isNull(activityBean.getARefund()))) {
                                tvWzoRefund.setText("限时退（活动开始前24小时以上，可申请退款）");//退款
                            } else if ("0".equals(StringUtils.isNull(activityBean.getARefund()))) {
                                tvWzoRefund.setText("不可退（一经购票，不能申请退款）");//退款
                            }

                            Log.i(TAG, "html: " + activityBean.getDescribe());

                            order = eventOfficialDetailsBean.getOrder();
                            // The grid has six columns, so the "more" link is hidden below six
                            // participants. For example, 4 participants fill less than one row and
                            // hide it, while 6 or more keep it. INVISIBLE keeps the link's space
                            // in the layout.
                            if (order.size() > 0) {
                                initAdapter();
                                if (order.size() < 6)
                                    llMore.setVisibility(View.INVISIBLE);
                            } else {
                                // With no participants, the empty-state text is shown instead of a
                                // grid.
                                tvCanyurenInfo.setVisibility(View.VISIBLE);
                                llMore.setVisibility(View.INVISIBLE);
                            }
                            // The coordinates are parsed in order, so if lon fails after lat
                            // succeeds, lat keeps its new value. A null or non-numeric value
                            // leaves the earlier one, initially 0.0.
                            try {
                                lat = Double.parseDouble(activityBean.getALat());
                                lon = (Double.parseDouble(activityBean.getALon()));
                            } catch (Exception e) {
                            }
                        }
                    }
                });
    }


    /**
     * Builds the participant grid: six columns, item spacing of 4dp horizontally and 8dp
     * vertically, converted to pixels by UiUtils. The grid shows the list held in order.
     */
    private void initAdapter() {
        EventActorsAdapter eventActorsAdapter = new EventActorsAdapter(getApplication(), order);
        GridLayoutManager layoutManager = new GridLayoutManager(getApplication(), 6);
        int leftRight = UiUtils.dp2px((4));
        int topBottom = UiUtils.dp2px(8);
        rvCanyuren.addItemDecoration(new MyGItemDecoration(leftRight, topBottom));
        rvCanyuren.setLayoutManager(layoutManager);
        rvCanyuren.setAdapter(eventActorsAdapter);
        eventActorsAdapter.setOnItemClickListener(new EventActorsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("uid", order.get(position).getUid());
                openActivity(PersonHomePageActivity.class, bundle);
            }
        });
    }


    /**
     * One handler for all seven clickable views. The binder wraps each in a debouncing listener
     * before calling here.
     */
    @OnClick({R.id.imgbtn_back, R.id.rv_wzo_adress, R.id.ll_more, R.id.rv_wzo_comment, R.id.tv_zixun, R.id.tv_join, R.id.imgbtn_more})
    public void onViewClicked(View view) {
        // Until the event data loads, only back and consult respond, because every other branch
        // dereferences activityBean. For example, tapping join before the response arrives does
        // nothing.
        if (activityBean == null && view.getId() != R.id.imgbtn_back && view.getId() != R.id.tv_zixun) {
            return;
        }
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.rv_wzo_adress:
                //地图导航
                openMapDialog();
                break;
            case R.id.ll_more:
                //查看更多
                bundle = new Bundle();
                // The "more" and comment screens use the id from the loaded record, while join
                // uses the id from the intent.
                bundle.putString("aid", activityBean.getAid());
                openActivity(JoinerActivity.class, bundle);
                break;
            case R.id.rv_wzo_comment:
                bundle = new Bundle();
                bundle.putString("aid", activityBean.getAid());
                openActivity(WanZhuCommentActivity.class, bundle);
                break;
            case R.id.tv_zixun:
                //咨询
                setToast("您暂时无法与该用户聊天...");
                break;
            case R.id.tv_join:
                //参加活动
                Log.i(TAG, "onClick: ");
                // A true result from LoginUtils.goToLigIn aborts the purchase; only false lets the
                // flow continue.
                if (!LoginUtils.goToLigIn(this)) {
                    // A null price silently skips the purchase screen.
                    if (activityBean.getPrice() != null) {
                        String pPrice;
                        // Only the exact string "0" becomes "0.01". A value such as "0.00" is
                        // passed through unchanged.
                        if ("0".equals(activityBean.getPrice())) { //价格为0时按0.01处理
                            pPrice = "0.01";
                        } else {
                            pPrice = activityBean.getPrice();
                        }
                        bundle = new Bundle();
                        bundle.putString("aTitle", activityBean.getATitle());
                        bundle.putString("aid", aid);
                        // Times are formatted with DateUtils.time, the same formatting the page
                        // itself displays.
                        bundle.putString("beginTime", DateUtils.time(activityBean.getBeginTime()));
                        bundle.putString("overTime", DateUtils.time(activityBean.getOverTime()));
                        bundle.putString("price", pPrice);
                        bundle.putString("closeTime", DateUtils.time(activityBean.getAClosing()));
                        openActivity(EventBuySureActivity.class, bundle);
                    }
                }
                break;
            case R.id.imgbtn_more:
                showXiLaDialog();
                break;
        }
    }

    /**
     * Builds a two-item menu whose order matters to the click listener below: index 0 is the
     * favourite toggle and index 1 is share. onViewClicked calls this only after activityBean is
     * set, so the checks here can read it.
     */
    private void showXiLaDialog() {
        TopRightMenu mTopRightMenu = new TopRightMenu(this);
        List<MenuItem> menuItems = new ArrayList<>();
        // With the default or a one-character user, the uncollected icon is shown whatever the
        // record says. Otherwise only a collection flag of exactly "1" shows the collected icon.
        if (user.length() <= 1) {
            mShouCang = R.mipmap.wanzhu_detail_uncollect;
            menuItems.clear();
            menuItems.add(new MenuItem(mShouCang, ""));
        } else {
            if (!"1".equals(activityBean.getCollection())) {//判断是否收藏了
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
        }
        menuItems.add(new MenuItem(R.mipmap.wanzhu_detail_share, ""));

        mTopRightMenu
                .setHeight(180)     //高度
                .setWidth(320)      //宽度
                .showIcon(true)     //显示菜单图标
                .dimBackground(true)           //背景变暗
                .needAnimationStyle(true)   //显示动画
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .addMenuList(menuItems)
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        // Favourite toggle. It needs a login and treats a null collection flag as
                        // not collected, so the first tap on a fresh record sends a collect
                        // request.
                        if (position == 0) {
                            //进行收藏的业务
                            if (LoginUtils.goToLigIn(EventofficialDetailsActivity.this)) {
                                return;
                            }
                            if (activityBean.getCollection() != null) {
                                if (activityBean.getCollection().equals("1")) {
                                    unCollection();
                                } else {
                                    collection();
                                }
                            } else {
                                collection();
                            }
                        }
                        if (position == 1) {
                            //分享
                            Log.i(TAG, "onMenuItemClick: " + activityBean.getShare_activity());
                            // Shares the header image URL built the same way as the page image,
                            // the server-provided share link, and the event title as the text.
                            share("http://api.events.example/" + activityBean.getAImg(), activityBean.getShare_activity(), activityBean.getATitle());
                        }
                    }
                })
                .showAsDropDown(imgbtnMore, -25, 0);
    }

    /**
     * Fills a one-tap share sheet: a fixed title, the given text and image, and the same link used
     * as both the title link and the content link. The customize callback leaves the per-platform
     * parameters unchanged.
     */
    private void share(String ImageUrl, String TitleUrl, String Text) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("共玩");
        // text是分享文本
        oks.setText(Text);
        // imageUrl是图片的网络路径
        oks.setImageUrl(ImageUrl);
        // 标题链接
        oks.setTitleUrl(TitleUrl);
        // 分享链接
        oks.setUrl(TitleUrl);
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            }
        });
        oks.show(getApplication());
    }

    /**
     * Marks the event as a favourite on the server. A state of "1" sets activityBean's flag to
     * "1", so the next menu shows the collected icon and the next tap sends an unfavourite
     * request.
     */
    private void collection() {
        String url = "https://api.events.example/index.php/Home/Activity/collection_activity";
        OkHttpUtils.post()
                .url(url)
                .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))
                .addParams("uid", SPUtils.getString(getApplication(), "uid", ""))
                .addParams("aid", aid)
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        setToast("收藏失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("onResponse", "response" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // msg is read before state is checked, so a response without "msg"
                            // throws here and shows the generic error toast even when state is
                            // "1".
                            String msg = jsonObject.getString("msg");
                            if ("1".equals(jsonObject.optString("state"))) {
                                mShouCang = R.mipmap.wanzhu_detail_collect;
                                activityBean.setCollection("1");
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
     * Mirror of collection for removing a favourite. Success sets the flag to "0" so the next
     * toggle collects again.
     */
    private void unCollection() {
        String url = "https://api.events.example/index.php/Home/Activity/collection_cancel";
        OkHttpUtils.post()
                .url(url)
                .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))
                .addParams("uid", SPUtils.getString(getApplication(), "uid", ""))
                .addParams("aid", aid)
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        setToast("取消收藏失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("onResponse", "response" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String msg = jsonObject.getString("msg");
                            if ("1".equals(jsonObject.optString("state"))) {
                                mShouCang = R.mipmap.wanzhu_detail_uncollect;
                                activityBean.setCollection("0");
                            }
                            setToast(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            setToast("异常了");
                        }
                    }

                });
    }

    //弹出地图对话框
    private void openMapDialog() {
        // The dialog's item positions map directly onto the switch below: 0 opens the first map
        // app and 1 opens the second.
        final String[] items = {
                "百度地图",
                "高德地图",
        };

        new CircleDialog.Builder(this).configDialog(new ConfigDialog() {
            @Override
            public void onConfig(DialogParams params) {
                params.animStyle = R.style.dialogWindowAnim;
            }
        }).setTitle("地图")
                .setTitleColor(Color.BLUE)
                .setItems(items, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                setToast("百度地图");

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
     * 判断是否安装目标应用
     *
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    private boolean isInstallByread(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //打开高德地图
    private void openGaoDeMap() {
        try {
            // Builds a route intent to the parsed coordinates, which are 0.0 if parsing failed,
            // and the URI-encoded place name. The activity starts only if the target package is
            // installed; a malformed URI is only printed.
            Intent intent = Intent.getIntent("androidamap://route?sourceApplication=softname&" +
                    "sname=我的位置&dlat=" + lat +
                    "&dlon=" + lon +
                    "&dname=" + Uri.encode(activityBean.getPlace()) +
                    "&dev=0&m=0&t=1");
            String AmapName = "com.autonavi.minimap";
            if (isInstallByread(AmapName)) {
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

    //打开百度地图
    private void openBaiDuMap() {
        try {
            // This route uses the encoded place name as the destination and no coordinates, so it
            // works even when lat and lon did not parse. The intent URI names its own scheme and
            // target package.
            Intent intent = Intent.getIntent("intent://map/direction?" +
                    "origin=我的位置" +
                    "&destination=" + Uri.encode(activityBean.getPlace()) +
                    "&mode=driving&" +          //导航路线方式
                    "src=com.ellalio.gongwan.mygw|gw#Intent;" +
                    "scheme=bdapp;package=com.baidu.BaiduMap;end");
            if (isInstallByread("com.baidu.BaiduMap")) {
                startActivity(intent); //启动调用
                Log.e(TAG, "百度地图客户端已经安装");
            } else {
                Log.e(TAG, "没有安装百度地图客户端");
                setToast("没有安装百度地图客户端");
            }

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int scrY, int oldx, int oldy) {

        if (scrY <= 0) {   //设置标题的背景颜色
            rlBar.setBackgroundColor(Color.argb(0, 236, 83, 83));
            tvTitle.setTextColor(Color.argb(0, 255, 255, 255));
            view1.setAlhpa(100);
            view2.setAlhpa(100);
        } else if (scrY > 0 && scrY <= imgheight - 64) { //滑动中
            // scrY is cast to float before dividing so the scale is a fraction between 0 and 1,
            // not an integer 0.
            float scale = (float) scrY / (imgheight - 64);
            float alpha = (255 * scale);
            int alphaCirView = (int) (100 * (1 - scale));
            rlBar.setBackgroundColor(Color.argb((int) alpha, 236, 83, 83));
            tvTitle.setTextColor(Color.argb((int) alpha, 255, 255, 255));
            view1.setAlhpa(alphaCirView);//白色半透明圆圈
            view2.setAlhpa(alphaCirView);//白色半透明圆圈
        } else {
            rlBar.setBackgroundColor(Color.argb(255, 236, 83, 83));
            tvTitle.setTextColor(Color.argb(255, 255, 255, 255));
            view1.setAlhpa(0);
            view2.setAlhpa(0);
        }
    }
}
