/*
 * Shows a pull-to-refresh, paged list of events for the user id passed in the "lunch_uid" intent
 * extra, fetched by POST and parsed with Gson. onCreate binds the views and reads the id, then
 * initData wires up the list and calls refresh(), whose listener resets paging and sends the first
 * request. Load-more raises the page number while fewer rows have arrived than the server's total.
 * Each callback either appends the page or undoes the page increment on failure. Tapping a row
 * opens EventDetailsActivity with that row's aid.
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
import com.ellalio.gongwan.mygw.adapter.PeAdapter;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.PersonEventBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * description:TA的活动
 */

public class PersonEventActivity extends BaseActivity {


    private String TAG = this.getClass().getName();

    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.list)
    LRecyclerView mRecyclerView = null;

    /**
     * Holds only the latest page, and each successful response replaces it; the adapter keeps the
     * accumulated rows.
     */
    private List<PersonEventBean.ValueBean> mDatas = new ArrayList<>();
    private PeAdapter peAdapter = null;

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Server-reported total, taken from the num field; while it is zero, a load-more call ends
     * paging at once.
     */
    private int TOTAL_COUNTER = 0;
    private int REQUEST_COUNT = 30;
    /**
     * Rows received since the last refresh, compared with TOTAL_COUNTER to decide whether another
     * page exists.
     */
    private int mCurrentCounter = 0;
    /**
     * Page number sent as p. It is reset to 1 on refresh, raised before each load-more, and
     * lowered again when that request fails.
     */
    private int number = 1;
    private String lunch_uid;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_events);
        ButterKnife.bind(this);
        // The starting intent must carry extras; without them getExtras() returns null and this
        // line throws.
        lunch_uid = this.getIntent().getExtras().getString("lunch_uid");
        Log.i(TAG, "onCreate: " + lunch_uid);
        txtTitle.setText("TA的活动");
        // initData runs after lunch_uid is read because the refresh it starts sends that id.
        initData();
        initListener();
    }

    private void initListener() {

        imgbtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PersonEventActivity.this.finish();
            }
        });

    }

    private void initData() {
        peAdapter = new PeAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(peAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                number = 1;
                // Clearing the rows and the counter first makes the coming response fill an empty
                // list instead of appending to old rows.
                peAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                //请求数据
                requestData(lunch_uid);
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // For example, with a total of 45 and 30 rows loaded, page 2 is requested; once it
                // adds 15 rows, 45 is not below 45 and the footer shows no more.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    // loading more
                    number++;
                    requestData(lunch_uid);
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
                // position indexes the adapter's own data list, so it maps to the tapped event.
                bundle.putString("aid", peAdapter.getDataList().get(position).getAid());
                openActivity(EventDetailsActivity.class, bundle);

            }
        });

        mRecyclerView.setHeaderViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        mRecyclerView.setFooterViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        mRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        // Starts the first load through the refresh listener set above.
        mRecyclerView.refresh();//自动刷新
    }

    /**
     * 联网请求用户参与的活动
     *
     * @param uid      请求的uid
     */

    private void requestData(String uid) {
        String url = "http://gwapi.51gongwan.com/index.php/Home/Media/yourself_activity";
        Log.i("RequestData", uid + "uid");
        OkHttpUtils.post()
                .url(url)
                .addParams("uid", uid)
                .addParams("p", number + "")
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError: 请求失败");
                        // Ends the refresh or load-more indicator and rolls the page back, so the
                        // next load-more asks for the same page; page 1 never drops below 1.
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        if (number > 1) number--;
                        PersonEventActivity.this.setToast("数据请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        PersonEventBean info = new Gson().fromJson(response, PersonEventBean.class);
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        if ("1".equals(info.getState())) {
                            // num must be numeric; Integer.parseInt throws on anything else.
                            TOTAL_COUNTER = Integer.parseInt(info.getNum());
                            mDatas = info.getValue();
                            // The counter grows by this page's size, for example 30 after page 1
                            // and 45 after a 15-row page 2.
                            mCurrentCounter += mDatas.size();
                            peAdapter.addAll(mDatas);
                            peAdapter.notifyDataSetChanged();
                        }else {
                            // A non-success state keeps the rows already shown, undoes the page
                            // increment and shows the server's message.
                            if (number > 1) number--;
                            setToast(info.getMsg());
                        }
                    }
                });

    }


}
