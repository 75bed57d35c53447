/*
 * Shows the details of one event whose id arrives as the "aid" extra. onCreate binds the views,
 * and initData posts that id with the stored token and uid. When the Gson-parsed response has
 * state "1", it fills the texts, images, participant grid, HTML description and the coordinates
 * kept in lat and lon. activityBean stays null until then, and every data-dependent click branch
 * and the top-right menu return early while it is null. The menu toggles the favourite state
 * through collection and unCollection, shares, or opens a report screen. The address row offers
 * two map apps, and scrolling fades the title bar in over the banner image.
 */
package com.ellalio.gongwan.mygw.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.adapter.EventActorsAdapter2;
import com.ellalio.gongwan.mygw.bean.EventDetailsBean;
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
 * Implementing ScrollViewListener lets the activity be handed to scrollview, which then calls
 * onScrollChanged. That hookup happens only in initListeners.
 */
public class EventDetailsActivity extends AppCompatActivity implements ObservableScrollView.ScrollViewListener{
    @Bind(R.id.iv_wzo_event)
    MyImageView ivWzoEvent;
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
    @Bind(R.id.iv_publisher)
    ImageView ivPublisher;
    @Bind(R.id.tv_publisher)
    TextView tvPublisher;
    @Bind(R.id.tv_publish_qianming)
    TextView tvPublishQianming;
    @Bind(R.id.ll_in)
    LinearLayout llIn;
    @Bind(R.id.rl_publisher)
    RelativeLayout rlPublisher;
    @Bind(R.id.rv_canyuren)
    RecyclerView rvCanyuren;
    @Bind(R.id.tv_canyuren_info)
    TextView tvCanyurenInfo;
    @Bind(R.id.ll_more)
    LinearLayout llMore;
    @Bind(R.id.tv_wzo_notice)
    TextView tvWzoNotice;
    /**
     * Holds the event description, which onResponse loads as an HTML document.
     */
    @Bind(R.id.tv_feature)
    WebView tvFeature;
    @Bind(R.id.rv_wzo_comment)
    RelativeLayout rvWzoComment;
    @Bind(R.id.tv_wzo_money)
    TextView tvWzoMoney;
    @Bind(R.id.tv_zixun)
    Button tvZixun;
    @Bind(R.id.tv_join)
    Button tvJoin;

