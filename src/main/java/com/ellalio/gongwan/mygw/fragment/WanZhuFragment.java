/*
 * Shows a paged list of activities under a banner carousel and a three-tab filter (category, sort,
 * circle), with a second copy of the filter that pins below the title bar once the list scrolls
 * past the header copy. initData loads circle names for the third tab and calls requestData, which
 * posts the current identity, sort, crId and page number and appends the returned activities to
 * the adapter. The first successful response also builds the list headers through initV, which
 * then wires every listener in initL. Each filter change and each pull-to-refresh clears the
 * adapter, resets number and mCurrentCounter, and requests page 1 again; load-more increments
 * number until the fetched count reaches the server total, while scroll events measure the headers
 * to toggle the pinned filter and fade the title bar.
 */
package com.ellalio.gongwan.mygw.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.EventDetailsActivity;
import com.ellalio.gongwan.mygw.activity.EventofficialDetailsActivity;
import com.ellalio.gongwan.mygw.activity.WebActivity;
import com.ellalio.gongwan.mygw.adapter.WanZhuAdapter;
import com.ellalio.gongwan.mygw.base.BaseFragment;
import com.ellalio.gongwan.mygw.bean.QuanZiListBean;
import com.ellalio.gongwan.mygw.bean.WanZhuBean;
import com.ellalio.gongwan.mygw.utils.GlideImageLoader;
import com.ellalio.gongwan.mygw.view.WanZhuBannweHeadView;
import com.sunfusheng.StickyHeaderListView.model.FilterData;
import com.sunfusheng.StickyHeaderListView.model.FilterEntity;
import com.sunfusheng.StickyHeaderListView.util.ColorUtil;
import com.sunfusheng.StickyHeaderListView.util.DensityUtil;
import com.sunfusheng.StickyHeaderListView.util.ModelUtil;
import com.sunfusheng.StickyHeaderListView.util.StatusBarUtil;
import com.sunfusheng.StickyHeaderListView.view.FilterView;
import com.sunfusheng.StickyHeaderListView.view.HeaderDividerView;
import com.sunfusheng.StickyHeaderListView.view.HeaderFilterView;
import com.sunfusheng.StickyHeaderListView.view.SmoothListView.SmoothListView;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Acts as the list's refresh and load-more listener; the filter state fields below are the request
 * parameters that every requestData call reads.
 */
public class WanZhuFragment extends BaseFragment implements SmoothListView.ISmoothListViewListener {
    private String TAG;
    private WanZhuBannweHeadView headerBannerView;
    private HeaderDividerView headerDividerView;
    private HeaderFilterView headerFilterView;
    private FilterView realFilterView;
    private SmoothListView smoothListView;
    private RelativeLayout rlBar;
    /**
     * Height of the title bar in dp; the sticky check compares the filter header's top against it,
     * and filter-tab clicks scroll the list so the header lands just below it.
     */
    private int titleViewHeight = 65;
    /**
     * Starting banner height in dp; onScroll replaces it with the measured banner height converted
     * to dp.
     */
    private int bannerViewHeight = 216;
    private int bannerViewTopMargin;
    /**
     * Starting value only; initV overwrites it with the position of the last list header once the
     * headers exist.
     */
    private int filterViewPosition = 4;
    private int filterViewTopMargin;
    private boolean isScrollIdle = true;
    private boolean isStickyTop = false;
    private boolean isSmooth = false;
    private FilterData filterData;
    /**
     * Tab index last opened from either filter view; -1 until a tab is clicked.
     */
    private int filterPosition = -1;
    private View itemHeaderBannerView;
    private View itemHeaderFilterView;
    private int mScreenHeight;
    private WanZhuAdapter mAdapter;
    private TextView tvTitle;
    private View viewTitleBg;
    private List<String> bannerList = new ArrayList<>();
    private List<String> bannerTitleList = new ArrayList<>();
    /**
     * Page number sent as "p"; starts at 1, rises on load-more, and drops back by one when a
     * request for a later page fails.
     */
    private int number=1;
    /**
     * Category parameter: "1" and "0" are set from the two named category keys, and "2" covers
     * every other key, which is also the starting state.
     */
    private String identity = "2";
    private String sort = "browse" ;
    /**
     * Circle parameter: the position of the chosen entry in list3, so "0" is the leading "全部"
     * entry and the first loaded circle is "1".
     */
    private String crId ="0";
    private Bundle bundle;
    /**
     * Total reported by the server's num field; onLoadMore compares mCurrentCounter against it.
     */
    private int TOTAL_COUNTER = 0; // 数据库数据总数
    private int REQUEST_COUNT = 30;
    /**
     * Number of activities fetched since the last reset; each successful response adds its
     * activity count.
     */
    private int mCurrentCounter = 0;
    private List<WanZhuBean.CarouselBean> carousel;
    private List<WanZhuBean.ActivityBean> activityBeanList = new ArrayList<>();
    /**
     * Stays false until the first successful response has built the list headers, so initV runs
     * once.
     */
    private boolean isHead=false;


