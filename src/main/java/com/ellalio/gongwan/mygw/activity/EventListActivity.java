/*
 * Shows a paged list of events filtered by date and type. initData fills the FilterView with its
 * choices, sets the default filters, wraps EventsListAdapter in an LRecyclerViewAdapter and hooks
 * pull-to-refresh and load-more to requestData, then starts a refresh. Three pieces of state carry
 * the paging: number is the page sent to the server, mCurrentCounter counts rows loaded so far,
 * and TOTAL_COUNTER decides whether load-more asks for another page. A filter click changes atime
 * or cid, empties the list and refreshes, so the new filter always starts again at page 1.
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
import com.ellalio.gongwan.mygw.adapter.EventsListAdapter;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.EventsListBean;
import com.ellalio.gongwan.mygw.calback.EventsListCallback;
import com.ellalio.gongwan.mygw.view.FilterData;
import com.ellalio.gongwan.mygw.view.FilterView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class EventListActivity extends BaseActivity implements FilterView.OnFilterItemClickListener {

    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.filterView)
    FilterView mFilterView;
    private String TAG = getClass().getName();
    private FilterData mData;
    private EventsListAdapter eventsListAdapter = null;
    private List<EventsListBean.ActivityBean> mDatas= new ArrayList<>();
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    @Bind(R.id.rv_event_list)
    LRecyclerView rvEventList;


    /**
     * Load-more requests another page only while mCurrentCounter is below this value; requestData
     * sets it after each successful reply.
     */
    private int TOTAL_COUNTER = 0;

    /**
     * Passed to refreshComplete after every reply, success or failure.
     */
    private int REQUEST_COUNT = 10;
    private int mCurrentCounter = 0;
    /**
     * Page number sent as p; starts at 1.
     */
    private int number = 1;
    private String atime;
    private String cid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events_lists);
        ButterKnife.bind(this);


        txtTitle.setText("活动列表");


        initData();
    }

    private void initData() {

        mData = new FilterData();
        List<String> dateData = new ArrayList<>();
        dateData.add("今天活动");
        dateData.add("预约活动");

        List<String> typeData = new ArrayList<>();
        typeData.add("演出赛事");
        typeData.add("周边户外");
        typeData.add("沙龙讲座");
        typeData.add("休闲娱乐");
        typeData.add("派对交友");

        mData.setDateData(dateData);
        mData.setTypeData(typeData);
        mFilterView.setFilterData(mData);
        mFilterView.setOnFilterItemClickListener(this);
        // The defaults match the first item of each filter list: "1" is the first type and "0" is
        // the first date choice.
        cid = "1";
        atime = "0";


        //初始化EventListAdapter
        eventsListAdapter = new EventsListAdapter(this);
        //包装EventListAdapter,使之支持FooterView
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(eventsListAdapter);
        //设置Adapter
        rvEventList.setAdapter(mLRecyclerViewAdapter);
        //设置LayoutManager
        rvEventList.setLayoutManager(new LinearLayoutManager(this));
        rvEventList.setItemAnimator(null);
        rvEventList.setRefreshProgressStyle(23);
        rvEventList.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        rvEventList.setLoadingMoreProgressStyle(22);

        rvEventList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always goes back to page 1 with an empty list and a zero row count, so
                // rows from earlier pages or filters are not kept.
                number = 1;

                eventsListAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;

                requestData();

            }
        });

        rvEventList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: page 1 returns 10 rows, so the count is 10 and the total 11; load-more
                // asks for page 2, and if that returns none the total stays 10 and the next
                // load-more calls setNoMore.
                if (mCurrentCounter < TOTAL_COUNTER) {

                    // loading more
                    ++number;
                    requestData();
                } else {
                    //the end

                    rvEventList.setNoMore(true);
                }
            }
        });
        rvEventList.setHeaderViewColor(R.color.gray,R.color.gray, R.color.bg_gray);
        rvEventList.setFooterViewColor(R.color.gray, R.color.gray,R.color.bg_gray);
        rvEventList.setFooterViewHint("拼命加载中","已经全部为你呈现了","网络不给力啊，点击再试一次吧");


        // Starts the first load through the refresh listener above, which requests page 1 with the
        // default filters.
        rvEventList.refresh();
    }

    @OnClick(R.id.imgbtn_back)
    public void onViewClicked() {
        finish();
    }



    @Override
    public void onFilterItemClick(String content) {
        Log.i(TAG, "onFilterItemClick: "+ content);
        // The two date choices set atime to "0" or "1", and the five type choices set cid to "1"
        // through "5" in list order; other text leaves both unchanged.
        if (content == "今天活动") {
            atime = "0";
        } else if (content == "预约活动") {
            atime = "1";
        }
        if (content == "演出赛事") {
            cid = "1";
            Log.i(TAG, "onFilterItemClick: "+ cid);
        } else if(content == "周边户外") {
            cid = "2";
            Log.i(TAG, "onFilterItemClick: "+ cid);
        } else if(content == "沙龙讲座") {
            cid = "3";
            Log.i(TAG, "onFilterItemClick: "+ cid);
        } else if(content == "休闲娱乐"){
            cid = "4";
            Log.i(TAG, "onFilterItemClick: "+ cid);
        } else if (content == "派对交友") {
            cid = "5";
            Log.i(TAG, "onFilterItemClick: "+ cid);
        }

        Log.i(TAG, "onFilterItemClick: "+  cid +" ssss " + atime);
        try {

            // Clears rows and the row count, then refresh runs onRefresh, which resets the page
            // and requests data with the new atime and cid.
            eventsListAdapter.clear();
            mLRecyclerViewAdapter.notifyDataSetChanged();
            mCurrentCounter = 0;
            rvEventList.refresh();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestData() {

        String url = "https://gwapi.example/index.php/Home/Playmate/activity_more";

        // Sends the current date filter, type filter and page number as form parameters.
        OkHttpUtils.post()
                .url(url)
                .addParams("atime", atime)
                .addParams("cid", cid)
                .addParams("p", number + "")
                .build()
                .execute(new EventsListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        Log.i(TAG, "onError: 失败");
                        // Ends the refresh or load-more spinner even on failure, so the list can
                        // be pulled again.
                        rvEventList.refreshComplete(REQUEST_COUNT);
                        setToast("数据请求失败");
                    }

                    @Override
                    public void onResponse(EventsListBean response, int id) {
                        Log.i(TAG, "onError: 成功");

                        Log.i(TAG, "onError: 成功" + response.getState());
                        rvEventList.refreshComplete(REQUEST_COUNT);

                        if ("1".equals(response.getState())) {


                            // Each reply holds one page; mDatas is replaced with it, while addAll
                            // below appends it to rows already shown.
                            mDatas = response.getActivity();


                            mCurrentCounter += mDatas.size();

                            // A non-empty page sets the total one above the count, so load-more
                            // will try the next page; an empty page makes the two equal and stops
                            // paging.
                            TOTAL_COUNTER = mDatas.size() > 0 ? mCurrentCounter + 1 : mCurrentCounter;

                            eventsListAdapter.addAll(mDatas);
                            eventsListAdapter.notifyDataSetChanged();

                            // An empty page on a success reply still shows the server's message as
                            // a toast.
                            if (response.getActivity().size() == 0) {
                                setToast(response.getMsg());
                                Log.i(TAG, "onR11111111: " + response.getMsg());
                            }
                        } else {
                            setToast(response.getMsg());
                            Log.i(TAG, "onR11111111: " + response.getMsg());
                        }
                    }
                });

    }
}