    /**
     * Shared by several click branches to build the screen being started.
     */
    private Intent intent;
    private EventDetailsBean eventDetailsBean;
    /**
     * The first entry of the response's activity list. It is null until a successful response, and
     * the click handlers and the menu check that.
     */
    private EventDetailsBean.ActivityBean activityBean;
    /**
     * Participant orders from the response. They back the grid adapter and the person lookup in
     * its click listener.
     */
    private List<EventDetailsBean.OrderBean> order;
    /**
     * Event id from the launching Intent. It is sent with every request and passed to the purchase
     * screen.
     */
    private String aid;
    @Bind(R.id.view1)
    CircleRelativeLayout view1;
    @Bind(R.id.view2)
    CircleRelativeLayout view2;
    @Bind(R.id.imgbtn_back)
    FrameLayout imgbtnBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.imgbtn_more)
    FrameLayout imgbtnMore;
    @Bind(R.id.rl_bar)
    RelativeLayout rlBar;
    @Bind(R.id.scrollview)
    ObservableScrollView scrollview;
    /**
     * Banner height in pixels, measured once after layout. The scroll fade spans this height minus
     * 64.
     */
    private int imgheight;
    /**
     * Stored "user" preference, defaulting to "1". showXiLaDialog treats a length of one or less
     * as logged out, so the default counts as logged out.
     */
    private String user;
    /**
     * Icon resource chosen for the menu's first item. collection and unCollection update it after
     * a successful call.
     */
    private int mShouCang;
    @Bind(R.id.tv_wzo_refund)
    TextView tvWzoRefund;
    /**
     * Destination coordinates parsed in onResponse. They stay 0.0 if parsing fails or no response
     * has arrived, and only openGaoDeMap puts them into its request.
     */
    private double lat;
    private double lon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The translucent status flag is added before super.onCreate and setContentView, so the
        // window already has it when the layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_details);

        // Must come after setContentView, because the binder looks the views up in the inflated
        // layout and fails on any that are missing.
        ButterKnife.bind(this);

        tvTitle.setText("活动详情");
        imgbtnMore.setVisibility(View.VISIBLE);
        tvWzoAddress.setSelected(true);
        ivWzoEvent.setRatio(0.6f);
        // initData only starts an asynchronous request. The views are filled when the response
        // arrives, and until then activityBean is null.
        initData();
        initListeners();

    }

    private void initListeners() {
        ViewTreeObserver vto = ivWzoEvent.getViewTreeObserver();
        //Ensures that this listener is only fired once, and then removes itself
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ivWzoEvent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // getHeight is 0 before the first layout pass, which is why the height is read in
                // this callback and not in onCreate.
                imgheight = ivWzoEvent.getHeight(); //height is ready
                // The scroll listener is attached only after imgheight is set, so onScrollChanged
                // never computes its fade against a zero height.
                scrollview.setScrollViewListener(EventDetailsActivity.this);
            }
        });
    }

    private void initData() {
        user = SPUtils.getString(getApplication(), "user", "1");

        Bundle extras = getIntent().getExtras();
        // Requires the launching Intent to carry extras with the event id under "aid".
        aid = extras.getString("aid");
        Log.i("Af", "initData: "+aid+"qqq+");
        try {
            // The try only covers building and queuing the request. Failures of the call itself
            // reach onError instead.
            RequestData(aid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //请求网络数据
    private void RequestData(String aid) {
        String url = "https://api.events.example/index.php/Home/Activity/show";
        Log.i("RequestData", aid+"aid");
        // Posts the stored token and uid, each empty when not saved, together with the event id as
        // form parameters. The answer arrives through the callback below.
        OkHttpUtils
                .post()
                .url(url)
                .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))
                .addParams("uid", SPUtils.getString(getApplication(), "uid", ""))
                .addParams("aid", aid)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<String>() {

                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        // Reads the whole body as a string, and this string is what onResponse
                        // receives.
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("", "onError: 失败");
                        // A failed call only shows a toast. The views keep their layout defaults
                        // and activityBean stays null.
                        Toast.makeText(getApplication(), "网络异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("qe", "onResponse: 成功");
                        Log.i("qe", "onResponse: huodong" + response);
                        // Gson maps the JSON onto EventDetailsBean. A body that is not valid JSON
                        // makes fromJson throw here.
                        eventDetailsBean = new Gson().fromJson(response, EventDetailsBean.class);

                        // Only state "1" fills the screen. Any other state leaves everything as
                        // laid out, with activityBean still null.
                        if ("1".equals(eventDetailsBean.getState())) {
                            // Only the first entry of the activity list is used.
                            activityBean = eventDetailsBean.getActivity().get(0);

                            Log.i("", "onResponse: guanfang"+activityBean.getAid()+activityBean.getPhone());

                            // Image paths come back relative, so a host prefix is put in front.
                            // Without a path the banner is left as it is.
                            if (activityBean.getAImg() != null) {
                                Glide.with(getApplication()).load("http://api.events.example/" + activityBean.getAImg()).into(ivWzoEvent);
                            }

                            tvWzoTitle.setText(activityBean.getATitle());
                            tvWzoRenshu.setText("浏览："+activityBean.getBrowse());
                            tvWzoNotice.setText(activityBean.getNotice());
                            tvWzoAddress.setText(activityBean.getPlace());

                            // A refund value of "1" or "0" picks one of the two fixed texts. Any
                            // other value leaves the layout's text.
                            if ("1".equals(StringUtils.isNull(activityBean.getARefund()))) {
                                tvWzoRefund.setText("限时退（活动开始前24小时以上，可申请退款）");
                            } else if ("0".equals(StringUtils.isNull(activityBean.getARefund()))) {
                                tvWzoRefund.setText("不可退（一经购票，不能申请退款）");
                            }
                            // Each time is formatted only when present, otherwise the layout's
                            // text stays.
                            if (activityBean.getBeginTime() != null) {
                                tvWzoBeginTime.setText(DateUtils.time(activityBean.getBeginTime()));
                            }
                            if (activityBean.getOverTime() != null) {
                                tvWzoOverTime.setText(DateUtils.time(activityBean.getOverTime()));
                            }
                            if (activityBean.getAClosing() != null) {
                                tvWzoCloseTime.setText(DateUtils.time(activityBean.getAClosing()));
                            }
                            tvWzoMoney.setText("¥ " + activityBean.getPrice());
                            // The publisher row becomes visible only here, once the data has
                            // loaded.
                            rlPublisher.setVisibility(View.VISIBLE);
                            if (activityBean.getUImg() != null) {
                                Glide.with(getApplication()).load("http://api.events.example/" + activityBean.getUImg()).into(ivPublisher);
                            }
                            tvPublisher.setText(activityBean.getNickname());
                            tvPublishQianming.setText(activityBean.getIntroduce());

                            order = eventDetailsBean.getOrder();
                            // At least one order builds the six-column grid. Fewer than six fit in
                            // one row, so the "more" link is hidden: 5 orders hide it, 6 keep it.
                            if (order != null && order.size() > 0) {
                                initAdapter();
                                if (order.size() < 6) {
                                    llMore.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                //提示
                                tvCanyurenInfo.setVisibility(View.VISIBLE);
                                // INVISIBLE hides the link but keeps its space in the layout.
                                llMore.setVisibility(View.INVISIBLE);
                            }

                            //转html识别图片
                            tvFeature.loadDataWithBaseURL(null, HtmlFormat.getNewContent(activityBean.getDescribe()), "text/html", "utf-8", null);


                            // Double.parseDouble throws NumberFormatException for non-numeric text
                            // and NullPointerException for null. Either one leaves lat and lon at
                            // their previous values.
                            try {
                                lat=Double.parseDouble(activityBean.getALat());
                                lon=Double.parseDouble(activityBean.getALon());
                            } catch (NumberFormatException | NullPointerException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
    }

    private void initAdapter() {
        // Built after a successful response. The adapter reads the same order list that the item
        // click listener indexes.
        EventActorsAdapter2 eventActorsAdapter2 = new EventActorsAdapter2(getApplication(), order);
        // Six columns per row, which matches the under-six check that hides the "more" link.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplication(), 6);
        // Spacing values are converted from dp to pixels before they reach the decoration.
        int dp4 = UiUtils.dp2px(4);
        int dp8 = UiUtils.dp2px(8);
        rvCanyuren.addItemDecoration(new MyGItemDecoration(dp4, dp8));
        rvCanyuren.setLayoutManager(layoutManager);
        rvCanyuren.setAdapter(eventActorsAdapter2);

        eventActorsAdapter2.setOnItemClickListener(new EventActorsAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //跳转到个人展示页
                Intent intent = new Intent(getApplication(), PersonHomePageActivity.class);
                // position indexes order directly, so the list has to match what the adapter is
                // showing.
                intent.putExtra("uid", order.get(position).getUid());
                startActivity(intent);
            }
        });
    }

    /**
     * One handler for eight views. These ids must match the listeners the ViewBinder attaches.
     */
    @OnClick({R.id.rv_wzo_adress, R.id.rl_publisher, R.id.ll_more, R.id.rv_wzo_comment, R.id.tv_zixun, R.id.tv_join,R.id.imgbtn_back,R.id.imgbtn_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.rv_wzo_adress:
                // Each branch that reads event data returns while activityBean is null, which is
                // the case until a successful response.
                if (activityBean == null) return;
                openMapDialog();
                break;
            case R.id.rl_publisher://跳转个人主页
                if (activityBean == null) return;
                intent = new Intent(getApplication(), PersonHomePageActivity.class);
                intent.putExtra("uid", activityBean.getUid());
                startActivity(intent);
                break;
            case R.id.ll_more://跳转参与人员列表页
                if (activityBean == null) return;
                intent = new Intent(getApplication(), JoinerActivity.class);
                intent.putExtra("aid",activityBean.getAid());
                startActivity(intent);
                break;
            case R.id.rv_wzo_comment://跳转评论页面
                if (activityBean == null) return;
                intent = new Intent(getApplication(), WanZhuCommentActivity.class);
                intent.putExtra("aid",activityBean.getAid());
                startActivity(intent);
                break;
            case R.id.tv_zixun:
                if (activityBean == null) return;
                //先判断是否登录
                if (LoginUtils.goToLigIn(this)) return;
                // goToLigIn returning true ends the handler, so the chat screen opens only when it
                // returns false.
                Intent intent1 = new Intent(EventDetailsActivity.this, TalkActivity.class);
                intent1.putExtra("phone", activityBean.getPhone());
                intent1.putExtra("userName", activityBean.getNickname());
                startActivity(intent1);
                break;
            case R.id.tv_join:
                if (activityBean == null) return;
                //购票
                Log.i("", "onClick: ");
                //先判断是否登录
                if (LoginUtils.goToLigIn(this)) return;

                // Nothing happens when the price is missing.
                if (activityBean.getPrice() != null){

                    String pPrice;
                    // A price of "0" is passed on as "0.01", so a free event reaches the purchase
                    // screen with 0.01 as its price. Any other text goes through unchanged.
                    if ("0".equals(activityBean.getPrice())){
                        pPrice = "0.01";
                    } else {
                        pPrice = activityBean.getPrice();
                    }
                    intent = new Intent(getApplication(), EventBuySureActivity.class);
                    intent.putExtra("aTitle",activityBean.getATitle());
                    // The id here comes from the launching Intent, not from activityBean.
                    intent.putExtra("aid",aid);
                    intent.putExtra("beginTime", DateUtils.time(activityBean.getBeginTime()));
                    intent.putExtra("overTime", DateUtils.time(activityBean.getOverTime()));
                    intent.putExtra("price", pPrice);
                    intent.putExtra("closeTime", DateUtils.time(activityBean.getAClosing()));
                    startActivity(intent);
                }
                break;
            case R.id.imgbtn_more:
                showXiLaDialog();
                break;
        }

    }

    private void showXiLaDialog() {
        // Returns before the data has loaded, so the menu never opens without activityBean.
        if (activityBean == null) return;

        // A new menu is built on every tap, so the favourite icon reflects the collection flag as
        // it stands at that moment.
        final TopRightMenu mTopRightMenu = new TopRightMenu(this);
        List<MenuItem> menuItems = new ArrayList<>();
        //判断是否登录，未登录时只显示默认显示未收藏
        if (user.length()<=1) {
            // A stored user of length one or less, including the default "1", is treated as logged
            // out and gets the not-collected icon.
            mShouCang = R.mipmap.wanzhu_detail_uncollect;
            menuItems.clear();
            menuItems.add(new MenuItem(mShouCang, ""));
        } else {
            if (activityBean.getCollection() != null) {
                // Collection "0" or null gives the not-collected icon, and any other non-null
                // value gives the collected one.
                if ("0".equals(activityBean.getCollection())) {
                    Log.i("getState","00000000000000000000000");
                    mShouCang = R.mipmap.wanzhu_detail_uncollect;
                    menuItems.clear();
                    menuItems.add(new MenuItem(mShouCang, ""));
                } else {
                    Log.i("getState","1111111111111111111111");
                    mShouCang = R.mipmap.wanzhu_detail_collect;
                    menuItems.clear();
                    menuItems.add(new MenuItem(mShouCang, ""));
                }
            } else {
                mShouCang = R.mipmap.wanzhu_detail_uncollect;
                menuItems.add(new MenuItem(mShouCang, ""));
            }
        }

        // This order fixes the positions onMenuItemClick checks: 0 is the favourite item, 1 is
        // share and 2 is report.
        menuItems.add(new MenuItem(R.mipmap.wanzhu_detail_share, ""));
        menuItems.add(new MenuItem(R.mipmap.wanzhu_detail_inform, ""));

        // Anchored under imgbtnMore with an x offset of -225 + 200 = -25 and no y offset.
        mTopRightMenu
                .setHeight(180)
                .setWidth(320)
                .showIcon(true)
                .dimBackground(true)
                .needAnimationStyle(true)
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .addMenuList(menuItems)
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        //点击菜单项的事件回调，position代表item的位置
                        if (position == 0) {

                            // The login check runs before the toggle. After it, collection "1"
                            // cancels the favourite, and any other value, including null, adds it.
                            if (LoginUtils.goToLigIn(EventDetailsActivity.this)) return;
                            if (activityBean.getCollection() != null && activityBean.getCollection().equals("1")) {
                                unCollection();
                            } else {
                                collection();
                            }
                        } else if (position == 1) {
                            // Shares the prefixed banner image, with the activity's share link as
                            // the target and the title as the text.
                            share("http://api.events.example/"+activityBean.getAImg(), activityBean.getShare_activity(), activityBean.getATitle());
                        } else if (position == 2) {
                            // Opens the report screen with the title, the unprefixed image path
                            // and the event id.
                            Intent intent2 = new Intent(getApplication(), InformActivity.class);
                            intent2.putExtra("title",activityBean.getATitle());
                            intent2.putExtra("img",activityBean.getAImg());
                            intent2.putExtra("aid",activityBean.getAid());
                            startActivity(intent2);

                        }
                    }
                })
                .showAsDropDown(imgbtnMore, -225 + 200, 0);

    }

    //分享
    private void share(String ImageUrl, String TitleUrl, String Text) {

        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // The share title is fixed. Text carries the event title, and TitleUrl serves as both the
        // title link and the content link.
        oks.setTitle("共玩");
        oks.setText(Text);
        oks.setImageUrl(ImageUrl);
        oks.setTitleUrl(TitleUrl);
        oks.setUrl(TitleUrl);
        // 设置分享回调
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            // The customize callback is empty, so each platform receives the parameters set above
            // unchanged.
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            }
        });
        oks.show(getApplication());
    }

    //收藏
    private void collection() {
        String url = "https://api.events.example/index.php/Home/Activity/collection_activity";
        // Sends the same parameters as the details request. The outcome is read from the
        // response's state and msg fields.
        OkHttpUtils
                .post()
                .url(url)
                .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))
                .addParams("uid", SPUtils.getString(getApplication(), "uid", ""))
                .addParams("aid", aid)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<String>() {

                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getApplication(), "网络异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("onResponse", "response" + response);
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response);
                            // getString throws JSONException when msg is missing, which lands in
                            // the catch and shows the generic error toast.
                            String msg = jsonObject.getString("msg");
                            // Only state "1" updates the local flag and icon. The server's msg is
                            // shown as a toast either way.
                            if ("1".equals(jsonObject.optString("state"))) {
                                mShouCang = R.mipmap.wanzhu_detail_collect;//收藏过后就修改图标
                                // Setting the flag to "1" makes the next menu show the collected
                                // icon and makes its next tap call unCollection.
                                activityBean.setCollection("1");
                            }
                            Toast.makeText(getApplication(), msg, Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplication(), "异常了", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //取消收藏
    private void unCollection() {
        String url = "https://api.events.example/index.php/Home/Activity/collection_cancel";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))
                .addParams("uid", SPUtils.getString(getApplication(), "uid", ""))
                .addParams("aid", aid)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<String>() {

                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getApplication(), "网络异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("onResponse", "response" + response);
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response);
                            // The variable state holds the server's msg text, not its state field.
                            String state = jsonObject.getString("msg");
                            if ("1".equals(jsonObject.optString("state"))) {
                                mShouCang = R.mipmap.wanzhu_detail_uncollect;
                                // Mirrors collection: success sets the flag to "0", so the next
                                // tap on the menu item adds the favourite again.
                                activityBean.setCollection("0");
                            }
                            Toast.makeText(getApplication(), state, Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplication(), "异常了", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //使用第三方应用打开地图导航
    private void openMapDialog() {

        // List positions 0 and 1 map to the two cases in the item click listener below.
        final String[] items = {"百度地图", "高德地图",};

        new CircleDialog.Builder(this)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.animStyle = R.style.dialogWindowAnim; //添加动画
                    }
                })
                .setTitle("地图")
                .setTitleColor(Color.BLUE)
                .setItems(items, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                Toast.makeText(getApplication(), "百度地图", Toast.LENGTH_SHORT).show();
                                openBaiDuMap();
                                break;
                            case 1:
                                Toast.makeText(getApplication(), "高德地图", Toast.LENGTH_SHORT).show();
                                openGaoDeMap();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .setNegative("取消", null)
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        //取消按钮字体颜色
                        params.textColor = Color.RED;
                    }
                })
                .show();
    }

    //判断地图应用是否存在
    private boolean isInstallByread(String packageName) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, so
        // reaching the return means it is present.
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
            // Builds a route request with lat and lon as the destination and the place name run
            // through Uri.encode. If parsing never succeeded the URI carries dlat=0.0 and
            // dlon=0.0. Intent.getIntent throws URISyntaxException on bad syntax.
            Intent intent = Intent.getIntent("androidamap://route?" +
                    "sourceApplication="+"softname" +
                    "&sname="+ "我的位置" +
                    "&dlat=" + lat +
                    "&dlon=" + lon +
                    "&dname=" + Uri.encode(activityBean.getPlace()) +
                    "&dev=" + 0 + "&m=0&t=" + 1);
            // The intent is built first but started only when the app's package is installed.
            // Otherwise a toast reports that it is missing.
            boolean installed = isInstallByread("com.autonavi.minimap");
            if (installed) {
                startActivity(intent);
                Log.e("", "高德地图客户端已经安装");
            } else {
                Log.e("", "没有安装高德地图客户端");
                Toast.makeText(getApplication(), "没有安装高德地图客户端", Toast.LENGTH_SHORT).show();
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    //打开百度地图
    private void openBaiDuMap() {
        try {
            // This request names the destination only by the encoded place text. The #Intent
            // fragment supplies the scheme and the target package for the parsed intent.
            String url = "intent://map/direction?" +
                    "origin="+ "我的位置" +
                    "&destination=" + Uri.encode(activityBean.getPlace()) +
                    "&mode=driving&src=com.ellalio.gongwan.mygw|gw" +
                    "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
            Intent intent = Intent.getIntent(url);
            // Same install check as the other map app before the intent is started.
            boolean installed = isInstallByread("com.baidu.BaiduMap");
            if (installed) {
                startActivity(intent);
                Log.e("", "百度地图客户端已经安装");
            } else {
                Log.e("", "没有安装百度地图客户端");
                Toast.makeText(getApplication(), "没有安装百度地图客户端", Toast.LENGTH_SHORT).show();
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

        // At y of 0 or less the bar and title are fully transparent and both circle views get 100.
        // The bar keeps its 236, 83, 83 color in every branch, and only alpha changes.
        if (y <= 0) {   //设置标题的背景颜色
            rlBar.setBackgroundColor(Color.argb(0, 236, 83, 83));
            tvTitle.setTextColor(Color.argb(0, 255, 255, 255));
            view1.setAlhpa(100);
            view2.setAlhpa(100);
        } else if (y > 0 && y <= imgheight - 64) { //滑动距离小于banner图的高度时，设置背景和字体颜色透明度渐变
            // Fade over the first imgheight - 64 pixels. For example, imgheight 464 gives a span
            // of 400. Then y = 100 gives scale 0.25, a bar and title alpha of 63 after the cast,
            // and a circle value of (int)(100 * 0.75) = 75.
            float scale = (float) y / (imgheight - 64);
            float alpha = (255 * scale);
            int alphaCirView = (int) (100 * (1 - scale));
            rlBar.setBackgroundColor(Color.argb((int) alpha, 236, 83, 83));
            tvTitle.setTextColor(Color.argb((int) alpha, 255, 255, 255));
            view1.setAlhpa(alphaCirView);
            view2.setAlhpa(alphaCirView);
        } else {    //滑动到banner下面设置普通颜色
            // Past the span the bar is opaque and the circle views are set to 0. When imgheight is
            // 64 or less the middle range is empty, so every positive y lands here.
            rlBar.setBackgroundColor(Color.argb(255, 236, 83, 83));
            tvTitle.setTextColor(Color.argb(255, 255, 255, 255));
            view1.setAlhpa(0);
            view2.setAlhpa(0);
        }

    }
}
