/*
 * Shows a screen with a banner carousel, three category rows and two sections of up to four items
 * each, all filled from one POST request. Views are bound in onCreateView. initData then wires
 * listeners and starts a pull-to-refresh, whose listener calls requestData. The callback stores
 * the lists it receives (ads, recommend, boutique, bundle) and sets slot visibility. onViewClicked
 * later reads those same fields to build the Bundle for the screen it opens. onStart calls
 * initData again, so every return to the screen sends a new request.
 */
package com.ellalio.gongwan.mygw.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.AddressActivity;
import com.ellalio.gongwan.mygw.activity.WanQuBoutiqueListsActivity;
import com.ellalio.gongwan.mygw.activity.WanQuDetailActivity;
import com.ellalio.gongwan.mygw.activity.WanQuListsActivity;
import com.ellalio.gongwan.mygw.activity.WanQuSortActivity;
import com.ellalio.gongwan.mygw.base.BaseFragment;
import com.ellalio.gongwan.mygw.bean.WanQuBean;
import com.ellalio.gongwan.mygw.calback.WanQuCallback;
import com.ellalio.gongwan.mygw.utils.GlideImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Members used below but not declared here, such as activity, view, TAG, openActivity and
 * setToast, are inherited from BaseFragment or above.
 */
public class WanQuFragment extends BaseFragment {

    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.banner_wanqu)
    Banner bannerWanqu;
    @Bind(R.id.iv_qinzi)
    ImageView ivQinzi;
    @Bind(R.id.tv_qinzi)
    TextView tvQinzi;
    @Bind(R.id.ll_qinzi)
    LinearLayout llQinzi;
    @Bind(R.id.iv_zijia)
    ImageView ivZijia;
    @Bind(R.id.tv_zijia)
    TextView tvZijia;
    @Bind(R.id.ll_zijia)
    LinearLayout llZijia;
    @Bind(R.id.iv_huwai)
    ImageView ivHuwai;
    @Bind(R.id.tv_huwai)
    TextView tvHuwai;
    @Bind(R.id.ll_huwai)
    LinearLayout llHuwai;
    @Bind(R.id.iv_item1)
    ImageView ivItem1;
    @Bind(R.id.tv_item1_name)
    TextView tvItem1Name;
    @Bind(R.id.tv_item1_browse)
    TextView tvItem1Browse;
    @Bind(R.id.iv_item2)
    ImageView ivItem2;
    @Bind(R.id.tv_item2_name)
    TextView tvItem2Name;
    @Bind(R.id.tv_item2_browse)
    TextView tvItem2Browse;
    @Bind(R.id.iv_item3)
    ImageView ivItem3;
    @Bind(R.id.tv_item3_name)
    TextView tvItem3Name;
    @Bind(R.id.tv_item3_browse)
    TextView tvItem3Browse;
    @Bind(R.id.iv_item4)
    ImageView ivItem4;
    @Bind(R.id.tv_item4_name)
    TextView tvItem4Name;
    @Bind(R.id.tv_item4_browse)
    TextView tvItem4Browse;
    @Bind(R.id.iv_item5)
    ImageView ivItem5;
    @Bind(R.id.tv_item5_name)
    TextView tvItem5Name;
    @Bind(R.id.tv_item5_browse)
    TextView tvItem5Browse;
    @Bind(R.id.iv_item6)
    ImageView ivItem6;
    @Bind(R.id.tv_item6_name)
    TextView tvItem6Name;
    @Bind(R.id.tv_item6_browse)
    TextView tvItem6Browse;
    @Bind(R.id.iv_item7)
    ImageView ivItem7;
    @Bind(R.id.tv_item7_name)
    TextView tvItem7Name;
    @Bind(R.id.tv_item7_browse)
    TextView tvItem7Browse;
    @Bind(R.id.iv_item8)
    ImageView ivItem8;
    @Bind(R.id.tv_item8_name)
    TextView tvItem8Name;
    @Bind(R.id.tv_item8_browse)
    TextView tvItem8Browse;
    @Bind(R.id.imgbtn_address)
    ImageButton imgbtnAddress;
    @Bind(R.id.imgbtn_publish)
    ImageButton imgbtnPublish;
    /**
     * ll1–ll4 hold recommend items 0–3 and ll5–ll8 hold boutique items 0–3. onResponse switches
     * them between VISIBLE, INVISIBLE and GONE according to list size.
     */
    @Bind(R.id.ll1)
    LinearLayout ll1;
    @Bind(R.id.ll2)
    LinearLayout ll2;
    @Bind(R.id.ll3)
    LinearLayout ll3;
    @Bind(R.id.ll4)
    LinearLayout ll4;
    @Bind(R.id.ll5)
    LinearLayout ll5;
    @Bind(R.id.ll6)
    LinearLayout ll6;
    @Bind(R.id.ll7)
    LinearLayout ll7;
    @Bind(R.id.ll8)
    LinearLayout ll8;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Found by hand in initView rather than bound, so unbind leaves it set. onError hides it and
     * onResponse shows it again.
     */
    private LinearLayout llWanqu;
    /**
     * Last non-empty banner list. A banner click position is looked up here, and it matches adUrls
     * because both are replaced together from the same response.
     */
    private List<WanQuBean.LunBean> ads;
    /**
     * Loop scratch only; after a reply it holds the last banner entry.
     */
    private WanQuBean.LunBean lunBean;
    /**
     * Image URLs handed to the banner, rebuilt in place. The list is cleared and refilled only
     * when a reply carries banner entries, so a reply without them keeps the previous images.
     */
    private List<String> adUrls = new ArrayList<>();
    /**
     * Kept from the last reply that set it, so taps on item images can map a slot index back to a
     * pid.
     */
    private List<WanQuBean.RecommendBean> recommend;
    private List<WanQuBean.BoutiqueBean> boutique;
    /**
     * Last pid taken from recommend. It persists across taps, so when recommend is unavailable the
     * previous value, or null, is sent.
     */
    private String pid;
    /**
     * Set by a response with a boutique list, which stores the whole response under "recommend".
     * The recommend 更多 link sends whatever this holds at click time, and does nothing before such a
     * response has arrived.
     */
    private Bundle bundle;

    /**
     * Inflates the layout with no parent and stores it in the inherited view field before
     * returning it.
     */
    @Override
    public View initView() {
        view = View.inflate(activity, R.layout.fragment_wanqu, null);
        llWanqu = (LinearLayout) view.findViewById(R.id.ll_wanqu);
        return view;
    }

    /**
     * Runs again on every onStart, so each call starts a refresh and reattaches the title, header
     * and listener setup. The request itself is sent from the onRefresh listener set at the end of
     * this method, not here.
     */
    @Override
    public void initData() {
        //默认自动加载一次数据
        refreshLayout.autoRefresh(0);
        //禁用加载更多
        refreshLayout.setEnableLoadmore(false);
        // The title is fixed text. The publish button below is made INVISIBLE rather than GONE, so
        // the header keeps its layout.
        txtTitle.setText("玩区");
        //没有发布按钮
        imgbtnPublish.setVisibility(View.INVISIBLE);
        //地址按钮点击事件
        imgbtnAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开地址界面
                openActivity(AddressActivity.class);
            }
        });
        //限定是第几个图片的点击事件
        bannerWanqu.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Log.i(TAG, "OnBannerClick: 2" + position);
                // position indexes ads, the same list adUrls was built from. For example, tapping
                // the third banner image sends the pid of ads.get(2) to the detail screen.
                Bundle bannerBundle = new Bundle();
                bannerBundle.putString("pid",ads.get(position).getPid());
                //打开详情界面
                openActivity(WanQuDetailActivity.class,bannerBundle);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Every pull, and each autoRefresh, sends a fresh request; nothing here cancels a
                // reply still in flight.
                requestData();
            }
        });

    }

    /**
     * One request fills every section. The refresh spinner is closed in onError and in onResponse.
     */
    private void requestData() {
        // POST with no parameters. WanQuCallback turns the reply into a WanQuBean before
        // onResponse receives it.
        String url = "https://api.example/index.php/Home/Place/place_show";
        OkHttpUtils
                .post()
                .url(url)
                .build()
                .execute(new WanQuCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError: 请求失败");
                        // refreshLayout is null once unbind has run, meaning the view is gone.
                        // Returning here avoids touching released views when a reply arrives late.
                        if (refreshLayout == null) {
                            return;
                        }
                        // On failure the whole content area is hidden and the spinner is closed
                        // with no delay.
                        llWanqu.setVisibility(View.GONE);
                        refreshLayout.finishRefresh(0);
                    }

                    @Override
                    public void onResponse(WanQuBean response, int id) {
                        Log.i(TAG, "onResponse: 请求成功");
                        // Same late-reply guard as in onError.
                        if (refreshLayout == null) {
                            return;
                        }
                        // Undoes a hide left by an earlier onError.
                        if (llWanqu.getVisibility() == View.GONE) {
                            llWanqu.setVisibility(View.VISIBLE);
                        }
                        // Banner and recommend slots only update when state is exactly "1". For
                        // any other state they keep their earlier contents.
                        refreshLayout.finishRefresh(0);
                        // state is compared as a string. A null state skips the banner and
                        // recommend updates, just like any value other than "1".
                        if (response.getState() != null) {
                            if ("1".equals(response.getState())) {
                                //设置用来显示轮播图片界面的数据
                                if (response.getLun() != null && response.getLun().size() > 0) {
                                    ads = response.getLun();
                                    adUrls.clear();//adUrls先清空
                                    for (int i = 0; i < ads.size(); i++) {
                                        lunBean = ads.get(i);
                                        // Each entry's relative image path is appended to a fixed
                                        // host prefix. With three entries, adUrls ends up with
                                        // exactly three URLs in the same order, because it was
                                        // cleared just before.
                                        adUrls.add("http://api.example/" + lunBean.getCpImg());
                                        Log.i(TAG, "lunBean: " + lunBean.getCpImg());
                                    }
                                }
                                //轮播图片
                                setBanner();

                                // recommend is replaced whenever state is "1". Its size drives the
                                // slot layout below, and items past index 3 are not shown.
                                recommend = response.getRecommend();
                                //玩区推荐  事件集合
                                ll1.setVisibility(View.VISIBLE);
                                ll2.setVisibility(View.VISIBLE);
                                ll3.setVisibility(View.VISIBLE);
                                ll4.setVisibility(View.VISIBLE);
                                // Exactly one of the size checks below can match, so the order of
                                // these if blocks does not matter.
                                if (recommend.size() == 0) {
                                    ll4.setVisibility(View.GONE);
                                    ll3.setVisibility(View.GONE);
                                    ll2.setVisibility(View.GONE);
                                    ll1.setVisibility(View.GONE);
                                }
                                // Slots ll1–ll4 show items 0–3. In a half-filled pair the empty
                                // slot is INVISIBLE so it keeps its space, while fully unused
                                // slots are GONE. All slots are made VISIBLE again first.
                                if (recommend.size() == 1) {
                                    // Example, size 1: ll1 shows item 0, ll2 is INVISIBLE to hold
                                    // the row's second cell, and ll3 and ll4 are GONE.
                                    ll4.setVisibility(View.GONE);
                                    ll3.setVisibility(View.GONE);
                                    ll2.setVisibility(View.INVISIBLE);
                                    // The URL is the fixed host prefix plus the item's relative
                                    // path. Glide loads it asynchronously into the slot's image.
                                    Glide.with(activity).load("http://api.example/" + recommend.get(0).getPImg()).into(ivItem1);
                                    tvItem1Browse.setText("浏览：" + recommend.get(0).getBrowse());
                                    tvItem1Name.setText(recommend.get(0).getPName());
                                }
                                if (recommend.size() == 2) {
                                    ll4.setVisibility(View.GONE);
                                    ll3.setVisibility(View.GONE);
                                    Glide.with(activity).load("http://api.example/" + recommend.get(0).getPImg()).into(ivItem1);
                                    tvItem1Browse.setText("浏览：" + recommend.get(0).getBrowse());
                                    tvItem1Name.setText(recommend.get(0).getPName());
                                    Glide.with(activity).load("http://api.example/" + recommend.get(1).getPImg()).into(ivItem2);
                                    tvItem2Browse.setText("浏览：" + recommend.get(1).getBrowse());
                                    tvItem2Name.setText(recommend.get(1).getPName());
                                }
                                if (recommend.size() == 3) {
                                    // Size 3: the first row is full, and the second row shows item
                                    // 2 with ll4 INVISIBLE as its empty cell.
                                    ll4.setVisibility(View.INVISIBLE);
                                    Glide.with(activity).load("http://api.example/" + recommend.get(0).getPImg()).into(ivItem1);
                                    tvItem1Browse.setText("浏览：" + recommend.get(0).getBrowse());
                                    tvItem1Name.setText(recommend.get(0).getPName());
                                    Glide.with(activity).load("http://api.example/" + recommend.get(1).getPImg()).into(ivItem2);
                                    tvItem2Browse.setText("浏览：" + recommend.get(1).getBrowse());
                                    tvItem2Name.setText(recommend.get(1).getPName());
                                    Glide.with(activity).load("http://api.example/" + recommend.get(2).getPImg()).into(ivItem3);
                                    tvItem3Browse.setText("浏览：" + recommend.get(2).getBrowse());
                                    tvItem3Name.setText(recommend.get(2).getPName());
                                }
                                // Four or more: all four slots are filled from indices 0–3.
                                if (recommend.size() >= 4) {
                                    Glide.with(activity).load("http://api.example/" + recommend.get(0).getPImg()).into(ivItem1);
                                    tvItem1Browse.setText("浏览：" + recommend.get(0).getBrowse());
                                    tvItem1Name.setText(recommend.get(0).getPName());
                                    Glide.with(activity).load("http://api.example/" + recommend.get(1).getPImg()).into(ivItem2);
                                    tvItem2Browse.setText("浏览：" + recommend.get(1).getBrowse());
                                    tvItem2Name.setText(recommend.get(1).getPName());
                                    Glide.with(activity).load("http://api.example/" + recommend.get(2).getPImg()).into(ivItem3);
                                    tvItem3Browse.setText("浏览：" + recommend.get(2).getBrowse());
                                    tvItem3Name.setText(recommend.get(2).getPName());
                                    Glide.with(activity).load("http://api.example/" + recommend.get(3).getPImg()).into(ivItem4);
                                    tvItem4Browse.setText("浏览：" + recommend.get(3).getBrowse());
                                    tvItem4Name.setText(recommend.get(3).getPName());
                                }
                            }
                        }
                        // Boutique handling does not depend on state. Any reply with a non-null
                        // boutique list updates ll5–ll8 and the bundle, even when the recommend
                        // block above was skipped.
                        if ((response.getBoutique()) != null) {
                            // boutique is replaced only here, so taps on ivItem5–ivItem8 use this
                            // list until the next reply that carries one.
                            boutique = response.getBoutique();
                            //精品佳作 事件集合
                            ll5.setVisibility(View.VISIBLE);
                            ll6.setVisibility(View.VISIBLE);
                            ll7.setVisibility(View.VISIBLE);
                            ll8.setVisibility(View.VISIBLE);
                            // Same slot rules as the recommend section, applied to ll5–ll8.
                            if (boutique.size() == 0) {
                                ll8.setVisibility(View.GONE);
                                ll7.setVisibility(View.GONE);
                                ll6.setVisibility(View.GONE);
                                ll5.setVisibility(View.GONE);
                            }
                            if (boutique.size() == 1) {
                                ll8.setVisibility(View.GONE);
                                ll7.setVisibility(View.GONE);
                                ll6.setVisibility(View.INVISIBLE);
                                Glide.with(activity).load("http://api.example/" + boutique.get(0).getPImg()).into(ivItem5);
                                tvItem5Browse.setText("浏览：" + boutique.get(0).getBrowse());
                                tvItem5Name.setText(boutique.get(0).getPName());
                            }
                            if (boutique.size() == 2) {
                                ll8.setVisibility(View.GONE);
                                ll7.setVisibility(View.GONE);
                                Glide.with(activity).load("http://api.example/" + boutique.get(0).getPImg()).into(ivItem5);
                                tvItem5Browse.setText("浏览：" + boutique.get(0).getBrowse());
                                tvItem5Name.setText(boutique.get(0).getPName());
                                Glide.with(activity).load("http://api.example/" + boutique.get(1).getPImg()).into(ivItem6);
                                tvItem6Browse.setText("浏览：" + boutique.get(1).getBrowse());
                                tvItem6Name.setText(boutique.get(1).getPName());
                            }
                            if (boutique.size() == 3) {
                                // Size 3: ll8 is INVISIBLE, so item 2 sits in a row that keeps its
                                // full layout.
                                ll8.setVisibility(View.INVISIBLE);
                                Glide.with(activity).load("http://api.example/" + boutique.get(0).getPImg()).into(ivItem5);
                                tvItem5Browse.setText("浏览：" + boutique.get(0).getBrowse());
                                tvItem5Name.setText(boutique.get(0).getPName());
                                Glide.with(activity).load("http://api.example/" + boutique.get(1).getPImg()).into(ivItem6);
                                tvItem6Browse.setText("浏览：" + boutique.get(1).getBrowse());
                                tvItem6Name.setText(boutique.get(1).getPName());
                                Glide.with(activity).load("http://api.example/" + boutique.get(2).getPImg()).into(ivItem7);
                                tvItem7Browse.setText("浏览：" + boutique.get(2).getBrowse());
                                tvItem7Name.setText(boutique.get(2).getPName());

                            }
                            if (boutique.size() >= 4) {
                                Glide.with(activity).load("http://api.example/" + boutique.get(0).getPImg()).into(ivItem5);
                                tvItem5Browse.setText("浏览：" + boutique.get(0).getBrowse());
                                tvItem5Name.setText(boutique.get(0).getPName());
                                Glide.with(activity).load("http://api.example/" + boutique.get(1).getPImg()).into(ivItem6);
                                tvItem6Browse.setText("浏览：" + boutique.get(1).getBrowse());
                                tvItem6Name.setText(boutique.get(1).getPName());
                                Glide.with(activity).load("http://api.example/" + boutique.get(2).getPImg()).into(ivItem7);
                                tvItem7Browse.setText("浏览：" + boutique.get(2).getBrowse());
                                tvItem7Name.setText(boutique.get(2).getPName());
                                Glide.with(activity).load("http://api.example/" + boutique.get(3).getPImg()).into(ivItem8);
                                tvItem8Browse.setText("浏览：" + boutique.get(3).getBrowse());
                                tvItem8Name.setText(boutique.get(3).getPName());
                            }
                            bundle = new Bundle();
                            bundle.putSerializable("recommend",response);
                        } else {
                            // Reached when boutique is null. The server's msg is shown as a toast,
                            // and the earlier boutique list and bundle stay in place.
                            setToast(response.getMsg());

                        }
                    }
                });

    }

    /**
     * Reapplies the whole banner setup on each call. setImages takes adUrls as it stands, so this
     * must run after adUrls is refilled.
     */
    private void setBanner() {
        // Autoplay advances every 2500 ms with the default transition and a centred indicator. Any
        // exception from the banner setup is printed and swallowed, so onResponse still goes on to
        // fill the item sections after this call.
        try {
            //设置图片加载器
            bannerWanqu.setImageLoader(new GlideImageLoader());
            //设置图片网址
            bannerWanqu.setViewPagerIsScroll(true)
                    .setImages(adUrls)
                    .setBannerAnimation(Transformer.Default)//设置轮播动画
                    .isAutoPlay(true)//设置自动轮播
                    .setDelayTime(2500)
                    .setIndicatorGravity(BannerConfig.CENTER)//指示器居中显示
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStart() {
        // Calling initData here means a request is sent on every start, including the first. The
        // banner's autoplay is then resumed after onStop paused it.
        super.onStart();
        //重新发送一次请求
        initData();
        bannerWanqu.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the carousel timer while the fragment is stopped.
        bannerWanqu.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the view is torn down. From here on, the null check in the
        // request callback discards late replies.
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the view returned by BaseFragment.onCreateView; bound fields stay null
        // until this line has run.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick({R.id.ll_qinzi, R.id.ll_zijia, R.id.ll_huwai, R.id.wanqu_best, R.id.wanqu_recommend, R.id.iv_item1, R.id.iv_item2, R.id.iv_item3, R.id.iv_item4, R.id.iv_item5, R.id.iv_item6, R.id.iv_item7, R.id.iv_item8})
    public void onViewClicked(View view) {
        // Dispatches by view id. Every id handled here is also wired by the binder to call this
        // method.
        switch (view.getId()) {
            // The three category rows open the same sort screen and differ only in the p_type
            // string they pass.
            case R.id.ll_qinzi:
                Bundle bundle_qinzi = new Bundle();
                bundle_qinzi.putString("p_type", "1");
                openActivity(WanQuSortActivity.class, bundle_qinzi);
                break;
            case R.id.ll_zijia:
                Bundle bundle_zijia = new Bundle();
                bundle_zijia.putString("p_type", "2");
                openActivity(WanQuSortActivity.class, bundle_zijia);
                break;
            case R.id.ll_huwai:
                Bundle bundle_huwai = new Bundle();
                bundle_huwai.putString("p_type", "3");
                openActivity(WanQuSortActivity.class, bundle_huwai);
                break;
            // Opens the boutique list with no extras, unlike the recommend 更多 link.
            case R.id.wanqu_best://精品佳作  更多
                openActivity(WanQuBoutiqueListsActivity.class);
                break;
            // Images 5–8 map to boutique indices 0–3. For example, ivItem6 sends the pid of
            // boutique.get(1).
            case R.id.iv_item5:
                openActivityWithBoutiquePid(0);
                break;
            case R.id.iv_item6:
                openActivityWithBoutiquePid(1);
                break;
            case R.id.iv_item7:
                openActivityWithBoutiquePid(2);
                break;
            case R.id.iv_item8:
                openActivityWithBoutiquePid(3);
                break;
            case R.id.wanqu_recommend://玩区推荐  更多
                // Sends the bundle field; see the note on that field.
                if (bundle != null) {
                    openActivity(WanQuListsActivity.class, bundle);
                }
                break;
            // Images 1–4 map to recommend indices 0–3.
            case R.id.iv_item1:
                openActivityWithRecommmendPid(0);
                break;
            case R.id.iv_item2:
                openActivityWithRecommmendPid(1);
                break;
            case R.id.iv_item3:
                openActivityWithRecommmendPid(2);
                break;
            case R.id.iv_item4:
                openActivityWithRecommmendPid(3);
                break;
        }
    }

    private void openActivityWithRecommmendPid(int i) {
        // When recommend is null or empty, pid keeps its earlier value and the detail screen still
        // opens with it. Otherwise recommend must hold more than i items.
        if (recommend != null && recommend.size() > 0) {
            WanQuBean.RecommendBean recommendBean = recommend.get(i);
            pid = recommendBean.getPid();
        }
        // This local bundle shadows the field of the same name, so the bundle used by the
        // recommend 更多 link is untouched.
        Bundle bundle = new Bundle();
        bundle.putString("pid", pid);
        openActivity(WanQuDetailActivity.class, bundle);
    }

    /**
     * boutique must hold more than i items. It is only set by a response with a boutique list;
     * until then a tap does nothing.
     */
    private void openActivityWithBoutiquePid(int i) {
        if (boutique == null) {
            return;
        }
        // Example: i = 2 reads the third boutique entry and passes its pid under "pid", the same
        // key the banner and recommend taps use.
        WanQuBean.BoutiqueBean boutiqueBean = boutique.get(i);
        Bundle bundle = new Bundle();
        bundle.putString("pid", boutiqueBean.getPid());
        openActivity(WanQuDetailActivity.class, bundle);
    }
}
