/*
 * Fills a home screen with an ad image, a row of user avatars, a place banner and eight circle
 * tiles, using one of two server requests chosen by whether a location is available. initData
 * starts a pull-to-refresh at once, and each refresh calls location. If a GPS or network provider
 * is on, location waits for the helper's coordinates and then calls requestData, or recommend when
 * the longitude is empty; if neither provider is on, it calls recommend directly. Both response
 * handlers parse JSON with Gson, fill the sections and end the refresh. The stored lon and lat are
 * also passed on when a circle is opened from onViewClicked.
 */
package com.ellalio.gongwan.mygw.fragment;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.AddressActivity;
import com.ellalio.gongwan.mygw.activity.DouPaiActivity;
import com.ellalio.gongwan.mygw.activity.MoreWanBanActivity;
import com.ellalio.gongwan.mygw.activity.QuToActivity;
import com.ellalio.gongwan.mygw.activity.QuanZiActivity;
import com.ellalio.gongwan.mygw.activity.SearchActivity;
import com.ellalio.gongwan.mygw.activity.WanQuDetailActivity;
import com.ellalio.gongwan.mygw.activity.WanQuSortActivity;
import com.ellalio.gongwan.mygw.adapter.HeadUserAdapter;
import com.ellalio.gongwan.mygw.base.BaseFragment;
import com.ellalio.gongwan.mygw.bean.WanBanNearbyBean;
import com.ellalio.gongwan.mygw.bean.WanBanRecommendBean;
import com.ellalio.gongwan.mygw.utils.GetLocationUtil;
import com.ellalio.gongwan.mygw.utils.LoginUtils;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.ellalio.gongwan.mygw.utils.StringUtils;
import com.ellalio.gongwan.mygw.view.MyImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * activity, view, TAG, setToast and openActivity are inherited from BaseFragment. The view fields
 * are package-visible because the binder in the same package assigns them directly.
 */
public class WanBanFrament extends BaseFragment {


    /**
     * Bound to the message id even though it is named single_ll. It is also one of the click
     * targets routed through onViewClicked.
     */
    @Bind(R.id.message)
    ImageView single_ll;

