/*
 * Lists the users who joined one event, identified by the "aid" extra, in a paged pull-to-refresh
 * LRecyclerView. initData builds the adapter chain, registers the listeners and calls refresh(). A
 * refresh resets the page and counters, then requests page 1. A load-more requests the next page
 * while fewer rows than the server total are loaded. requestData posts aid and page; its callback
 * updates the count label, total and counter, appends rows, and steps the page back on failure.
 * Tapping a row opens that user's home page with the user's uid.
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
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.adapter.JoinerAdapter;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.EventJoinerBean;
import com.ellalio.gongwan.mygw.calback.EventJoinerCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class JoinerActivity extends BaseActivity {

    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    private String TAG= getClass().getName();
    @Bind(R.id.rv_joiner)
    LRecyclerView mRecyclerView = null;
    private List<EventJoinerBean.ArrBean> mDatas = new ArrayList<>();
    private JoinerAdapter joinerAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    @Bind(R.id.tv_joiner_count)
    TextView tvJoinerCount;
    /**
     * TOTAL_COUNTER holds the server-reported joiner count and mCurrentCounter the rows loaded so
     * far. Load-more compares the two.
     */
    private int TOTAL_COUNTER = 0;
    private int REQUEST_COUNT = 30;
    private int mCurrentCounter = 0;
    /**
     * The page number sent as "p" starts at 1. Load-more raises it before requesting, and a failed
     * request lowers it again.
     */
    private int number = 1;
    private String aid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joiner);

        ButterKnife.bind(this);

        txtTitle.setText("参与人数");

        // Order matters here: initListener attaches to the LRecyclerViewAdapter that initData
        // creates.
        initData();
        initListener();
    }

    private void initListener() {
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked row's uid is forwarded as the "uid" extra.
                bundle.putString("uid",joinerAdapter.getDataList().get(position).getUid());

                openActivity(PersonHomePageActivity.class, bundle);

            }

        });


    }

    private void initData() {
        // The activity must be started with extras containing "aid". getExtras() returns null for
        // an intent without extras.
        aid = getIntent().getExtras().getString("aid");
        Log.i("joiner", "initData: " + aid+"qqq+");
        joinerAdapter = new JoinerAdapter(this);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(joinerAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, appended rows appear without animation.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);


        //设置上拉加载更多收尾view
        mRecyclerView.setLoadingMoreProgressStyle(22);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Resetting the page, rows and counter before requesting makes a refresh replace
                // the list with page 1.
                number = 1;
                joinerAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                requestData(aid);

            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                    // For example, if the server reports 45 and page 1 returns 30 rows, then 30 <
                    // 45 and page 2 is requested. Once 45 rows are loaded, the next load-more
                    // switches the footer to "no more".
                    if (mCurrentCounter < TOTAL_COUNTER) {
                        // loading more

                        number++;
                        requestData(aid);

                    } else {
                        mRecyclerView.setNoMore(true);
                    }

            }
        });

        mRecyclerView.setHeaderViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        mRecyclerView.setFooterViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        mRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        mRecyclerView.refresh();


    }

    private void requestData(String aid) {

        String url = "https://api.app.example/index.php/Home/Activity/join_user";
        Log.i("RequestData", aid + "aid");
        OkHttpUtils
                .post()
                .url(url)
                .addParams("aid", aid)
                .addParams("p", number + "")
                .build()
                .execute(new EventJoinerCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError: 请求失败");
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        // Undoes the load-more increment so the next attempt asks for the same
                        // page again. Page 1 is never decremented.
                        if (number > 1) {
                            number--;
                        }

                        setToast("数据请求失败");
                    }

                    @Override
                    public void onResponse(EventJoinerBean response, int id) {
                        Log.i(TAG, "onError: 请求成功");


                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        if ("1".equals(response.getState())) {


                            // num is shown as is and parsed as the total. parseInt throws
                            // NumberFormatException if num is not numeric.
                            tvJoinerCount.setText(response.getNum());

                            TOTAL_COUNTER = Integer.parseInt(response.getNum());
                            mDatas = response.getArr();
                            // The counter grows by the size of this page, so it tracks all rows
                            // appended since the last refresh.
                            mCurrentCounter += mDatas.size();
                            joinerAdapter.addAll(mDatas);
                            joinerAdapter.notifyDataSetChanged();
                        } else {
                            // A non-success state also rolls back the page and toasts the server's
                            // msg.
                            if (number > 1) {
                                number--;
                            }
                            setToast(response.getMsg());
                        }
                    }
                });
    }

    @OnClick(R.id.imgbtn_back)
    public void onViewClicked() {
        // This handler is reached through the bound debounced click listener.
        finish();
    }
}
