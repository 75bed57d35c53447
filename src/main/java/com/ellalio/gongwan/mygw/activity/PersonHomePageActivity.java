/*
 * Shows one user's public profile, selected by the "uid" extra the activity is started with.
 * onCreate binds the views and calls initData, which reads that uid and posts a single profile
 * request. The response callback fills the avatar, sex icon, nickname, fan and like counts, the
 * album grid and the like button, and stores the user and count state that later clicks read.
 * onViewClicked then opens related screens or toggles the follow state through follow and
 * cancelFollow. Those two update likeId, fans and the button only after the server replies with
 * state "1", so the screen and server stay in step.
 */
package com.ellalio.gongwan.mygw.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.library.Info;
import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.adapter.PHPPhotosAdapter;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.PHPBean;
import com.ellalio.gongwan.mygw.calback.PersonHomePageCallback;
import com.ellalio.gongwan.mygw.utils.LoginUtils;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.ellalio.gongwan.mygw.utils.UiUtils;
import com.ellalio.gongwan.mygw.view.CircleRelativeLayout;
import com.ellalio.gongwan.mygw.view.MyGItemDecoration;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户主页
 */

public class PersonHomePageActivity extends BaseActivity {


    /**
     * Each id below must exist in activity_personhomepage, because the binder looks every one up
     * as a required view during onCreate.
     */
    @Bind(R.id.sex)
    ImageView sex;
    @Bind(R.id.iv1)
    ImageView iv1;
    @Bind(R.id.iv2)
    ImageView iv2;
    @Bind(R.id.iv3)
    ImageView iv3;
    @Bind(R.id.iv4)
    ImageView iv4;
    @Bind(R.id.view_title_bg)
    CircleRelativeLayout viewTitleBg;
    @Bind(R.id.rl_bar)
    RelativeLayout rlBar;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_info_name)
    TextView tvInfoName;
    @Bind(R.id.btn_talk)
    TextView btnTalk;
    @Bind(R.id.btn_like)
    TextView btnLike;
    @Bind(R.id.tv_fans)
    TextView tvFans;
    @Bind(R.id.tv_likes)
    TextView tvLike;
    @Bind(R.id.rv_php_photos)
    RecyclerView rvPhpPhotos;
    @Bind(R.id.rv_php_videoandphoto)
    RelativeLayout rvPhpVideoandphoto;
    @Bind(R.id.rv_php_events)
    RelativeLayout rvPhpEvents;
    @Bind(R.id.rv_php_wanqus)
    RelativeLayout rvPhpWanqus;
    @Bind(R.id.rv_php_info)
    RelativeLayout rvPhpInfo;
    @Bind(R.id.tv_photos_info)
    TextView tvPhotosInfo;
    @Bind(R.id.photoview)
    PhotoView photoview;
    @Bind(R.id.fl_back)
    FrameLayout flBack;
    private String TAG =getClass().getName();
    private GridLayoutManager layoutManager;
    /**
     * The profile response replaces this whole list, and the adapter and the photo viewer bundle
     * both read the list instance current at that time.
     */
    List<PHPBean.AlbumBean> mDatas = new ArrayList<PHPBean.AlbumBean>();
    /**
     * The id of the user whose page is shown, as opposed to the logged-in user's own uid kept in
     * SPUtils.
     */
    private String lunch_uid;
    private String user;
    private String like;
    /**
     * fans stays as the server's text; follow and cancelFollow parse it as an int to step the
     * displayed count.
     */
    private String fans;
    private PHPPhotosAdapter phpPhotosAdapter;
    private PHPBean.UserBean userBean;
    private Bundle bundle;
    private Info mInfo;
    /**
     * Set from isFollow when the profile loads and flipped only after a successful follow or
     * cancel; btn_like reads it to choose between the two requests.
     */
    private boolean likeId=false;//是否赞过  true 赞过

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar translucent so the page content can draw underneath it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_personhomepage);
        // Binding must come after setContentView, because the views are looked up in the content
        // that call inflates.
        ButterKnife.bind(this);
        RelativeLayout rv_php_wanqus=(RelativeLayout)findViewById(R.id.rv_php_wanqus);
        // The wanqus row is removed from the layout, so it neither shows nor takes space.
        rv_php_wanqus.setVisibility(View.GONE);
        // enable() turns on the PhotoView's zoom gestures for the enlarged image.
        photoview.enable();
        initData();
    }

    private void initData() {
        //接受从其他Activity传过来的  lunch_uid 获取对应用户信息
        lunch_uid = getIntent().getExtras().getString("uid");
        // Nothing else fills the page, so all displayed data comes from this single request.
        requestData();
    }

    private void requestData() {
        //点击用户进入个人首页  获取该用户信息
        String url = "https://api.example/index.php/Home/Media/yourself";
        // Sends the stored login uid and token, or empty strings when none are stored, together
        // with the viewed user's id as launch_uid.
        OkHttpUtils.post()
                .url(url)
                .addParams("uid", SPUtils.getString(getApplication(), "uid", ""))
                .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))
                .addParams("launch_uid", lunch_uid)
                .build()
                .execute(new PersonHomePageCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        setToast("网络请求失败");
                    }

                    @Override
                    public void onResponse(PHPBean response, int id) {
                        // Only state "1" counts as success; any other state shows the server's msg
                        // and leaves the page empty.
                        if (response.getState() != null && "1".equals(response.getState())) {
                            mDatas = response.getAlbum();
                            String[]  ss = new String [mDatas.size()] ;
                            // With an empty album no adapter is created, and the tvPhotosInfo text
                            // is shown in place of the grid.
                            if (mDatas.size() > 0) {
                                initAdapter();
                                phpPhotosAdapter.setOnItemClickListener(new PHPPhotosAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        bundle = new Bundle();
                                        // The viewer receives the whole album plus the tapped
                                        // index, so it can open on that photo and page through the
                                        // rest.
                                        bundle.putSerializable("album", (Serializable) mDatas);
                                        bundle.putInt("position", position);
                                        openActivity(ViewPagerActivity.class , bundle);
                                        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                                    }
                                });
                            } else {
                                tvPhotosInfo.setVisibility(View.VISIBLE);
                            }
                            userBean = response.getUser();
                            Log.i(TAG, "onRespadasdasdonse: " + userBean.getPhone());
                            if (userBean.getUImg() != null) {
                                // The server returns a relative image path, which is appended to
                                // the API host to build a full URL.
                                Glide.with(getApplication()).load("http://api.example/" + userBean.getUImg()).into(ivHead);
                            }
                            // Sex code "1" shows the girl icon and "2" the boy icon; any other
                            // value leaves the icon as the layout set it.
                            if ("1".equals(userBean.getSex())) {
                                sex.setImageResource(R.mipmap.base_sex_girl);
                            } else if ("2".equals(userBean.getSex())) {
                                sex.setImageResource(R.mipmap.base_sex_boy);
                            }

                            tvInfoName.setText(userBean.getNickname());
                            fans = response.getFans();
                            like = response.getFollow();
                            tvFans.setText("粉丝  " + fans);
                            tvLike.setText("喜欢  " + like);

                            //判断是否用户已经登录，统计是否已经关注TA 设置文字样式
                            user = SPUtils.getString(getApplication(), "user", "1");
                            // A missing "user" entry defaults to "1", whose length is 1, so the
                            // viewer counts as logged out and sees the unliked style; only a
                            // stored value longer than one character reaches the isFollow check.
                            if (user.length() <= 1) {
                                likeId=false;
                                btnLike.setText("喜欢TA");
                                btnLike.setTextColor(Color.rgb(102,102,102));
                                btnLike.setBackgroundResource(R.drawable.border_stroke_whiter);
                            }else{
                                // Only the exact string "0" counts as not followed; any other
                                // value, including null, shows the liked style and sets likeId.
                                if("0".equals(userBean.getIsFollow())){
                                    likeId=false;
                                    btnLike.setText("喜欢TA");
                                    btnLike.setTextColor(Color.rgb(102,102,102));
                                    btnLike.setBackgroundResource(R.drawable.border_stroke_whiter);
                                }else{
                                    likeId=true;
                                    btnLike.setText("喜欢");
                                    btnLike.setTextColor(Color.rgb(255,255,255));
                                    btnLike.setBackgroundResource(R.drawable.border_fillet_whiter_little);
                                }
                            }
                        } else {
                            setToast(response.getMsg());
                        }


                    }
                });
    }

    private void initAdapter() {
        // Called only from the profile callback when the album is non-empty.
        phpPhotosAdapter = new PHPPhotosAdapter(getApplication(), mDatas);
        // Nine columns per row; an album of 12 photos fills one row of 9 and puts 3 on the next.
        layoutManager = new GridLayoutManager(getApplication(), 9);
        //设置item间距
        int w = UiUtils.dp2px(8);
        int h = UiUtils.dp2px(8);
        rvPhpPhotos.addItemDecoration(new MyGItemDecoration(w, h));
        //设置布局管理器
        rvPhpPhotos.setLayoutManager(layoutManager);
        rvPhpPhotos.setAdapter(phpPhotosAdapter);
    }

    @OnClick({R.id.photoview, R.id.iv_head, R.id.rv_php_info, R.id.rv_php_videoandphoto, R.id.rv_php_events, R.id.fl_back, R.id.tv_likes, R.id.tv_fans, R.id.btn_like, R.id.btn_talk})
    public void onViewClicked(View view) {
        // One handler serves every bound clickable view and branches on the clicked view's id.
        switch (view.getId()) {
            case R.id.photoview:
                // Animates the enlarged photo back using mInfo, and only when the animation
                // finishes hides the PhotoView and shows the avatar again.
                photoview.animaTo(mInfo, new Runnable() {
                    @Override
                    public void run() {
                        photoview.setVisibility(View.GONE);
                        ivHead.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case R.id.rv_php_info:
                //页面跳转
                bundle = new Bundle();
                // The detail screen gets the whole user object from the profile response.
                bundle.putSerializable("lunch_userbean", userBean);
                openActivity(PersonInfoActivity.class,bundle);
                break;
            case R.id.rv_php_videoandphoto:
                //页面跳转
                bundle = new Bundle();
                bundle.putString("lunch_uid", lunch_uid);
                openActivity(PersonVideoAndPhotoActivity.class,bundle);
                break;
            case R.id.rv_php_events:
                //活动
                //页面跳转
                bundle = new Bundle();
                bundle.putString("lunch_uid", lunch_uid);
                Log.i(TAG, "onViewClicked: "+lunch_uid);
                openActivity(PersonEventActivity.class,bundle);
                break;
            case R.id.fl_back:
                //返回
                finish();
                break;
            case R.id.tv_likes:
                //喜欢
                //页面跳转
                bundle = new Bundle();
                bundle.putString("lunch_uid", lunch_uid);
                openActivity(PersonConcernsActivity.class,bundle);
                break;
            case R.id.tv_fans:
                //粉丝
                //页面跳转
                bundle = new Bundle();
                bundle.putString("lunch_uid", lunch_uid);
                openActivity(PersonFansActivity.class,bundle);
                break;
            case R.id.btn_like:
                // Before the profile response arrives userBean is null, so like and talk clicks
                // are ignored rather than using missing user data.
                if (userBean == null) {
                    break;
                }
                //喜欢
                //判断是否登录
                if (!LoginUtils.goToLigIn(this)){
                    //判断是否是用户本人
                    if(SPUtils.getString(getApplication(), "uid", "").equals(userBean.getUid())){
                        setToast("不用点，您肯定喜欢自己");
                    }else {
                        // likeId chooses the request: false sends follow, true sends cancelFollow.
                        if(!likeId){
                            //喜欢TA
                            follow(userBean.getUid());
                        }else {
                            //取消喜欢TA
                            cancelFollow(userBean.getUid());
                        }
                    }
                }
                break;
            case R.id.btn_talk:
                if (userBean == null) {
                    break;
                }
                //对话
                //判断是否登录
                if (!LoginUtils.goToLigIn(this)){
                    bundle = new Bundle();
                    // The chat screen is keyed by the other user's phone and shows their nickname.
                    bundle.putString("phone", userBean.getPhone());
                    bundle.putString("userName", userBean.getNickname());
                    openActivity(TalkActivity.class,bundle);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While the enlarged photo is showing, Back closes it with the reverse animation and does
        // not leave the screen.
        if (photoview.getVisibility() == View.VISIBLE) {
            photoview.animaTo(mInfo, new Runnable() {
                @Override
                public void run() {
                    photoview.setVisibility(View.GONE);
                    ivHead.setVisibility(View.VISIBLE);
                }
            });
        } else {
            // Only when the PhotoView is not visible does Back fall through to the default, which
            // finishes the activity.
            super.onBackPressed();
        }
        //拦截点击按钮事件
    }


    //喜欢TA
    private void follow(String lunch_uid) {
        // The parameter shadows the field, so the id sent is the one passed in by the caller,
        // which is the profile user's uid.
        String url = "https://api.example/Home/Media/images_follow";
        Log.i("imagesFollow", SPUtils.getString(getApplication(), "uid", "") + "FF" + lunch_uid);
        OkHttpUtils.post()
                .url(url)
                .addParams("uid", SPUtils.getString(getApplication(), "uid",""))
                .addParams("token", SPUtils.getString(getApplication(), "userToken",""))
                .addParams("images_uid", lunch_uid)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        // The raw body text is handed to onResponse, which parses it as JSON.
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure is only logged; the button, likeId and the count stay
                        // as they were.
                        Log.i("onResponse", "CCC" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "已关注: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws JSONException when "msg" is absent, and that catch
                            // skips every update below, even when the state is "1".
                            String msg = jsonObject.getString("msg");
                            // optString returns an empty string for a missing state, so that case
                            // is treated as a failure and shows msg.
                            if (!"1".equals(jsonObject.optString("state"))) {
                                setToast(msg);
                                return;
                            }
                            setToast("你喜欢上TA了");
                            btnLike.setText("喜欢");
                            btnLike.setTextColor(Color.rgb(255, 255, 255));
                            btnLike.setBackgroundResource(R.drawable.border_fillet_whiter_little);
                            likeId =true;
                            // The fan count goes up by one in the UI without reloading, for
                            // example "12" becomes "13".
                            fans=String.valueOf(Integer.parseInt(fans)+1);
                            tvFans.setText("粉丝  " + fans);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    //取消喜欢TA
    private void cancelFollow(String lunch_uid) {
        // Mirrors follow: the same parameters go to the cancel endpoint, and success restores the
        // unliked style.
        String url = "https://api.example/Home/Media/images_cancelFollow";
        OkHttpUtils.post()
                .url(url)
                .addParams("uid", SPUtils.getString(getApplication(), "uid",""))
                .addParams("token", SPUtils.getString(getApplication(), "userToken",""))
                .addParams("images_uid",lunch_uid)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("onResponse", "CCC" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "已关注: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // As in follow, a missing "msg" throws here, and nothing on screen
                            // changes.
                            String msg = jsonObject.getString("msg");
                            if (!"1".equals(jsonObject.optString("state"))) {
                                setToast(msg);
                                return;
                            }
                            setToast("不再喜欢TA了");
                            btnLike.setText("喜欢TA");
                            btnLike.setTextColor(Color.rgb(102,102,102));
                            btnLike.setBackgroundResource(R.drawable.border_stroke_whiter);
                            likeId =false;
                            // The fan count goes down by one, for example "13" becomes "12".
                            fans=String.valueOf(Integer.parseInt(fans)-1);
                            tvFans.setText("粉丝  " + fans);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

}
