/*
 * Lists the play areas of the type given in the "p_type" extra, in a two-column staggered grid
 * with pull-to-refresh and paged load-more. initData builds the adapters and configures the
 * LRecyclerView, then calls refresh; the refresh listener resets paging and requests a page.
 * Load-more asks for the next page while the loaded count is below the server's total. requestData
 * posts p_type and the page number, appends each successful page to the adapter and steps the page
 * number back on failure. Tapping an item opens WanQuDetailActivity with that item's pid.
 */
package com.ellalio.gongwan.mygw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.GridItemDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.adapter.WanQuSortAdapter;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.WanQuSortBean;
import com.ellalio.gongwan.mygw.calback.WanQuSortCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WanQuSortActivity extends BaseActivity {

    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.rv_wanqu_sorts)
    LRecyclerView rvWanquSorts;
    /**
     * Replaced by each page's list; the adapter keeps the accumulated items.
     */
    List<WanQuSortBean.ValueBean> mDatas = new ArrayList<>();
    private WanQuSortAdapter wanQuSortAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Set from the server's num on each good reply; while it is 0, load-more marks the list as
     * having no more items.
     */
    private int TOTAL_COUNTER = 0;  // 总共的数据;
    /**
     * Passed to refreshComplete on every reply; the request itself sends no page size.
     */
    private int REQUEST_COUNT = 30; // 每次请求的数量；
    /**
     * Number of items added since the last refresh, compared with TOTAL_COUNTER.
     */
    private int mCurrentCounter = 0; //当前数
    private String p_type;
    /**
     * Page number sent as "p"; refresh sets it to 0, each load-more adds one, and failures take
     * one off again without going below 0.
     */
    private int number = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wanqu_sort);
        ButterKnife.bind(this);
        txtTitle.setText("玩区列表");
        initData();
        initListener();
    }


    private void initListener() {
        // mLRecyclerViewAdapter is created in initData, so this must run after it.
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("pid", wanQuSortAdapter.getDataList().get(position).getPid());
                openActivity(WanQuDetailActivity.class, bundle);
            }
        });
    }


    private void initData() {
        Intent intent = getIntent();
        p_type = intent.getStringExtra("p_type");
        Log.i(TAG, "initData:ptype:" + p_type);
        wanQuSortAdapter = new WanQuSortAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(wanQuSortAdapter);
        rvWanquSorts.setAdapter(mLRecyclerViewAdapter);

        // Two vertical columns; GAP_HANDLING_NONE keeps items from being moved between columns to
        // fill gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvWanquSorts.setLayoutManager(layoutManager);

        GridItemDecoration divider = new GridItemDecoration.Builder(this)
                .setHorizontal(R.dimen.Size8)
                .setVertical(R.dimen.Size8)
                .setColorResource(R.color.white)
                .build();
        rvWanquSorts.addItemDecoration(divider);
        // No item animations run when pages are appended or the list is cleared.
        rvWanquSorts.setItemAnimator(null);
        rvWanquSorts.setRefreshProgressStyle(23);
        rvWanquSorts.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        rvWanquSorts.setLoadingMoreProgressStyle(22);
        rvWanquSorts.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts from page 0 with an empty adapter and a zero counter, so the
                // refreshed list does not keep older items.
                number = 0;
                wanQuSortAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                requestData(p_type);
            }
        });
        rvWanquSorts.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, with a total of 45 and 30 items loaded, the next page is requested;
                // once 45 are loaded, the footer shows no more.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    number++;
                    requestData(p_type);
                } else {
                    //the end
                    rvWanquSorts.setNoMore(true);
                }
            }
        });
        rvWanquSorts.setHeaderViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        rvWanquSorts.setFooterViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        rvWanquSorts.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        // Starts a refresh, which goes through the refresh listener above to load the first page.
        rvWanquSorts.refresh();
    }

    private void requestData(String p_type) {
        Log.i(TAG, "requestData: " + number);
        String url = "https://api.example/index.php/Home/Place/type";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("p_type", p_type)
                .addParams("p", number + "")
                .build()
                .execute(new WanQuSortCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError: 请求失败");
                        // Called on both the error and success paths so the header or footer stops
                        // its loading state.
                        rvWanquSorts.refreshComplete(REQUEST_COUNT);
                        // Undoes the load-more increment so the next attempt asks for the same
                        // page.
                        if (number > 0) {
                            number--;
                        }
                        setToast("数据请求失败");
                    }

                    @Override
                    public void onResponse(WanQuSortBean response, int id) {
                        Log.i(TAG, "onResponse: 请求成功");
                        rvWanquSorts.refreshComplete(REQUEST_COUNT);
                        String state = response.getState();
                        if ("1".equals(state)) {
                            String num = response.getNum();
                            // A num that is not numeric throws here.
                            TOTAL_COUNTER = Integer.parseInt(num);
                            mDatas = response.getValue();
                            // The counter grows by this page's size only, and the items are
                            // appended after those already shown.
                            mCurrentCounter += mDatas.size();
                            wanQuSortAdapter.addAll(mDatas);
                            wanQuSortAdapter.notifyDataSetChanged();
                        } else {
                            // A state other than "1" rolls the page back like a network error and
                            // shows the server's msg.
                            if (number > 0) {
                                number--;
                            }
                            setToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 点击事件处理
     */
    @OnClick({R.id.imgbtn_back})
    public void onViewClicked() {
        // Bound only to the back button.
        finish();
    }
}