    /**
     * Inflates the layout and creates the three header views; they are only attached to the list
     * later, in initV.
     */
    @Override
    public View initView() {
        TAG = getClass().getName();
        view = View.inflate(activity, R.layout.fragment_wanzhu, null);

        smoothListView = (SmoothListView) view.findViewById(R.id.listView);
        realFilterView = (FilterView) view.findViewById(R.id.real_filterView);
        rlBar = (RelativeLayout) view.findViewById(R.id.rl_bar);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        viewTitleBg = view.findViewById(R.id.view_title_bg);

        headerBannerView = new WanZhuBannweHeadView(getActivity());
        headerDividerView = new HeaderDividerView(getActivity());
        headerFilterView = new HeaderFilterView(getActivity());
        return view;
    }

    /**
     * Prepares filter data, starts the circle-name request, attaches the filter data to both
     * filter views and issues the first activity request.
     */
    @Override
    public void initData() {
        StatusBarUtil.setStatusBarTranslucent(getActivity(), false);
        mScreenHeight = DensityUtil.getWindowHeight(getActivity());
        filterData = new FilterData();
        // Category and sort options come from ModelUtil; the third tab's options are filled
        // asynchronously by the circle request below.
        filterData.setCategory(ModelUtil.get1Data());
        filterData.setSorts(ModelUtil.get2Data());


        String url = "https://gwapi.example/index.php/Home/Index/circle";
        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError: 请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The response is parsed first, and the state field is checked for null
                        // before it is compared with "1".
                        QuanZiListBean lists = new Gson().fromJson(response,QuanZiListBean.class);
                        if (lists.getState()!=null) {
                            if ("1".equals(lists.getState())) {
                                value = lists.getValue();

                                // Rebuilt on each successful response; the filter listeners later
                                // search this same list by key to derive crId.
                                list3 = new ArrayList<>(); // 标题筛选

                                // The leading "全部" entry takes position 0, so each circle sits one
                                // position after its index in value; for example, with two circles
                                // the entries are positioned 0, 1 and 2.
                                list3.add(new FilterEntity("全部","0"));
                                if (value.size()>0){

                                    for (int i = 0; i < value.size() ; i++) {
                                        list3.add(new FilterEntity(value.get(i).getCrName(),""+i));


                                    }


                                }
                                // Sets the filters on the same filterData object that both filter
                                // views received below, even though those setFilterData calls run
                                // before this response arrives.
                                filterData.setFilters(list3);


                            }
                        }
                    }
                });



        // Both views share one FilterData, so the pinned copy offers the same options as the
        // header copy.
        headerFilterView.setFilterData(getActivity(), filterData);
        realFilterView.setFilterData(getActivity(), filterData);
        // The adapter must exist before requestData, because onResponse appends through mAdapter.
        initList();
        requestData();


    }

    private List<FilterEntity> list3;
    private List<QuanZiListBean.ValueBean> value;

    /**
     * Posts the current filter state with page number to the activity endpoint; on success it
     * appends the results, refreshes the banner lists and, the first time only, builds the
     * headers.
     */
    private void requestData() {
        String url = "https://gwapi.example/index.php/Home/Playmate/circleActivity";
        OkHttpUtils.post()
                .url(url)
                .addParams("identity", identity)
                .addParams("sort",sort)  // 排序方式
                .addParams("crId", crId)
                .addParams("p",""+number)

                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        // Reads the whole body as text, which becomes the response string handed
                        // to onResponse.
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        smoothListView.stopRefresh();
                        // Undoes the increment made by onLoadMore, so the next load-more asks for
                        // the same page again; for example, a failed request for page 3 leaves
                        // number at 2.
                        if (number > 1) {
                            number--;
                        }
                        setToast("请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "onResponse: "+response);
                        WanZhuBean wanZhuBean = new Gson().fromJson(response, WanZhuBean.class);

                        // The response is used only when state equals "1"; any other state shows a
                        // toast and leaves the list and counters unchanged.
                        if (wanZhuBean.getState()!=null && "1".equals(wanZhuBean.getState())){
                            smoothListView.stopRefresh();
                            // After the end of the data, onLoadMore turns load-more off; a page-1
                            // reload from a refresh or filter change turns it back on here.
                            if (isHead && number == 1) {
                                smoothListView.setLoadMoreEnable(true);
                            }
                            TOTAL_COUNTER = Integer.parseInt(wanZhuBean.getNum());  // 总数据量
                            // Example: num "65" with 30 activities per page gives counts of 30, 60
                            // and 65, so the fourth load-more attempt sees 65 equal to the total
                            // and stops.
                            mCurrentCounter+= wanZhuBean.getActivity().size();
                            carousel = wanZhuBean.getCarousel();
                            // Only the new page is kept here; the adapter accumulates the pages
                            // through addList.
                            activityBeanList = wanZhuBean.getActivity();

                            // The banner lists are emptied and refilled from each successful
                            // response, and each image path is prefixed with the server base
                            // address.
                            bannerList.clear();
                            bannerTitleList.clear();

                            for (int i = 0; i < carousel.size(); i++) {
                                WanZhuBean.CarouselBean carouselBean =carousel.get(i);
                                bannerList.add("http://gwapi.example/" + carouselBean.getCaImg());
                                bannerTitleList.add(carouselBean.getCaTitle());
                                Log.i("carouselBean", "lunBean: " + carouselBean.getCaImg());

                            }
                            // Appends rather than replaces; any reset path must call removeList
                            // before requesting page 1 again.
                            mAdapter.addList(activityBeanList);

                            // Headers are built once, after the first response, so the banner
                            // starts with the images that response supplied.
                            if (!isHead){
                                initV();
                            }


                        } else {
                            setToast("数据异常");
                        }



                    }
                });
    }

    /**
     * Creates the adapter over the list that starts empty and attaches it to the list view.
     */
    private void initList() {
        mAdapter = new WanZhuAdapter(getContext(),activityBeanList);
        smoothListView.setAdapter(mAdapter);

    }


    /**
     * Attaches banner, divider and filter headers in that order, configures and starts the
     * carousel, then wires listeners.
     */
    private void initV() {

        headerBannerView.fillView(bannerList, smoothListView);
        // Any exception while configuring the carousel is printed, so the remaining headers are
        // still added.
        try {
            headerBannerView.getBanner().setBannerStyle(5)
                    .setImageLoader(new GlideImageLoader())
                    .setViewPagerIsScroll(true)
                    .setImages(bannerList)
                    .setBannerTitles(bannerTitleList)
                    .setBannerAnimation(Transformer.Default)
                    .isAutoPlay(true)
                    .setDelayTime(2500)
                    .setIndicatorGravity(7)
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        headerDividerView.fillView("", smoothListView);
        headerFilterView.fillView(new Object(), smoothListView);
        realFilterView.setVisibility(View.GONE);
        // After the three fillView calls above, the last header position is taken as the filter
        // header's position, which onScroll and the scroll-to calls use.
        filterViewPosition = smoothListView.getHeaderViewsCount() - 1;

        // Set before initL so later responses skip initV and do not add the headers a second time.
        isHead=true;
        initL();

    }

    /**
     * Registers the banner click, both filter views' tab and item listeners, refresh/load-more,
     * and the scroll handler that drives the sticky filter and title fade.
     */
    private void initL() {
        headerBannerView.getBanner().setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A caType of "1" opens an activity detail screen chosen by identity: "0" opens
                // EventDetailsActivity, while "1" and any other value open the official one; every
                // other caType opens the web screen with caUrl.
                if ("1".equals(carousel.get(position).getCaType())) {
                    if ("1".equals(carousel.get(position).getIdentity())) {
                        Log.i(TAG, "OnBannerClick: 官方");
                        bundle =new Bundle();
                        bundle.putString("aid", carousel.get(position).getAid());
                        openActivity(EventofficialDetailsActivity.class,bundle);
                    }else
                        if ("0".equals(carousel.get(position).getIdentity())) {
                        Log.i(TAG, "OnBannerClick: 非官方");
                            bundle =new Bundle();
                            bundle.putString("aid", carousel.get(position).getAid());
                            openActivity(EventDetailsActivity.class,bundle);
                    } else {
                        bundle =new Bundle();
                        bundle.putString("aid", carousel.get(position).getAid());
                        openActivity(EventofficialDetailsActivity.class,bundle);
                    }
                } else {
                    bundle =new Bundle();
                    bundle.putString("html", carousel.get(position).getCaUrl());
                    openActivity(WebActivity.class,bundle);
                }
            }
        });


        headerFilterView.setOnFilterClickListener(new FilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                filterPosition = position;
                headerFilterView.show(position);
                // Scrolls the filter header to sit just below the title bar, with the 65 dp offset
                // converted to pixels.
                smoothListView.smoothScrollToPositionFromTop(filterViewPosition, DensityUtil.dip2px(getActivity(), titleViewHeight));
            }
        });

        headerFilterView.setOnItemCategoryClickListener(new FilterView.OnItemCategoryClickListener() {
            @Override
            public void onItemCategoryClick(FilterEntity entity) {
                Log.i("onItemCategoryClick", "onItemCategoryClick: " + entity.getKey());
                // Maps the chosen key to identity; any key other than the two named ones falls
                // back to "2".
                if ("官方".equals(entity.getKey())){
                    identity = "1";
                    Log.i("onItemCategoryClick", "onItemCategoryClick: "+identity);
                }else if ("非官方".equals(entity.getKey())){
                    identity = "0";
                }else {
                    identity = "2";
                }
                // Copies the chosen title to the pinned filter so both filter views show the same
                // selection.
                realFilterView.tvCategoryTitle.setText(entity.getKey());

                // The reset steps run in this order: clear adapter rows, return to page 1, zero
                // the fetched count, hide the pinned filter, clear the bar color to fully
                // transparent (0), then reload.
                try {
                    mAdapter.removeList();
                    number=1;
                    mCurrentCounter = 0;
                    realFilterView.setVisibility(View.GONE);
                    rlBar.setBackgroundColor(0);
                    requestData();
                }catch (Exception e){
                    e.printStackTrace();
                }



            }
        });

        headerFilterView.setOnItemSortClickListener(new FilterView.OnItemSortClickListener() {
            @Override
            public void onItemSortClick(FilterEntity entity) {
                Log.i("onItemCategoryClick", "onItemCategoryClick: " + entity.getKey());
                // Maps the chosen key to sort; unmatched keys fall back to "browse".
                if ("发布时间".equals(entity.getKey())){
                    sort = "addTime";
                    Log.i("onItemCategoryClick", "onItemCategoryClick: "+sort);
                }else if ("截止时间".equals(entity.getKey())){
                    sort = "aClosing";
                }else {
                    sort = "browse" ;
                }
                realFilterView.tvSortTitle.setText(entity.getKey());

                try {
                    mAdapter.removeList();
                    number=1;
                    mCurrentCounter = 0;
                    realFilterView.setVisibility(View.GONE);
                    rlBar.setBackgroundColor(0);
                    requestData();
                }catch (Exception e){
                    e.printStackTrace();
                }



            }
        });

       headerFilterView.setOnItemFilterClickListener(new FilterView.OnItemFilterClickListener() {
           @Override
           public void onItemFilterClick(int position, FilterEntity entity) {

               // crId is the position of the matching key in list3, not the entity's own value
               // field; every entry whose key matches triggers its own reload.
               for (int i = 0; i < list3.size() ; i++) {

                   if (list3.get(i).getKey().equals(entity.getKey())){
                       crId = ""+i;
                       Log.i(TAG, "onItemFilterClick: "+crId);

                       Log.i("onItemCategoryClick", "onItemCategoryClick: "+crId);
                       realFilterView.tvFilterTitle.setText(entity.getKey());

                       try {
                           mAdapter.removeList();
                           number=1;
                           mCurrentCounter = 0;
                           realFilterView.setVisibility(View.GONE);
                           rlBar.setBackgroundColor(0);
                           requestData();
                       }catch (Exception e){
                           e.printStackTrace();
                       }
                   }
               }

           }
       });






        // real
        realFilterView.setOnFilterClickListener(new FilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                filterPosition = position;
                realFilterView.show(position);
                // Clicking the pinned filter also closes any panel open on the header copy before
                // scrolling to the header position.
                headerFilterView.hide();
                smoothListView.smoothScrollToPositionFromTop(filterViewPosition, DensityUtil.dip2px(getActivity(), titleViewHeight));
            }
        });

        realFilterView.setOnItemCategoryClickListener(new FilterView.OnItemCategoryClickListener() {
            @Override
            public void onItemCategoryClick(FilterEntity entity) {
                Log.i("onItemCategoryClick", "onItemCategoryClick: " + entity.getKey());
                if ("官方".equals(entity.getKey())){
                    identity = "1";
                    Log.i("onItemCategoryClick", "onItemCategoryClick: "+identity);
                }else if ("非官方".equals(entity.getKey())){
                    identity = "0";
                }else {
                    identity = "2";
                }
                // Updates the header copy's title so both filter views agree.
                headerFilterView.tvCategoryTitle.setText(entity.getKey());

                try {
                    mAdapter.removeList();
                    number=1;
                    mCurrentCounter = 0;
                    realFilterView.setVisibility(View.GONE);
                    rlBar.setBackgroundColor(0);
                    requestData();
                }catch (Exception e){
                    e.printStackTrace();
                }


            }
        });


        // 排序方式
        realFilterView.setOnItemSortClickListener(new FilterView.OnItemSortClickListener() {
            @Override
            public void onItemSortClick(FilterEntity entity) {

                Log.i("onItemCategoryClick", "onItemCategoryClick: " + entity.getKey());
                if ("发布时间".equals(entity.getKey())){
                    sort = "addTime";

                    Log.i("onItemCategoryClick", "onItemCategoryClick: "+sort);
                }else if ("截止时间".equals(entity.getKey())){
                    sort = "aClosing";
                }else {
                    sort = "browse" ;
                }
                // Keeps the header copy's sort title in step with the pinned one.
                headerFilterView.tvSortTitle.setText(entity.getKey());
                try {
                    mAdapter.removeList();
                    number=1;
                    mCurrentCounter = 0;
                    realFilterView.setVisibility(View.GONE);
                    rlBar.setBackgroundColor(0);
                    requestData();
                }catch (Exception e){
                    e.printStackTrace();
                }


            }
        });


        // 匹配id
        realFilterView.setOnItemFilterClickListener(new FilterView.OnItemFilterClickListener() {
            @Override
            public void onItemFilterClick(int position, FilterEntity entity) {
                // Indexes list3 without a guard, so this listener expects the circle request to
                // have already succeeded.
                Log.i(TAG, "ppppppp: "+list3.size()+list3.get(0).getKey());

                for (int i = 0; i < list3.size() ; i++) {

                    if (list3.get(i).getKey().equals(entity.getKey())){
                        crId = ""+i;
                        Log.i(TAG, "onItemFilterClick: "+crId);
                        Log.i("onItemCategoryClick", "onItemCategoryClick: "+crId);
                        headerFilterView.tvFilterTitle.setText(entity.getKey());

                        try {
                            mAdapter.removeList();
                            number=1;
                            mCurrentCounter = 0;
                            realFilterView.setVisibility(View.GONE);
                            rlBar.setBackgroundColor(0);
                            requestData();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        });





        // Refresh and load-more callbacks go to onRefresh and onLoadMore on this fragment.
        smoothListView.setRefreshEnable(true) ;
        smoothListView.setLoadMoreEnable(true) ;
        smoothListView.setSmoothListViewListener(this);
        smoothListView.setOnScrollListener(new SmoothListView.OnSmoothScrollListener() {
            @Override
            public void onSmoothScrolling(View view) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                isScrollIdle = (scrollState == SCROLL_STATE_IDLE);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Skips measuring while the list is idle and the banner is scrolled above the top.
                if (isScrollIdle && bannerViewTopMargin < 0) {
                    return;
                }
                if (itemHeaderBannerView == null) {
                    // Cached once; the child at index 1 is treated as the banner header from then
                    // on.
                    itemHeaderBannerView = smoothListView.getChildAt(1);
                }
                if (itemHeaderBannerView != null) {
                    bannerViewTopMargin = DensityUtil.px2dip(getActivity(), itemHeaderBannerView.getTop());
                    bannerViewHeight = DensityUtil.px2dip(getActivity(), itemHeaderBannerView.getHeight());
                }

                if (itemHeaderFilterView == null) {
                    // Child indexes count from the first visible row, so the filter header's child
                    // index is its list position minus firstVisibleItem; for example, position 3
                    // with first visible row 1 gives child 2.
                    itemHeaderFilterView = smoothListView.getChildAt(filterViewPosition - firstVisibleItem);
                }
                if (itemHeaderFilterView != null) {
                    filterViewTopMargin = DensityUtil.px2dip(getActivity(), itemHeaderFilterView.getTop());
                }

                // The pinned filter stays hidden while the header filter's top is below the 65 dp
                // title bar and its row is not yet scrolled past; for example, a top of 100 dp
                // hides it and 40 dp shows it.
                if (filterViewTopMargin > titleViewHeight && firstVisibleItem <= filterViewPosition) {
                    isStickyTop = false;
                    realFilterView.setVisibility(View.GONE);
                } else {
                    isStickyTop = true;
                    realFilterView.setVisibility(View.VISIBLE);
                }
                if (isSmooth && isStickyTop) {
                    isSmooth = false;
                    realFilterView.show(filterPosition);
                }

                handleTitleBarColorEvaluate();
            }
        });
    }

    /**
     * Fades the title bar from the banner's top offset and height, all in dp.
     */
    private void handleTitleBarColorEvaluate() {
        if (bannerViewTopMargin > 0) {
            // A positive offset means the banner is pulled below the top: at 30 dp the fraction is
            // 1 - 30/60 = 0.5, and from 60 dp on it clamps to 0, hiding the bar.
            float fraction = 1f - (bannerViewTopMargin * 1f / 60);
            if (fraction < 0) fraction = 0f;
            rlBar.setAlpha(fraction);
            return;
        }

        float distance = Math.abs(bannerViewTopMargin) * 1f;
        // Example: with a 216 dp banner and the 65 dp title, the divisor is 151, so scrolling 75
        // dp gives about 0.5, which is clamped to the 0 to 1 range.
        float fraction = distance / (bannerViewHeight - titleViewHeight);
        if (fraction < 0) fraction = 0f;
        if (fraction > 1) fraction = 1f;

        rlBar.setAlpha(1f);
        // Once fully scrolled or sticky, the bar takes the solid theme color and isStickyTop stays
        // true; otherwise the background blends from transparent toward the theme color by the
        // fraction while viewTitleBg fades inversely.
        if (fraction >= 1 || isStickyTop) {
            isStickyTop = true;
            viewTitleBg.setAlpha(0f);
            rlBar.setBackgroundColor(getActivity().getResources().getColor(R.color.theme_color));
        } else {
            viewTitleBg.setAlpha(1 - fraction);
            rlBar.setBackgroundColor(ColorUtil.getNewColorByStartEndColor(getActivity(), fraction, R.color.transparent, R.color.theme_color));
        }
    }




    /**
     * Stamps the refresh time, then resets to page 1 with an empty adapter before reloading.
     */
    @Override
    public void onRefresh() {

        // hh is SimpleDateFormat's 12-hour field, so the stamp has no AM/PM marker.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("MM/dd hh:mm:ss");
        String date = sDateFormat.format(new Date());
        smoothListView.setRefreshTime(date);
        number=1;
        mCurrentCounter = 0;
        mAdapter.removeList();
        requestData();

    }

    @Override
    public void onLoadMore() {
        // Requests the next page only while fewer activities have been fetched than the server
        // total; otherwise it disables load-more until a page-1 reload turns it back on.
        if (mCurrentCounter < TOTAL_COUNTER) {
            // The load-more indicator is stopped before the request starts, so a failure is
            // reported only by the toast and the page rollback.
            smoothListView.stopLoadMore();
            number++;
            requestData();

        } else {
            smoothListView.setLoadMoreEnable(false);
            setToast("没有更多数据...");
        }
    }

    /**
     * Exposes the banner header view, which is created in initView and attached to the list in
     * initV.
     */
    public WanZhuBannweHeadView getBannerView() {
        return headerBannerView;
    }



    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Stops the carousel's autoplay when the fragment stops; any exception is printed so onStop
     * still completes.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            headerBannerView.getBanner().stopAutoPlay();
        }catch (Exception e){
            e.printStackTrace();
        }
    }




}
