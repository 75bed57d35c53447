/*
 * Shows a single-column list of activities that is filled by pull-to-refresh. A refresh clears the
 * list and calls location(). When the GPS or network provider is enabled, it asks GetLocationUtil
 * for coordinates and, if a longitude comes back, posts them to the nearby endpoint; otherwise it
 * posts to the recommend endpoint. Either successful response replaces the adapter contents, ends
 * the refresh animation and tells the parent WanBanFramen which source is shown. ButterKnife binds
 * the views in onCreateView and clears them in onDestroyView, which is why the network callbacks
 * stop early when mRecyclerView is null.
 */
package com.ellalio.gongwan.mygw.fragment.wanban;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.EventDetailsActivity;
import com.ellalio.gongwan.mygw.activity.EventofficialDetailsActivity;
import com.ellalio.gongwan.mygw.activity.SearchActivity;
import com.ellalio.gongwan.mygw.activity.WanQuDetailActivity;
import com.ellalio.gongwan.mygw.adapter.RecommendFramentAdapter;
import com.ellalio.gongwan.mygw.base.BaseFragment;
import com.ellalio.gongwan.mygw.bean.MainNearyBean;
import com.ellalio.gongwan.mygw.bean.MainRecommendBean;
import com.ellalio.gongwan.mygw.bean.NearbyBean;
import com.ellalio.gongwan.mygw.bean.RecommendBean;
import com.ellalio.gongwan.mygw.fragment.WanBanFramen;
import com.ellalio.gongwan.mygw.utils.GetLocationUtil;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.ellalio.gongwan.mygw.utils.StringUtils;
import com.ellalio.gongwan.mygw.view.MyImageView;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseFragment, whose activity field is used to inflate the layout.
 */
public class RecommendFrament extends BaseFragment {
    /**
     * Filled by ButterKnife in onCreateView and set to null on unbind; initListView also looks it
     * up again from the inflated layout.
     */
    @Bind(R.id.list)
    LRecyclerView mRecyclerView = null;
    /**
     * Wraps mDataAdapter to add the refresh header, load-more footer and item clicks; the click
     * listener indexes mDataAdapter's data list with the reported position.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private List<MainRecommendBean.ActivityBean> mDatas = new ArrayList<>();
    private List<MainNearyBean.ActivityBean> mDatas2 = new ArrayList<>();
    private String TAG = getClass().getName();
    private RecommendFramentAdapter mDataAdapter = null;
    /**
     * Static, so shared by every instance of this fragment; mCurrentCounter is reset to 0 on each
     * refresh, and neither counter is raised in this class.
     */
    private static int TOTAL_COUNTER = 0;
    /**
     * Passed to refreshComplete as the page size each time a load ends, on success or failure.
     */
    private static int REQUEST_COUNT = 30;
    private static int mCurrentCounter = 0;
    private View view;
    private RelativeLayout seek;
    /**
     * Last coordinates from GetLocationUtil, stored before requestData reads them for the uLon and
     * uLat parameters.
     */
    private String lon;
    private String lat;
    @Bind(R.id.et)
    ImageButton et;
    /**
     * Parent fragment, told after each successful load whether nearby (1) or recommended (0) data
     * is on screen.
     */
    WanBanFramen framen;

    /**
     * Inflates the layout and keeps it in view for the lookups in initListView; the R.id.seek bar
     * is hidden.
     */
    @Override
    public View initView() {
        Log.i(TAG, "RecommendFrament111111111111111111111111111111111111");
        view = View.inflate(activity, R.layout.recommend_frament, null);
        // Throws ClassCastException unless the parent fragment is a WanBanFramen, and is null when
        // there is no parent.
        framen = (WanBanFramen) getParentFragment();
        seek = (RelativeLayout) view.findViewById(R.id.seek);
        seek.setVisibility(View.GONE);
        return view;
    }