    /**
     * Holds the avatar row. Its layout manager and adapter are replaced on every successful
     * response that has users.
     */
    @Bind(R.id.mr_wanban)
    RecyclerView mrWanban;
    /**
     * Receives a new page list on each response that has places, built with one of two holder
     * types depending on which endpoint answered.
     */
    @Bind(R.id.banner)
    MZBannerView banner;
    /**
     * Drives the load. Starting a refresh triggers location, and both the error and the response
     * paths call finishRefresh(0) to end it.
     */
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.rl_wanban_bar)
    RelativeLayout rlWanbanBar;
    /**
     * Hidden when a request fails and shown again on the next response. The callbacks also
     * null-check it to detect that the views were unbound.
     */
    @Bind(R.id.ll_wanban)
    LinearLayout llWanban;
    @Bind(R.id.ad)
    ImageView ad;
    /**
     * Reassigned to a new Bundle before every launch that needs extras, so extras from an earlier
     * click never carry over.
     */
    private Bundle bundle;
    /**
     * Image slots for circle entries 0 to 7 of the response; tv1 to tv8 below hold the matching
     * names.
     */
    @Bind(R.id.iv1)
    ImageView iv1;
    @Bind(R.id.iv2)
    ImageView iv2;
    @Bind(R.id.iv3)
    ImageView iv3;
    @Bind(R.id.iv4)
    ImageView iv4;
    @Bind(R.id.iv5)
    ImageView iv5;
    @Bind(R.id.iv6)
    ImageView iv6;
    @Bind(R.id.iv7)
    ImageView iv7;
    @Bind(R.id.iv8)
    ImageView iv8;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.tv4)
    TextView tv4;
    @Bind(R.id.tv5)
    TextView tv5;
    @Bind(R.id.tv6)
    TextView tv6;
    @Bind(R.id.tv7)
    TextView tv7;
    @Bind(R.id.tv8)
    TextView tv8;
    /**
     * Both start empty and are overwritten only in the location callback. requestData runs only
     * after that assignment, while openQuanZiActivity passes on whatever values they hold at the
     * time.
     */
    private String lon="";
    private String lat="";
    @Override
    public View initView() {
        // Inflates without a parent, so layout params from a container are not applied to the
        // root. The result is also kept in the inherited view field.
        view = View.inflate(activity, R.layout.frament_wanban, null);
        return view;
    }

    /**
     * Starts the first load through autoRefresh(0) instead of calling location directly, so the
     * refresh header shows while loading. Load-more is turned off, so only a pull-down starts a
     * new load.
     */
    @Override
    public void initData() {
        // 触发自动刷新
        refreshLayout.autoRefresh(0);
       
        //禁用上拉加载
        refreshLayout.setEnableLoadmore(false);
        // Every refresh, including the first, checks the providers again. Turning a provider on
        // between pulls therefore changes which endpoint is used.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                Log.i(TAG, "onRefresh: ");
             location();
            }
        });    

    }

    /**
     * Chooses the request. With either provider enabled it defers to GetLocationUtil's callback;
     * with none enabled it calls recommend at once. Example: with GPS off and network on, the
     * callback path is still taken. Nothing here ends the refresh; only the request callbacks do.
     */
    private void location() {
        //判断gps或网络是否开启，GPS 可以提供最精准的定位。
        Log.i(TAG, "location: "+isLocServiceEnable());
        if(isLocServiceEnable()){
            final GetLocationUtil location = new GetLocationUtil();
            location.setOnGetMyLocation(new GetLocationUtil.GetLocationListener() {
                @Override
                public void onGetLocationListener(String longitude, String latitude, String country, String city, String address) {
                    Log.i(TAG, "onGetLocationListener: "+longitude+" "+latitude);
                    lon=longitude;
                    lat=latitude;
                    // Only a non-empty longitude leads to the coordinate request. An empty one
                    // falls back to recommend, but lon and lat have already been overwritten with
                    // the callback's values.
                    if(longitude.length()>0){
                        requestData();
                    }else{
                        recommend();
                    }

                    Log.i(TAG, "onGetLocationListener11: "+city);
                }
            });
        }else{
            recommend();
        }
    }

    /**
     * Returns true when either the GPS or the network provider is enabled. It reads the provider
     * settings only and does not check whether a fix exists.
     */
    public  boolean isLocServiceEnable(){
        LocationManager locationManager
                = (LocationManager) getActivity().getSystemService(getActivity().LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);          //gps定位
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);  //网络定位
        if (gps || network) {
            return true;
        }
        return false;
    }
    /**
     * Posts the stored coordinates together with the uid and userToken saved through SPUtils. The
     * response drives every section of the screen.
     */
    private void requestData() {
        String url = "https://api.playmate.example/index.php/Home/Index/nearbyPlaymate";
        OkHttpUtils.post()
        .url(url)
        .addParams("uLon", lon)
        .addParams("uLat", lat)
        .addParams("uid", SPUtils.getString(getActivity(), "uid", ""))
        .addParams("token", SPUtils.getString(getActivity(), "userToken", ""))
        .build()
        .execute(new StringCallback() {
            // On failure the whole content block is hidden. The null check covers a failure
            // reported after onDestroyView, when unbind has already cleared llWanban and
            // refreshLayout.
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i(TAG, "onError: 请求失败");
                if(llWanban==null){
                    return;
                }
                llWanban.setVisibility(View.GONE);
                refreshLayout.finishRefresh(0);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i(TAG, "onRespossnse: 请求成功"+response);
                // Returns if the views were unbound or the fragment is detached, because
                // Glide.with(getActivity()) and the view updates below need both.
                if(llWanban==null || getActivity()==null){
                    return;
                }
                // Shows the block again after an earlier failed request hid it.
                if(llWanban.getVisibility()==View.GONE){
                    llWanban.setVisibility(View.VISIBLE);
                }
                Gson gson =new Gson();
                WanBanNearbyBean info = gson.fromJson(response, WanBanNearbyBean.class);
                // The refresh ends before the state check. A response whose state is not the
                // string "1" still stops the refresh but leaves the previous content on screen.
                refreshLayout.finishRefresh(0);
                if(info.getState()!=null && "1".equals(info.getState())){
                    // Only the first advert is shown. Its image path is appended to the server
                    // base address to form the load URL.
                    if(info.getAdvert().size()>0){
                        //广告
                        Glide.with(getActivity()).load("http://api.playmate.example/"+info.getAdvert().get(0).getAcImage()).into(ad);
                    }
                    // Each section is updated only when its list is non-empty, so an empty list
                    // keeps what an earlier refresh showed. This check also keeps initNearbyUser
                    // from building a grid with zero spans.
                    if(info.getUser().size()>0){
                            //用户头像
                            List<WanBanNearbyBean.UserBean> nearbyUserList = info.getUser();
                            initNearbyUser(nearbyUserList);
                    }
                    if(info.getPlace().size()>0){
                        //banner展示
                        List<WanBanNearbyBean.PlaceBean> nearbyPlaceList = info.getPlace();
                        initNearbyPlace(nearbyPlaceList);
                    }
                    if(info.getCircle().size()>0){
                        //8个圈子
                        Glide.with(getActivity()).load("http://api.playmate.example/"+info.getCircle().get(0).getCrImage()).into(iv1);
                        Glide.with(getActivity()).load("http://api.playmate.example/"+info.getCircle().get(1).getCrImage()).into(iv2);
                        Glide.with(getActivity()).load("http://api.playmate.example/"+info.getCircle().get(2).getCrImage()).into(iv3);
                        Glide.with(getActivity()).load("http://api.playmate.example/"+info.getCircle().get(3).getCrImage()).into(iv4);
                        Glide.with(getActivity()).load("http://api.playmate.example/"+info.getCircle().get(4).getCrImage()).into(iv5);
                        Glide.with(getActivity()).load("http://api.playmate.example/"+info.getCircle().get(5).getCrImage()).into(iv6);
                        Glide.with(getActivity()).load("http://api.playmate.example/"+info.getCircle().get(6).getCrImage()).into(iv7);
                        Glide.with(getActivity()).load("http://api.playmate.example/"+info.getCircle().get(7).getCrImage()).into(iv8);
                        tv1.setText(info.getCircle().get(0).getCrName());
                        tv2.setText(info.getCircle().get(1).getCrName());
                        tv3.setText(info.getCircle().get(2).getCrName());
                        tv4.setText(info.getCircle().get(3).getCrName());
                        tv5.setText(info.getCircle().get(4).getCrName());
                        tv6.setText(info.getCircle().get(5).getCrName());
                        tv7.setText(info.getCircle().get(6).getCrName());
                        tv8.setText(info.getCircle().get(7).getCrName());
                    }
                }
            }
        });
    }

    private void initNearbyUser(List<WanBanNearbyBean.UserBean> nearbyUserList) {
        // The span count equals the number of users, so all avatars sit in one row; for example, 5
        // users give 5 columns. GridLayoutManager rejects a span count below 1, which is why both
        // callers check that the list is non-empty first.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), nearbyUserList.size());
        mrWanban.setLayoutManager(layoutManager);
        // A new HeadUserAdapter replaces the previous one on each refresh instead of updating its
        // data.
        mrWanban.setAdapter(new HeadUserAdapter(getActivity(),nearbyUserList));

    }


    /**
     * Renders one page of the nearby place list from banner_item. createView stores the child
     * views in fields and onBind fills those same fields, so each holder instance serves only the
     * view it created.
     */
    private class BannerViewHolder implements MZViewHolder<WanBanNearbyBean.PlaceBean> {
        private MyImageView mImageView;
        private TextView item_title,item_juli;
       private ImageView img_juli;
        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = (MyImageView) view.findViewById(R.id.item_image);
            item_title=(TextView)view.findViewById(R.id.item_title);
            item_juli=(TextView)view.findViewById(R.id.item_juli);
            img_juli=(ImageView)view.findViewById(R.id.img_juli);
            return view;
        }

        /**
         * The distance icon and text are shown together only when the entry has a distance. A null
         * distance hides both, so a reused page never shows an old value.
         */
        @Override
        public void onBind(Context context, int position, final WanBanNearbyBean.PlaceBean placeBean) {
            // 数据绑定
            if(placeBean.getDistance()==null){
                img_juli.setVisibility(View.GONE);
                item_juli.setVisibility(View.GONE);
            }else{
                img_juli.setVisibility(View.VISIBLE);
                item_juli.setVisibility(View.VISIBLE);
                item_juli.setText(StringUtils.isNull(placeBean.getDistance()));
            }

            // Without an image path, the ratio and image are left as they were, but the title and
            // the click handler below are still set.
            if (placeBean.getPlaceRow().getPImg() != null) {
                mImageView.setRatio(0.6f);
                Glide.with(mImageView.getContext())
                .load("http://api.playmate.example/"+placeBean.getPlaceRow().getPImg())
                .into(mImageView);
            }
            item_title.setText(placeBean.getPlaceRow().getPName());
            // The listener captures this placeBean, so tapping a page opens WanQuDetailActivity
            // with the pid from that place's nested place row.
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), WanQuDetailActivity.class);
                    intent.putExtra("pid",placeBean.getPlaceRow().getPid());
                    getActivity().startActivity(intent);
                }
            });
        }
    }

    /**
     * Replaces the banner's pages with the nearby list and a factory for BannerViewHolder, then
     * starts the banner and hides its indicator. The same banner also receives the recommend list,
     * built with BannerViewHolder2.
     */
    private void initNearbyPlace(List<WanBanNearbyBean.PlaceBean> nearbyPlaceList) {
        banner.setPages(nearbyPlaceList, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        banner.start();
        banner.setIndicatorVisible(false);

    }

    /**
     * Follows the same flow as requestData but sends no coordinates and parses into
     * WanBanRecommendBean. It runs when no provider is enabled or the location callback returns an
     * empty longitude.
     */
    private void recommend() {
        String url = "https://api.playmate.example/index.php/Home/Index/recommendPlaymate";
        OkHttpUtils.post()
                .url(url)
                .addParams("uid", SPUtils.getString(getActivity(), "uid", ""))
                .addParams("token", SPUtils.getString(getActivity(), "userToken", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError: 请求失败");
                        if(llWanban==null){
                            return;
                        }
                        llWanban.setVisibility(View.GONE);
                        refreshLayout.finishRefresh(0);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "onResponse: 请求成功"+response);
                        if(llWanban==null || getActivity()==null){
                            return;
                        }
                        if(llWanban.getVisibility()==View.GONE){
                            llWanban.setVisibility(View.VISIBLE);
                        }

                        WanBanRecommendBean info = new Gson().fromJson(response, WanBanRecommendBean.class);
                        refreshLayout.finishRefresh(0);
                        if(info.getState()!=null && "1".equals(info.getState())){
                            if(info.getAdvert().size()>0){
                                //广告
                                Glide.with(getActivity()).load("http://api.playmate.example/"+info.getAdvert().get(0).getAcImage()).into(ad);
                            }
                            // initNearbyUser takes the nearby user type, so each recommended user
                            // is copied into a new nearby user. Only isFollow, hobby, nickname,
                            // uid, sex and uImg are carried over. For example, 3 recommended users
                            // give a 3-item list and a 3-column row.
                            if(info.getUser().size()>0){
                                //用户头像
                                List<WanBanNearbyBean.UserBean> recommendUserList=new ArrayList<>();
                                List<WanBanRecommendBean.UserBean> user = info.getUser();
                                for(int i=0;i<info.getUser().size();i++){
                                    //转换为附近用户对象，复用同一个适配器
                                    WanBanRecommendBean.UserBean userBean = user.get(i);
                                    WanBanNearbyBean.UserBean userBean1=new WanBanNearbyBean.UserBean();
                                    userBean1.setIsFollow(userBean.getIsFollow());
                                    userBean1.setHobby(userBean.getHobby());
                                    userBean1.setNickname(userBean.getNickname());
                                    userBean1.setUid(userBean.getUid());
                                    userBean1.setSex(userBean.getSex());
                                    userBean1.setUImg(userBean.getUImg());
                                    //单独添加
                                    recommendUserList.add(userBean1);
                                }
                                 initNearbyUser(recommendUserList);
                            }
                            // Recommended places go to initRecommendPlace because their bean type
                            // differs from the nearby place type used by BannerViewHolder.
                            if(info.getPlace().size()>0){
                                //banner展示
                                List<WanBanRecommendBean.PlaceBean> recommendPlaceList = info.getPlace();
                                initRecommendPlace(recommendPlaceList);
                            }
                            if(info.getCircle().size()>0){
                                //8个圈子
                                Glide.with(getActivity()).load("http://api.playmate.example/"+info.getCircle().get(0).getCrImage()).into(iv1);
                                Glide.with(getActivity()).load("http://api.playmate.example/"+info.getCircle().get(1).getCrImage()).into(iv2);
                                Glide.with(getActivity()).load("http://api.playmate.example/"+info.getCircle().get(2).getCrImage()).into(iv3);
                                Glide.with(getActivity()).load("http://api.playmate.example/"+info.getCircle().get(3).getCrImage()).into(iv4);
                                Glide.with(getActivity()).load("http://api.playmate.example/"+info.getCircle().get(4).getCrImage()).into(iv5);
                                Glide.with(getActivity()).load("http://api.playmate.example/"+info.getCircle().get(5).getCrImage()).into(iv6);
                                Glide.with(getActivity()).load("http://api.playmate.example/"+info.getCircle().get(6).getCrImage()).into(iv7);
                                Glide.with(getActivity()).load("http://api.playmate.example/"+info.getCircle().get(7).getCrImage()).into(iv8);
                                tv1.setText(info.getCircle().get(0).getCrName());
                                tv2.setText(info.getCircle().get(1).getCrName());
                                tv3.setText(info.getCircle().get(2).getCrName());
                                tv4.setText(info.getCircle().get(3).getCrName());
                                tv5.setText(info.getCircle().get(4).getCrName());
                                tv6.setText(info.getCircle().get(5).getCrName());
                                tv7.setText(info.getCircle().get(6).getCrName());
                                tv8.setText(info.getCircle().get(7).getCrName());
                            }
                        }

                    }

                });
    }

    /**
     * Mirrors initNearbyPlace for the recommend bean type: it sets the pages with a
     * BannerViewHolder2 factory, starts the banner and hides its indicator.
     */
    private void initRecommendPlace(List<WanBanRecommendBean.PlaceBean> recommendPlaceList) {
        banner.setPages(recommendPlaceList, new MZHolderCreator<BannerViewHolder2>() {
            @Override
            public BannerViewHolder2 createViewHolder() {
                return new BannerViewHolder2();
            }
        });
        banner.start();
        banner.setIndicatorVisible(false);
    }

    /**
     * Renders one recommended place using the same banner_item layout and cached-field pattern as
     * BannerViewHolder.
     */
    private class BannerViewHolder2 implements MZViewHolder<WanBanRecommendBean.PlaceBean> {
        private MyImageView mImageView;
        private TextView item_title,item_juli;
        private ImageView img_juli;
        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);

            mImageView = (MyImageView) view.findViewById(R.id.item_image);

            item_title=(TextView)view.findViewById(R.id.item_title);
            item_juli=(TextView)view.findViewById(R.id.item_juli);
            img_juli=(ImageView)view.findViewById(R.id.img_juli);
            return view;
        }

        /**
         * No distance is read from this bean, so the distance icon and text are always hidden. The
         * image path, name and pid come straight from the place bean, not from a nested row.
         */
        @Override
        public void onBind(Context context, int position, final WanBanRecommendBean.PlaceBean placeBean) {
            // 数据绑定
            img_juli.setVisibility(View.GONE);
            item_juli.setVisibility(View.GONE);
            if (placeBean.getPImg() != null) {
                mImageView.setRatio(0.6f);
                Glide.with(mImageView.getContext())
                        .load("http://api.playmate.example/"+placeBean.getPImg())
                        .into(mImageView);
            }
            item_title.setText(placeBean.getPName());

            mImageView.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View view) {
                                                  Intent intent = new Intent(getActivity(), WanQuDetailActivity.class);
                                                  intent.putExtra("pid",placeBean.getPid());
                                                  getActivity().startActivity(intent);
                                              }
                                          }
            );
        }
    }

    /**
     * BaseFragment's onCreateView supplies the root view. Binding then attaches the annotated
     * fields and click handlers through the binder, and it has to run before any of those fields
     * is read.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields. The null checks in the request callbacks rely on this
        // when a response arrives after the view is gone.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    //单击事件
    @OnClick({R.id.ll1, R.id.ll2, R.id.ll3,R.id.ll4,R.id.message,R.id.btn_more,R.id.location,R.id.et,
            R.id.ll5,R.id.ll6,R.id.ll7,R.id.ll8,R.id.ll_doupai,R.id.ll_qutu,R.id.ll_shi,R.id.ll_zhu,R.id.ll_you})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. The binder registers the same 17 ids listed in the
        // annotation, all routed to this method.
        switch (view.getId()) {
            case R.id.ll_qutu:
                openActivity(QuToActivity.class);
                break;
            case R.id.ll_doupai:
                openActivity(DouPaiActivity.class);
                break;
            // ll1 to ll8 each map to a fixed circle id from "1" to "8" and a fixed title, and
            // openQuanZiActivity sends both along with the current coordinates.
            case R.id.ll1:
                String crId="1";
                String title="运动";
                openQuanZiActivity(crId, title);
                break;
            case R.id.ll2:
                String crId2="2";
                String title2="摄影";
                openQuanZiActivity(crId2, title2);
                break;
            case R.id.ll3:
                String crId3="3";
                String title3="diy体验";
                openQuanZiActivity(crId3, title3);
                break;
            case R.id.ll4:
                String crId4="4";
                String title4="轰趴";
                openQuanZiActivity(crId4, title4);
                 break;
            // The toast appears only when LoginUtils.goToLigIn returns false; when it returns
            // true, nothing else happens here.
            case R.id.message:
                if(!LoginUtils.goToLigIn(getActivity())){
                    setToast("今日已签到");
                }
                break;
            case R.id.btn_more:
                openActivity(MoreWanBanActivity.class);
                break;
            case R.id.location:
                openActivity(AddressActivity.class);
                break;
            case R.id.et:
                openActivity(SearchActivity.class);
                break;
            case R.id.ll5:
                String crId5="5";
                String title5="爱豆";
                openQuanZiActivity(crId5, title5);
                break;
            case R.id.ll6:
                String crId6="6";
                String title6="约饭";
                openQuanZiActivity(crId6, title6);
                break;
            case R.id.ll7:
                String crId7="7";
                String title7="看电影";
                openQuanZiActivity(crId7, title7);
                break;
            case R.id.ll8:
                String crId8="8";
                String title8="分享会";
                openQuanZiActivity(crId8, title8);
                break;
            // These three buttons open the same sort screen and differ only in p_type, which is
            // "1", "2" or "3".
            case R.id.ll_shi:
                bundle = new Bundle();
                bundle.putString("p_type","1");
                openActivity(WanQuSortActivity.class, bundle);
                break;
            case R.id.ll_zhu:
                bundle = new Bundle();
                bundle.putString("p_type","2");
                openActivity(WanQuSortActivity.class, bundle);
                break;
            case R.id.ll_you:
                bundle = new Bundle();
                bundle.putString("p_type","3");
                openActivity(WanQuSortActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Packs the circle id and name with the current lon and lat. These are still their initial
     * empty values if no location callback has run yet.
     */
    private void openQuanZiActivity(String crId, String title) {
        bundle = new Bundle();
        bundle.putString("crId", crId);
        bundle.putString("crName", title);
        bundle.putString("uLon", lon);
        bundle.putString("uLat", lat);
        openActivity(QuanZiActivity.class, bundle);
    }

}
