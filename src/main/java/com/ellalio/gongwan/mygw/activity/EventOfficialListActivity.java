/*
 * Shows a paged list of official events, filtered by time slot and category and fetched by POST
 * from a remote endpoint. Tapping a filter item updates atime and cid, empties the list and calls
 * the list view's refresh. That refresh runs the refresh listener, which resets the page to 1 and
 * calls requestData. Scrolling to the end runs the load-more listener, which moves to the next
 * page while mCurrentCounter is below TOTAL_COUNTER. Each response appends its items and sets
 * TOTAL_COUNTER, so an empty page ends loading.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.adapter.EventsOffcialListAdapter;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.EventsOffcialListBean;
import com.ellalio.gongwan.mygw.calback.EventsOffcialListCallback;
import com.ellalio.gongwan.mygw.view.FilterData;
import com.ellalio.gongwan.mygw.view.FilterView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class EventOfficialListActivity extends BaseActivity implements FilterView.OnFilterItemClickListener {


    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.filterView)
    FilterView mFilterView;
    @Bind(R.id.rv_event_list)
    LRecyclerView rvEventList;
    private String TAG = this.getClass().getName();
    private FilterData mData;
    private String atime;
    private String cid;
    /**
     * Replaced by each successful response's item list before that list is appended to the
     * adapter.
     */
    private List<EventsOffcialListBean.ActivityBean> mDatas = new ArrayList<>();
    private EventsOffcialListAdapter eventsOffcialListAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Set from each response: the running count once a page comes back empty, otherwise unbounded
     * so that the next page is requested.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * Passed to refreshComplete after every response, successful or not.
     */
    private int REQUEST_COUNT = 10;
    /**
     * Number of items added since the last refresh or filter change; both reset it to 0.
     */
    private int mCurrentCounter = 0;
    /**
     * Starts at 1, is reset to 1 by refresh, is raised by load-more and is lowered again when a
     * request fails.
     */
    private int number = 1;//请求的页码

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events_lists);
        ButterKnife.bind(this);

        txtTitle.setText("官方活动");
        initData();


    }

    /**
     * Fills the filter menu, sets the starting filter values and configures the list, then starts
     * the first load.
     */
    private void initData() {

        mData = new FilterData();
        List<String> mDatas1 = new ArrayList<>();
        mDatas1.add("今日活动");
        mDatas1.add("预约活动");
        List<String> mDatas2 = new ArrayList<>();
        mDatas2.add("演出赛事");
        mDatas2.add("周边户外");
        mDatas2.add("沙龙讲座");
        mDatas2.add("休闲娱乐");
        mDatas2.add("派对交友");

        mData.setDateData(mDatas1);
        mData.setTypeData(mDatas2);

        mFilterView.setFilterData(mData);
        mFilterView.setOnFilterItemClickListener(this);


        // The starting values match the first entry of each filter list: today's events in the
        // first category.
        cid = "1";
        atime = "0";

        eventsOffcialListAdapter = new EventsOffcialListAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(eventsOffcialListAdapter);
        rvEventList.setAdapter(mLRecyclerViewAdapter);
        rvEventList.setLayoutManager(new LinearLayoutManager(this));
        rvEventList.setItemAnimator(null);
        rvEventList.setRefreshProgressStyle(23);
        rvEventList.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        rvEventList.setLoadingMoreProgressStyle(22);
        rvEventList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the page, adapter and counter before the request makes the first page
                // replace the old items instead of being appended to them.
                number = 1;
                eventsOffcialListAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                requestData();
            }
        });
        rvEventList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Before any response TOTAL_COUNTER is 0, so load-more shows "no more". After a
                // non-empty page it is Integer.MAX_VALUE, so page number+1 is requested. After an
                // empty page it equals mCurrentCounter, so loading stops.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    number++;
                    requestData();
                } else {
                    rvEventList.setNoMore(true);
                }
            }
        });
        rvEventList.setHeaderViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        rvEventList.setFooterViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        rvEventList.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        // Runs the refresh listener set above, which requests page 1 with the starting filter.
        rvEventList.refresh();
    }

    //获取什么时间段的什么样的活动
    @Override
    public void onFilterItemClick(String content) {
        Log.i(TAG, "onFilterItemClick: " + content);

        // The date check and the type check are separate, so one tap changes only atime or only
        // cid, and the other keeps its earlier value.
        if (content == "今日活动") {
            atime = "0";
        } else if (content == "预约活动") {
            atime = "1";
        }

        if (content == "演出赛事") {
            cid = "1";
            Log.i(TAG, "onFilterItemClick: " + cid);
        } else if (content == "周边户外") {
            cid = "2";
            Log.i(TAG, "onFilterItemClick: " + cid);
        } else if (content == "沙龙讲座") {
            cid = "3";
            Log.i(TAG, "onFilterItemClick: " + cid);
        } else if (content == "休闲娱乐") {
            cid = "4";
            Log.i(TAG, "onFilterItemClick: " + cid);
        } else if (content == "派对交友") {
            cid = "5";
            Log.i(TAG, "onFilterItemClick: " + cid);
        }
        Log.i(TAG, "onFilterItemClick: " + cid + " ssss " + atime);

        try {
            // Clearing here empties the list at once; the refresh below then resets the page to 1
            // and requests data with the new filter.
            eventsOffcialListAdapter.clear();
            mLRecyclerViewAdapter.notifyDataSetChanged();

            mCurrentCounter = 0;


            rvEventList.refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Sends the current filter values and page number; the callback either appends the page's
     * items or undoes the page step.
     */
    private void requestData() {
        String req_url = "https://api.example/index.php/Home/Playmate/official_more";
        OkHttpUtils
                .post()
                .url(req_url)
                .addParams("atime", atime)//0今天的活动，1预约的活动
                .addParams("cid", cid)//1为演出赛事，2为周边户外，3为沙龙讲座，4为休闲娱乐，5为派对交友
                .addParams("p", "" + number)
                .build()
                .execute(new EventsOffcialListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError: 失败");
                        // Ends the refresh or load-more indicator even when the request fails.
                        rvEventList.refreshComplete(REQUEST_COUNT);
                        // Stepping the page back means the next load-more asks for the same page
                        // again; page 1 is never lowered.
                        if (number > 1) {
                            number--;
                        }
                        setToast("数据请求失败");

                    }

                    @Override
                    public void onResponse(EventsOffcialListBean response, int id) {
                        Log.i(TAG, "onError: 成功");
                        rvEventList.refreshComplete(REQUEST_COUNT);
                        // Only a state of "1" adds items. Any other state shows the server message
                        // and steps the page back.
                        if ("1".equals(response.getState())) {
                            // Example: with 20 items shown, an empty page sets TOTAL_COUNTER to 20
                            // and adds nothing, so the next load-more takes the "no more" branch.
                            TOTAL_COUNTER = response.getActivity().isEmpty() ? mCurrentCounter : Integer.MAX_VALUE;
                            mDatas = response.getActivity();
                            mCurrentCounter += mDatas.size();
                            // addAll appends, so page 2 shows below page 1.
                            eventsOffcialListAdapter.addAll(mDatas);
                            eventsOffcialListAdapter.notifyDataSetChanged();
                            // An empty page still counts as success; only the server's message is
                            // shown.
                            if (response.getActivity().size() == 0) {
                                setToast(response.getMsg());
                            }
                        } else {
                            // A non-"1" state undoes the page step the same way as a network
                            // error.
                            if (number > 1) {
                                number--;
                            }
                            setToast(response.getMsg());
                        }
                    }
                });
    }


    /**
     * The ViewBinder also wires the back button to this method through its debouncing listener.
     */
    @OnClick(R.id.imgbtn_back)
    public void onViewClicked() {
        finish();
    }
}
