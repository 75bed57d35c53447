/*
 * Shows a paged, sortable list of activities for one place, using the place id, name and user
 * coordinates passed in the launching intent. onCreate binds the views and reads the extras.
 * initData then sets up the list and starts a refresh, which resets paging and calls requestData.
 * requestData posts the id, coordinates, sort key and page number, and appends each successful
 * page to the adapter. The fields number, mCurrentCounter and TOTAL_COUNTER are shared by the
 * refresh, load-more, sort-menu and network callbacks: every reset sets page 1 and a zero count
 * before a request, and load-more asks for the next page only while fewer items than the server
 * total have arrived.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.adapter.QuanZiAdapter;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.QuanZiBean;
import com.zaaach.toprightmenu.MenuItem;
import com.zaaach.toprightmenu.TopRightMenu;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 场所详情圈子活动
 */

public class QuanZiActivity extends BaseActivity{

    /**
     * Log tag is the class's fully qualified name.
     */
    private String TAG = getClass().getName();
    @Bind(R.id.list)
    LRecyclerView mRecyclerView = null;
    @Bind(R.id.imgbtn_filter)
    ImageButton imgbtnFilter;
    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;

    private String crId = "";
    private String title = "";
    private String lon = "";
    private String lat = "";
    /**
     * Sent as the sort parameter; the filter menu replaces it with beginTime, distance or price.
     */
    private String sort = "beginTime";


    /**
     * After a response this holds only the page just parsed, while quanziAdapter keeps the
     * accumulated list.
     */
    private List<QuanZiBean.ValueBean> mDatas = new ArrayList<>();
    private QuanZiAdapter quanziAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * Total item count reported by the server's num field on the last successful response.
     */
    private int TOTAL_COUNTER = 0; // 所有的条数
    /**
     * Only passed to refreshComplete after each response; no page size is sent with the request.
     */
    private int REQUEST_COUNT = 30; // 每次加载的条数
    /**
     * Sum of the sizes of the pages received since the last reset, compared with TOTAL_COUNTER to
     * decide whether more pages exist.
     */
    private int mCurrentCounter = 0; // 已经请求的条数

    /**
     * One-based page number sent as p. It is raised before each load-more request and lowered
     * again if that request fails.
     */
    private int number = 1; //页数
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quanzi);
        ButterKnife.bind(this);
        // Expects the intent extras to carry crId, crName, uLon and uLat.
        Bundle bundle = this.getIntent().getExtras();
        crId = bundle.getString("crId");
        title = bundle.getString("crName");
        title = bundle.getString("crName");
        lon = bundle.getString("uLon");
        lat = bundle.getString("uLat");
        Log.i(TAG, "onCreate: "+crId+title+lon+lat);
        txtTitle.setText(title);
        // initData must follow ButterKnife.bind and the reads above, because it uses mRecyclerView
        // and its first refresh sends crId, lon and lat.
        initData();
        initListener();

    }

    /**
     * The back button closes the screen, and the filter button opens the sort menu.
     */
    private void initListener(){
        imgbtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgbtnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showXiLaDialog();
            }
        });
    }

    /**
     * Builds a dropdown with three sort options under the filter button; picking one reloads the
     * list from the first page in the new order.
     */
    private void showXiLaDialog(){
        TopRightMenu mTopRightMenu = new TopRightMenu(QuanZiActivity.this);
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(R.mipmap.icon_time, "按时间"));
        menuItems.add(new MenuItem(R.mipmap.icon_location, "按距离"));
        menuItems.add(new MenuItem(R.mipmap.icon_money, "按价格"));
        mTopRightMenu
                .showIcon(true)
                .dimBackground(true)
                .needAnimationStyle(true)
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .addMenuList(menuItems)
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener(){
                    @Override
                    public void onMenuItemClick(int position) {
                        // Positions follow the order the items were added: 0 time, 1 distance, 2
                        // price. Any other position keeps the current sort but still reloads.
                        if(position == 0){
                            sort = "beginTime";
                        }else if (position == 1){
                            sort ="distance";
                        }else if(position == 2){
                            sort = "price";
                        }
                        // Same reset as pull-to-refresh: page 1, an empty adapter and a zero
                        // count. This keeps pages sorted in different orders out of one list.
                        number = 1;
                        quanziAdapter.clear();
                        mLRecyclerViewAdapter.notifyDataSetChanged();
                        mCurrentCounter = 0; // 已经请求的条数
                        requestData(crId,sort);
                    }
                })
                .showAsDropDown(imgbtnFilter, -25, 0)
        ;
    }
    private void initData(){

        quanziAdapter = new QuanZiAdapter(this);
        // The wrapper is what the list displays, so it is the one notified after quanziAdapter is
        // cleared.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(quanziAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);

        mRecyclerView.setLoadingMoreProgressStyle(22);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging state before fetching page 1, so the appended results start from
                // an empty list.
                number = 1;
                quanziAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0; // 已经请求的条数
                requestData(crId,sort);
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, with num 75, two pages of 30 bring the count to 60, which is below
                // 75, so page 3 is requested. After it adds 15 the count is 75, and the next
                // load-more only marks the end.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    // loading more
                    number ++;
                    requestData(crId,sort);
                } else {
                    //the end
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked position indexes quanziAdapter's list directly, and that item's aid
                // is passed to the detail screen.
                bundle.putString("aid",quanziAdapter.getDataList().get(position).getAid());
                openActivity(EventDetailsActivity.class,bundle);
            }
        });
        //设置头部加载颜色
        mRecyclerView.setHeaderViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        //设置底部加载颜色
        mRecyclerView.setFooterViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        //设置底部加载文字提示
        mRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        //请求数据

        mRecyclerView.refresh();
    }

    private void requestData(String crId,String sort) {
        String urls = "https://api.example/index.php/Home/Index/activity_circle";
        Log.i("RequestData", crId + "crId");
        OkHttpUtils.post()
                .url(urls)
                .addParams("circle", crId)
                .addParams("uLon", lon)
                .addParams("uLat", lat)
                .addParams("sort", sort)//beginTime,price,distance
                .addParams("p", number + "")
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        // Returns the raw body text, which onResponse receives as its string.
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError: " + "请求失败" + e);
                        // Ends the header or footer loading state whether or not the request
                        // succeeded.
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        // Undoes the page increment from load-more so the next attempt asks for
                        // the same page. For example, if page 3 fails, number returns to 2 and the
                        // next load-more raises it to 3 again.
                        if (number > 1) {
                            number--;
                        }
                        setToast("数据请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "onResponsequanzi: " + response);
                        // Gson maps the JSON body onto QuanZiBean before its state is checked.
                        QuanZiBean info = new Gson().fromJson(response, QuanZiBean.class);
                        mRecyclerView.refreshComplete(REQUEST_COUNT);

                        // State "1" is treated as success. Otherwise the server's msg is shown,
                        // and the paging counters and list stay unchanged.
                        if ("1".equals(info.getState())){
                            TOTAL_COUNTER = Integer.parseInt(info.getNum());
                            mDatas = info.getValue();
                            // The count grows by the size of this page, and the page is appended
                            // after the items already in the adapter.
                            mCurrentCounter += mDatas.size();
                            quanziAdapter.addAll(mDatas);
                            quanziAdapter.notifyDataSetChanged();
                        } else {
                            setToast(info.getMsg());
                        }
                    }
                });
    }
}