    /**
     * Uses et, so the ButterKnife binding must already be done; building the list also starts the
     * first load.
     */
    @Override
    public void initData() {
        et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(SearchActivity.class);
            }
        });
        initListView();

    }

    /**
     * Sets up the adapter, layout, listeners and footer texts, then triggers a refresh so data
     * loads without the user pulling.
     */
    private void initListView() {

        mRecyclerView = (LRecyclerView) view.findViewById(R.id.list);
        mDataAdapter = new RecommendFramentAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // Span count 1 gives a single vertical column; GAP_HANDLING_NONE stops the manager from
        // moving items to fill gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        // No item animator, so clearing and re-adding the whole list does not animate each change.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Empties the list at once; both response handlers clear again before adding, so
                // repeated refreshes do not stack results.
                mDataAdapter.clear();
                location();
                mCurrentCounter = 0;
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With TOTAL_COUNTER at 0, the check 0 < 0 is false, so load-more reaches the else
                // branch and the footer shows its no-more text.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    location();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mDataAdapter's list of RecommendBean.ActivityBean, the type
                // both load paths put into the adapter.
                RecommendBean.ActivityBean bean = mDataAdapter.getDataList().get(position);

                // Identity "0" opens EventDetailsActivity and "1" opens
                // EventofficialDetailsActivity, each with the aid extra; any other value does
                // nothing.
                switch (bean.getIdentity()) {
                    case "0":
                        Intent intent = new Intent(getActivity(), EventDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("aid", bean.getAid());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case "1":
                        Intent intent1 = new Intent(getActivity(), EventofficialDetailsActivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("aid", bean.getAid());
                        intent1.putExtras(bundle1);
                        startActivity(intent1);
                        break;
                }
            }
        });
        //设置头部加载颜色
        mRecyclerView.setHeaderViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        //设置底部加载颜色
        mRecyclerView.setFooterViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        //设置底部加载文字提示
        mRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        // Starts a refresh in code, which runs the refresh listener above and so the first
        // location lookup and request.
        mRecyclerView.refresh();

    }

    //附近
    private void requestData() {
        // Posts the stored lon and lat, with uid and token read from SPUtils (empty strings when
        // unset), to the nearby endpoint.
        Log.i(TAG, lon + "uLon" + lat + "uLat");
        String url = "https://api.example/index.php/Home/Index/nearBy";
        OkHttpUtils.post()
                .url(url)
                .addParams("uLon", lon)
                .addParams("uLat", lat)
                .addParams("uid", SPUtils.getString(getActivity(), "uid", ""))
                .addParams("token", SPUtils.getString(getActivity(), "userToken", ""))
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        // Reads the body as a string, which becomes the onResponse argument.
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // mRecyclerView is null after onDestroyView unbinds, so a late callback
                        // stops here instead of touching a gone view.
                        if (mRecyclerView == null) {
                            return;
                        }
                        // Ends the refresh header; unlike the recommend error path, no toast is
                        // shown.
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        Log.i(TAG, "onError: " + e);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "附近----" + response);
                        // Parsing is done by hand with org.json; any missing key or wrong type
                        // throws JSONException, which the catch below handles by ending the
                        // refresh.
                        if (response != null) {
                            NearbyBean bean = new NearbyBean();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                bean.setState(jsonObject.getString("state"));
                                bean.setMsg(jsonObject.getString("msg"));
                                JSONArray place = jsonObject.getJSONArray("place");
                                JSONObject jsonPlace;
                                List<NearbyBean.PlaceBean> placeBeans = new ArrayList<>();
                                // Each place needs pid, distance and a placeRow object holding
                                // pid, pImg and pName.
                                for (int i = 0; i < place.length(); i++) {
                                    NearbyBean.PlaceBean placeBean = new NearbyBean.PlaceBean();
                                    jsonPlace = place.getJSONObject(i);
                                    placeBean.setPid(jsonPlace.getString("pid"));
                                    placeBean.setDistance(jsonPlace.getString("distance"));
                                    Log.i(TAG, placeBean.getDistance() + "--------------------distance");
                                    JSONObject placeRow = jsonPlace.getJSONObject("placeRow");

                                    NearbyBean.PlaceBean.PlaceRowBean placeRowBean = new NearbyBean.PlaceBean.PlaceRowBean();
                                    placeRowBean.setPid(placeRow.getString("pid"));
                                    placeRowBean.setPImg(placeRow.getString("pImg"));
                                    placeRowBean.setPName(placeRow.getString("pName"));
                                    placeBean.setPlaceRow(placeRowBean);
                                    placeBeans.add(placeBean);
                                }
                                bean.setPlace(placeBeans);
                                JSONArray activity = jsonObject.getJSONArray("activity");
                                List<NearbyBean.ActivityBean> activityBeans = new ArrayList<>();
                                // Each activity keeps aid and distance at the top level and its
                                // other fields inside activityRow.
                                for (int i = 0; i < activity.length(); i++) {

                                    NearbyBean.ActivityBean activityBean1 = new NearbyBean.ActivityBean();
                                    JSONObject jsonActivity = activity.getJSONObject(i);

                                    activityBean1.setAid(jsonActivity.getString("aid"));
                                    activityBean1.setDistance(jsonActivity.getString("distance"));

                                    NearbyBean.ActivityBean.ActivityRowBean activityRowBean = new NearbyBean.ActivityBean.ActivityRowBean();
                                    JSONObject activityRow = jsonActivity.getJSONObject("activityRow");

                                    activityRowBean.setAid(activityRow.getString("aid"));
                                    activityRowBean.setATitle(activityRow.getString("aTitle"));
                                    activityRowBean.setBeginTime(activityRow.getString("beginTime"));
                                    activityRowBean.setOverTime(activityRow.getString("overTime"));
                                    activityRowBean.setUid(activityRow.getString("uid"));
                                    activityRowBean.setUImg(activityRow.getString("uImg"));
                                    activityRowBean.setNickname(activityRow.getString("nickname"));
                                    activityRowBean.setIdentity(activityRow.getString("identity"));
                                    activityRowBean.setaImg(activityRow.getString("aImg"));
                                    activityBean1.setActivityRow(activityRowBean);
                                    activityBeans.add(activityBean1);
                                }
                                bean.setActivity(activityBeans);
                                JSONArray user = jsonObject.getJSONArray("user");
                                List<NearbyBean.UserBean> userBeans = new ArrayList<>();
                                for (int i = 0; i < user.length(); i++) {
                                    JSONObject userJson = user.getJSONObject(i);
                                    NearbyBean.UserBean userBean = new NearbyBean.UserBean();
                                    userBean.setUid(userJson.getString("uid"));
                                    userBean.setUImg(userJson.getString("uImg"));
                                    userBean.setNickname(userJson.getString("nickname"));
                                    userBean.setSex(userJson.getString("sex"));
                                    userBean.setHobby(userJson.getString("hobby"));
                                    userBean.setDistance(userJson.getString("distance"));
                                    // isFollow is read as an int, and the other user fields as
                                    // strings.
                                    userBean.setIsFollow(userJson.getInt("isFollow"));
                                    userBeans.add(userBean);
                                }
                                bean.setUser(userBeans);
                                List<RecommendBean.UserBean> infoBeans = new ArrayList<>();
                                for (int i = 0; i < bean.getUser().size(); i++) {
                                    NearbyBean.UserBean userBean = bean.getUser().get(i);
                                    RecommendBean.UserBean infoBean = new RecommendBean.UserBean();
                                    infoBean.setIsFollow(userBean.getIsFollow());
                                    infoBean.setHobby(userBean.getHobby());
                                    infoBean.setNickname(userBean.getNickname());
                                    infoBean.setUid(userBean.getUid());
                                    infoBean.setSex(userBean.getSex());
                                    infoBean.setDistance(userBean.getDistance());
                                    infoBean.setUImg(userBean.getUImg());
                                    infoBeans.add(infoBean);
                                }
                                List<RecommendBean.PlaceBean> placeBeans1 = new ArrayList<>();
                                for (int i = 0; i < bean.getPlace().size(); i++) {
                                    RecommendBean.PlaceBean placeBean1 = new RecommendBean.PlaceBean();
                                    NearbyBean.PlaceBean beanPlace = bean.getPlace().get(i);
                                    placeBean1.setDistance(beanPlace.getDistance());
                                    Log.i(TAG, beanPlace.getDistance() + "-------------------getDistance");
                                    placeBean1.setPid(beanPlace.getPid());
                                    placeBean1.setPImg(StringUtils.isNull(beanPlace.getPlaceRow().getPImg()));
                                    placeBean1.setPName(beanPlace.getPlaceRow().getPName());
                                    placeBeans1.add(placeBean1);
                                }
                                mLRecyclerViewAdapter.removeHeaderView();
                                List<RecommendBean.ActivityBean> activityBeans1 = new ArrayList<>();
                                // Flattens each activity into the adapter's bean type, taking aid
                                // and distance from the outer object and the rest from
                                // activityRow; for example, {aid:"5", distance:"1.2",
                                // activityRow:{aTitle:"Run",…}} becomes one bean with aid 5,
                                // distance 1.2 and title Run.
                                for (int i = 0; i < bean.getActivity().size(); i++) {
                                    RecommendBean.ActivityBean activityBean = new RecommendBean.ActivityBean();
                                    NearbyBean.ActivityBean activityBean1 = bean.getActivity().get(i);
                                    activityBean.setUid(activityBean1.getActivityRow().getUid());
                                    activityBean.setNickname(activityBean1.getActivityRow().getNickname());
                                    activityBean.setAid(activityBean1.getAid());
                                    activityBean.setATitle(activityBean1.getActivityRow().getATitle());
                                    activityBean.setBeginTime(activityBean1.getActivityRow().getBeginTime());
                                    activityBean.setOverTime(activityBean1.getActivityRow().getOverTime());
                                    activityBean.setIdentity(activityBean1.getActivityRow().getIdentity());
                                    activityBean.setUImg(activityBean1.getActivityRow().getUImg());
                                    activityBean.setaImg(activityBean1.getActivityRow().getaImg());
                                    activityBean.setDistance(activityBean1.getDistance());
                                    activityBeans1.add(activityBean);
                                }
                                // Checked after parsing, since the view may have been unbound
                                // while the response was pending.
                                if (mRecyclerView == null) {
                                    return;
                                }
                                // Replaces rather than appends, so each nearby response is the
                                // whole list.
                                mDataAdapter.clear();
                                mDataAdapter.addAll(activityBeans1);
                                mRecyclerView.refreshComplete(REQUEST_COUNT);
                                mDataAdapter.notifyDataSetChanged();
                                // 1 marks nearby data for the parent; the recommend path sets 0.
                                framen.setDataType(1);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.i(TAG, e.getMessage() + "JSONException");
                                // Ends the refresh only while the view is still bound.
                                if (mRecyclerView != null) {
                                    mRecyclerView.refreshComplete(REQUEST_COUNT);
                                }
                            }
                        } else {
                            // Shows a toast when the body string is null.
                            setToast("数据异常");
                        }


                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills mRecyclerView and et from the view built by BaseFragment.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mRecyclerView and et, which the network callbacks test to detect a destroyed view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    //定位
    private void location() {
        Log.i(TAG, "location: " + isLocServiceEnable());
        // Picks the data source: nearby when a location provider is on and a longitude is
        // obtained, and recommend otherwise.
        if (isLocServiceEnable()) {
            new GetLocationUtil().setOnGetMyLocation(new GetLocationUtil.GetLocationListener() {

                @Override
                public void onGetLocationListener(String longitude, String latitude, String country, String city, String address) {
                    Log.i(TAG, "onGetLocationListener: " + longitude + " " + latitude);
                    // Stored in fields because requestData reads them from there rather than
                    // taking parameters.
                    lon = longitude;
                    lat = latitude;
                    //定位成功
                    if (longitude.length() > 0) {
                        // A non-empty longitude counts as a fix; for example, "113.2" goes to
                        // nearby while "" falls back to recommend.
                        requestData();
                    }
                    //推荐
                    else {
                        recommend();
                    }
                    Log.i(TAG, "onGetLocationListener11: " + city);
                }

            });
        } else {
            // With both providers off, no location is requested and the recommended list is
            // loaded.
            recommend();
        }
    }

    //判断定位是否开启
    public boolean isLocServiceEnable() {
        // Needs getActivity() non-null, so it must run while attached; for example, GPS off with
        // network on still returns true.
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
        return (gps || network);
    }

    //-------------------------推荐-------------------------
    private void recommend() {
        // Posts only uid and token; Gson maps the reply into RecommendBean, whose activity list
        // goes straight into the adapter.
        String url = "https://api.example/index.php/Home/Index/recommend";
        OkHttpUtils.post()
                .url(url)
                .addParams("uid", SPUtils.getString(getActivity(), "uid", ""))
                .addParams("token", SPUtils.getString(getActivity(), "userToken", ""))
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The toast comes before the null check, so it is shown even when the view
                        // is already gone.
                        setToast("数据异常");
                        if (mRecyclerView == null) {
                            return;
                        }
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        Log.i(TAG, "onError: " + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "recommend--------------" + response);
                        // Stops before parsing if the view was unbound while the request was
                        // pending.
                        if (mRecyclerView == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        RecommendBean bean = gson.fromJson(response, RecommendBean.class);
                        // Success requires state "1"; a null bean or any other state shows a toast
                        // and only ends the refresh.
                        if (bean != null && "1".equals(bean.getState())) {
                            mDataAdapter.clear();
                            mDataAdapter.addAll(bean.getActivity());
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                            mDataAdapter.notifyDataSetChanged();
                            // The header is removed after the data update, as on the nearby path.
                            mLRecyclerViewAdapter.removeHeaderView();
                            // 0 tells the parent that the recommended set is shown.
                            framen.setDataType(0);
                        } else {
                            setToast("数据异常");
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                        }

                    }
                });
    }

    /**
     * Page holder for a banner of places: createView inflates banner_item and caches its child
     * views in these fields, and onBind fills them for one place.
     */
    private class BannerViewHolder implements MZViewHolder<RecommendBean.PlaceBean> {
        private MyImageView mImageView;
        private TextView item_title;
        private TextView item_juli;
        private ImageView img_juli;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = (MyImageView) view.findViewById(R.id.item_image);
            item_title = (TextView) view.findViewById(R.id.item_title);
            item_juli = (TextView) view.findViewById(R.id.item_juli);
            img_juli = (ImageView) view.findViewById(R.id.img_juli);
            return view;
        }

        @Override
        public void onBind(Context context, int position, final RecommendBean.PlaceBean placeBean) {
            // 数据绑定
            if (placeBean.getDistance() == null) {
                // A null distance hides both the distance icon and its text; otherwise both are
                // shown, and the text passes through StringUtils.isNull.
                img_juli.setVisibility(View.GONE);
                item_juli.setVisibility(View.GONE);
            } else {
                img_juli.setVisibility(View.VISIBLE);
                item_juli.setVisibility(View.VISIBLE);
                item_juli.setText(StringUtils.isNull(placeBean.getDistance()));

            }
            // pImg is a relative path joined to the image host; when it is null, no image load is
            // started and only the title and click handler are set.
            if (placeBean.getPImg() != null) {
                mImageView.setRatio(0.6f);//显示宽高比
                Glide.with(mImageView.getContext()).load("http://api.example/" + placeBean.getPImg()).into(mImageView);

            }

            item_title.setText(placeBean.getPName());
            // Tapping the image opens WanQuDetailActivity with this place's pid extra; each bind
            // replaces the listener.
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), WanQuDetailActivity.class);
                    intent.putExtra("pid", placeBean.getPid());
                    getActivity().startActivity(intent);
                }
            });
        }
    }
}
