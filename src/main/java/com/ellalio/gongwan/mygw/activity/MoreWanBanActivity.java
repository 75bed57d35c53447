/*
 * Shows other users as swipeable cards in a banner, one server page at a time, and lets the user
 * page through results, filter them by sex, open a profile or toggle following. requestData posts
 * the current page number and sex filter with the stored uid and token. A response whose state is
 * "1" replaces the banner pages and records the total page count. The other-players card advances
 * the shared page counter and the filter menu resets it, and both then call requestData again.
 * Each BannerViewHolder fills one card and sends its own follow or cancel-follow requests, keeping
 * that card's follow state itself.
 */
package com.ellalio.gongwan.mygw.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.MoreWanBanBean;
import com.ellalio.gongwan.mygw.utils.LoginUtils;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.ellalio.gongwan.mygw.utils.StringUtils;
import com.ellalio.gongwan.mygw.view.MyImageView;
import com.zaaach.toprightmenu.MenuItem;
import com.zaaach.toprightmenu.TopRightMenu;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MoreWanBanActivity extends BaseActivity {

    @Bind(R.id.banner)
    MZBannerView banner;
    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.imgbtn_filter)
    ImageButton imgbtnFilter;
    @Bind(R.id.btn_other)
    CardView btnOther;
    /**
     * One-based page number sent as "p". It is reset to 1 by initData and by each filter choice.
     */
    private int number;
    /**
     * Sex filter sent with each request. The empty string asks for all users, and the filter menu
     * sets "2" or "1".
     */
    private String mSex;
    /**
     * Total page count from the last successful response. It stays 0 until one arrives, so the
     * other-players button keeps requesting page 1 until then.
     */
    private int TOTAL_PAGER;
    private MoreWanBanBean bean;
    /**
     * Card list from the last successful response. The filter menu clears it before requesting
     * again.
     */
    private List<MoreWanBanBean.ValueBean> value;

    /**
     * 更多玩伴页面
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_wanban);
        // Must run before txtTitle and the listeners are used, because the bound fields are null
        // until it returns.
        ButterKnife.bind(this);
        txtTitle.setText("更多玩伴");
        // The request is only started here, so listeners are attached before any response fills
        // the banner.
        initData();
        initListener();
    }

    /**
     * 数据初始化
     */
    private void initData() {
        mSex = "";
        number = 1;
        requestData(number);
    }

    /**
     * 请求数据
     */
    private void requestData(int num) {
        Log.i(TAG, "requestData:num: " + num);
        String url = "https://api.appserver.example/index.php/Home/Index/users";
        // The uid and token come from SPUtils and default to empty strings when nothing is stored.
        OkHttpUtils.post().url(url)
                .addParams("p", num + "")
                .addParams("sex", mSex)
                .addParams("uid", SPUtils.getString(getApplication(), "uid", ""))
                .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged, so the banner keeps whatever pages it already shows.
                Log.i(TAG, "onError: " + e);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i(TAG, "onResponse:more_wanban: " + response);
                try {
                    // Malformed JSON returns early without touching the banner, TOTAL_PAGER or
                    // value.
                    bean = new Gson().fromJson(response, MoreWanBanBean.class);
                } catch (JsonSyntaxException e) {
                    Log.i(TAG, "onResponse: " + e);
                    return;
                }
                // Any other state, or a null bean, leaves the current cards on screen unchanged.
                if (bean != null && "1".equals(bean.getState())) {
                    TOTAL_PAGER = bean.getTotalPage();
                    Log.i(TAG, "onResponse: " + TOTAL_PAGER);
                    value = bean.getValue();
                    // Each successful response replaces the whole page set with that response's
                    // value list.
                    banner.setPages(value, new MZHolderCreator<BannerViewHolder>() {

                        @Override
                        public BannerViewHolder createViewHolder() {
                            return new BannerViewHolder();
                        }

                    });
                    // Keeps up to 30 pages on each side of the current one alive in the ViewPager.
                    banner.getViewPager().setOffscreenPageLimit(30);
                    banner.setIndicatorVisible(false);
                }
            }
        });
    }

    /**
     * 自定义ViewHolder实现轮播效果
     */
    private class BannerViewHolder implements MZViewHolder<MoreWanBanBean.ValueBean> {

        private MyImageView big_img;
        private ImageView img1;
        private ImageView img2;
        private ImageView img3;
        private ImageView sex;
        private TextView nickname;
        private TextView introduce;
        private TextView age;
        private TextView constellation;
        private TextView identity;
        private ImageView islike;
        private TextView distance;
        private TextView no_photo;
        private LinearLayout ll_photo;
        /**
         * Holds a drawable resource id rather than a boolean. Liked equals more_wanban_like, and
         * the like button's click handler compares against it to choose between following and
         * cancelling.
         */
        private int mIsLike;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner_more_wanban, null);
            // Each holder inflates its own card and keeps direct references to the child views, so
            // onBind does no lookups.
            big_img = (MyImageView) view.findViewById(R.id.big_img);
            img1 = (ImageView) view.findViewById(R.id.img1);
            img2 = (ImageView) view.findViewById(R.id.img2);
            img3 = (ImageView) view.findViewById(R.id.img3);
            big_img.setRatio(1.0f);
            sex = (ImageView) view.findViewById(R.id.sex);
            islike = (ImageView) view.findViewById(R.id.islike);
            nickname = (TextView) view.findViewById(R.id.nickname);
            introduce = (TextView) view.findViewById(R.id.sdf);
            age = (TextView) view.findViewById(R.id.age);
            constellation = (TextView) view.findViewById(R.id.constellation);
            identity = (TextView) view.findViewById(R.id.identity);
            distance = (TextView) view.findViewById(R.id.distance);
            no_photo = (TextView) view.findViewById(R.id.no_photo);
            ll_photo = (LinearLayout) view.findViewById(R.id.ll_photo);
            return view;
        }

        @Override
        public void onBind(Context context, final int position, final MoreWanBanBean.ValueBean valueBean) {
            // 数据绑定
            if (valueBean.getUImg() != null) {
                // The image value is a path appended to the server host. A null path skips the
                // load, and big_img keeps whatever it last showed.
                Glide.with(getApplication()).load("http://api.appserver.example/" + valueBean.getUImg()).into(big_img);
            }
            // A non-empty album shows the thumbnail row. A null or empty album shows the no-photo
            // text instead.
            if (valueBean.getAlbum() != null && valueBean.getAlbum().size() > 0) {
                no_photo.setVisibility(View.GONE);
                ll_photo.setVisibility(View.VISIBLE);
                // Album size decides how many thumbnails load. For example, 3 fills img1 to img3,
                // 2 fills img1 and img2 and hides img3, and 1 (or any size above 3) loads only the
                // first entry and hides img2 and img3.
                if (valueBean.getAlbum().size() == 3) {
                    Glide.with(getApplication()).load("http://api.appserver.example/" + valueBean.getAlbum().get(0).getUImage()).into(img1);
                    Glide.with(getApplication()).load("http://api.appserver.example/" + valueBean.getAlbum().get(1).getUImage()).into(img2);
                    Glide.with(getApplication()).load("http://api.appserver.example/" + valueBean.getAlbum().get(2).getUImage()).into(img3);
                } else if (valueBean.getAlbum().size() == 2) {
                    Glide.with(getApplication()).load("http://api.appserver.example/" + valueBean.getAlbum().get(0).getUImage()).into(img1);
                    Glide.with(getApplication()).load("http://api.appserver.example/" + valueBean.getAlbum().get(1).getUImage()).into(img2);
                    img3.setVisibility(View.INVISIBLE);
                } else {
                    Glide.with(getApplication()).load("http://api.appserver.example/" + valueBean.getAlbum().get(0).getUImage()).into(img1);
                    img2.setVisibility(View.INVISIBLE);
                    img3.setVisibility(View.INVISIBLE);
                }
            } else {
                no_photo.setVisibility(View.VISIBLE);
                ll_photo.setVisibility(View.GONE);
            }
            // Sex "1" shows the girl icon and "2" the boy icon. Any other value leaves the icon
            // unchanged.
            if ("1".equals(valueBean.getSex())) {
                sex.setImageResource(R.mipmap.base_sex_girl);
            } else if ("2".equals(valueBean.getSex())) {
                sex.setImageResource(R.mipmap.base_sex_boy);
            }
            nickname.setText(StringUtils.isNull(valueBean.getNickname()));
            // An empty or null introduction shows a fixed placeholder sentence.
            if ("".equals(valueBean.getIntroduce()) || valueBean.getIntroduce() == null) {
                introduce.setText("这个人太懒了，什么也没写...");
            } else {
                introduce.setText(valueBean.getIntroduce());
            }
            if ("".equals(valueBean.getAge()) || valueBean.getAge() == null) {
                // A missing age is displayed as 18.
                age.setText("18");
            } else {
                age.setText(valueBean.getAge());
            }
            if ("".equals(valueBean.getStar()) || valueBean.getStar() == null) {
                // Without a star sign the constellation view is removed from the layout.
                constellation.setVisibility(View.GONE);
            } else {
                constellation.setText(valueBean.getStar());
            }
            // Grade "0" and "1" pick the two role labels. Other grades leave the text as it was.
            if ("0".equals(valueBean.getGrade())) {
                identity.setText("玩伴");
            } else if ("1".equals(valueBean.getGrade())) {
                identity.setText("玩主");
            }
            // mIsLike is set together with the icon so that it matches what the user sees. An
            // isFollow other than 0 or 1 changes neither.
            if (valueBean.getIsFollow() == 1) {
                islike.setImageResource(R.mipmap.more_wanban_like);
                mIsLike = R.mipmap.more_wanban_like;
            } else if (valueBean.getIsFollow() == 0) {
                islike.setImageResource(R.mipmap.more_wanban_unlike);
                mIsLike = R.mipmap.more_wanban_unlike;
            }
            // Distance is hidden on every card.
            distance.setVisibility(View.INVISIBLE);
            big_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The profile screen receives the card's uid under the key "uid".
                    bundle.putString("uid", valueBean.getUid());
                    openActivity(PersonHomePageActivity.class, bundle);
                }
            });
            islike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Follow actions run only when goToLigIn returns false.
                    if (!LoginUtils.goToLigIn(MoreWanBanActivity.this)) {
                        // The stored icon id chooses the request: a liked card sends
                        // cancel-follow, and any other state sends follow.
                        if (mIsLike == R.mipmap.more_wanban_like) {
                            cancelFollow(valueBean.getUid());
                        } else {
                            follow(valueBean.getUid());
                        }
                    }
                }
            });
        }

        /**
         * 关注
         */
        private void follow(final String lunch_uid) {
            // Posts the viewer's uid and token with the card owner's uid as images_uid.
            String url = "https://api.appserver.example/Home/Media/images_follow";
            OkHttpUtils.post().url(url)
                    .addParams("uid", SPUtils.getString(getApplication(), "uid", ""))
                    .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))
                    .addParams("images_uid", lunch_uid)
                    .build().execute(new com.zhy.http.okhttp.callback.Callback<String>() {
                @Override
                public String parseNetworkResponse(Response response, int i) throws Exception {

                    // Reads the whole body as a string, which onResponse then parses as JSON.
                    return response.body().string();
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    // Failures are only logged. The icon and mIsLike stay as they were.
                    Log.i("onResponse", "CCC" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.i(TAG, "已关注: " + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getString throws when "msg" is absent. The catch below then skips every
                        // toast and icon change.
                        String msg = jsonObject.getString("msg");

                        // Tapping one's own card is checked after the reply arrives and takes
                        // priority over the returned state, so the icon does not change.
                        if (lunch_uid.equals(SPUtils.getString(getApplication(), "uid", ""))) {
                            setToast("不用点，你肯定喜欢自己");
                        } else if (!"1".equals(jsonObject.optString("state"))) {
                            setToast(msg);
                        } else {
                            // Updating mIsLike with the icon makes the next tap send
                            // cancel-follow.
                            islike.setImageResource(R.mipmap.more_wanban_like);
                            setToast("你喜欢上TA了");
                            mIsLike = R.mipmap.more_wanban_like;
                            Log.i(TAG, "follow:喜欢");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
        }

        /**
         * 取消关注
         */
        private void cancelFollow(final String lunch_uid) {
            // Mirrors follow with the cancel endpoint and the same parameters, message checks and
            // self-check.
            String url = "https://api.appserver.example/Home/Media/images_cancelFollow";
            OkHttpUtils.post().url(url)
                    .addParams("uid", SPUtils.getString(getApplication(), "uid", ""))
                    .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))
                    .addParams("images_uid", lunch_uid)
                    .build().execute(new com.zhy.http.okhttp.callback.Callback<String>() {
                @Override
                public String parseNetworkResponse(Response response, int i) throws Exception {

                    return response.body().string();
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.i("onResponse", "CCC" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.i(TAG, "已关注: " + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String msg = jsonObject.getString("msg");

                        if (lunch_uid.equals(SPUtils.getString(getApplication(), "uid", ""))) {
                            setToast("不用点，你肯定喜欢自己");
                        } else if (!"1".equals(jsonObject.optString("state"))) {
                            setToast(msg);
                        } else {
                            // Resetting mIsLike to the unliked icon makes the next tap send follow
                            // again.
                            setToast("你不喜欢TA了");
                            islike.setImageResource(R.mipmap.more_wanban_unlike);
                            mIsLike = R.mipmap.more_wanban_unlike;
                            Log.i(TAG, "cancelFollow: 不喜欢");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Attaches the page, back and filter handlers to the views bound in onCreate.
     */
    private void initListener() {

        /**
         * 看其它玩伴事件监听
         */

        btnOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles through the pages. With TOTAL_PAGER 3 the sequence is 1, 2, 3, then back
                // to 1. With TOTAL_PAGER 0 or 1 it stays on 1.
                if (number >= TOTAL_PAGER) {
                    number = 1;
                } else {
                    number++;
                }
                requestData(number);
            }
        });

        /**
         * 返回事件监听
         */
        imgbtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /**
         * 筛选事件监听
         */
        imgbtnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Filtering is done by the server, so this only opens the menu and the menu's
                // handler requests again.
                showXiLaDialog();
            }
        });


    }

    /**
     * 右上角弹出浮窗
     */
    private void showXiLaDialog() {

        // A new menu object is built on each filter tap.
        TopRightMenu mTopRightMenu = new TopRightMenu(this);
        List<MenuItem> menuItems = new ArrayList<>();
        //添加菜单项
        menuItems.add(new MenuItem(R.mipmap.base_sex_boy, "只看男"));
        menuItems.add(new MenuItem(R.mipmap.base_sex_girl, "只看女"));
        menuItems.add(new MenuItem(R.mipmap.wanban_all_wanban, "全   部"));
        mTopRightMenu
                .showIcon(true)    //显示菜单图标
                .dimBackground(true)           //背景变暗
                .needAnimationStyle(true)   //显示动画
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)  //设置动画
                .addMenuList(menuItems)
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        // Menu order sets the codes: the first item ("只看男") sends "2", which
                        // onBind shows with the boy icon, the second sends "1", and the third
                        // clears the filter.
                        if (position == 0) {
                            mSex = "2";
                        } else if (position == 1) {
                            mSex = "1";
                        } else if (position == 2) {
                            mSex = "";
                        }
                        Log.i(TAG, "onMenuItemClick: " + mSex);
                        // A new filter restarts from page 1, since the old page number may not
                        // exist for the new result set.
                        number = 1;
                        if (value != null) {
                            value.clear();
                        }
                        requestData(number);
                    }
                }).showAsDropDown(imgbtnFilter, -25, 0);
    }


    @Override
    protected void onDestroy() {
        // Clears the banner's animation and child views before the activity is torn down.
        banner.clearAnimation();
        banner.removeAllViews();
        super.onDestroy();
    }
}
