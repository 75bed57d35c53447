/*
 * Shows another user's follows, identified by the "lunch_uid" extra, as a paged three-column grid
 * loaded from the server. Pull-to-refresh restarts from page 1. Load-more asks for the next page
 * until the running item count reaches the total the server reports in "num". A failed request or
 * a non-success state rolls the page number back so the same page is asked for again. Tapping an
 * item opens that user's home page.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.GridItemDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.adapter.PersonConcernsAdapter;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.PersonConcernsBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PersonConcernsActivity extends BaseActivity {
    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.rv_np)
    LRecyclerView rvNp;
    private String TAG = getClass().getName();
    private List<PersonConcernsBean.ValueBean> mDatas = new ArrayList<>();
    private PersonConcernsBean info;
    private PersonConcernsAdapter personConcernsAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Total item count from the server's "num"; load-more stops once mCurrentCounter reaches it.
     */
    private int TOTAL_COUNTER = 0;

    /**
     * Passed to refreshComplete after every request; it is not sent to the server.
     */
    private int REQUEST_COUNT = 12;

    /**
     * Items added since the last refresh; pull-to-refresh resets it to 0.
     */
    private int mCurrentCounter = 0;

    /**
     * Page number sent as "p", starting at 1.
     */
    private int number = 1;
    private String lunch_uid;//对方的id

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_playmate);
        ButterKnife.bind(this);
        txtTitle.setText("TA的喜欢");
        initData();
        initListener();
    }

    private void initData() {
        // The starting Intent must carry extras with "lunch_uid"; without any extras, getExtras()
        // returns null and this line throws.
        lunch_uid = this.getIntent().getExtras().getString("lunch_uid");
        personConcernsAdapter = new PersonConcernsAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(personConcernsAdapter);
        rvNp.setAdapter(mLRecyclerViewAdapter);

        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);


        rvNp.setLayoutManager(layoutManager);
        GridItemDecoration divider = new GridItemDecoration.Builder(this)
                .setHorizontal(R.dimen.Size8)
                .setVertical(R.dimen.Size8)
                .setColorResource(R.color.bg_gray)
                .build();
        rvNp.addItemDecoration(divider);
        rvNp.setItemAnimator(null);

        rvNp.setRefreshProgressStyle(23);
        rvNp.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        rvNp.setLoadingMoreProgressStyle(22);
        rvNp.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the rows and the counter before asking for page 1, so the fresh page is
                // not appended to old rows.
                number = 1;
                personConcernsAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                requestData(lunch_uid);

            }
        });
        rvNp.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: if num is 30 and pages come back with 12, 12 and 6 items, the counter
                // goes 12, 24, 30, and the next load-more calls setNoMore instead of requesting.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    number++;
                    requestData(lunch_uid);
                } else {
                    rvNp.setNoMore(true);
                }
            }

        });
        rvNp.setHeaderViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        rvNp.setFooterViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        rvNp.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        // Starts the first load through the refresh listener, which is why the listeners are set
        // before this call.
        rvNp.refresh();
    }

    private void requestData(String lunch_uid) {
        Log.i(TAG, "num: "+number);
        String url = "https://api.example/index.php/Home/Media/yourself_follow2";
        OkHttpUtils
                .get()
                .url(url)
                .addParams("launch_uid", lunch_uid)
                .addParams("p", number + "")
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError: " + "请求失败");
                        // Steps the page back so the next load-more repeats it; page 1 is never
                        // lowered.
                        if (number > 1) {
                            number--;
                        }
                        rvNp.refreshComplete(REQUEST_COUNT);
                        setToast("数据请求失败");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "response: " + response);
                        info = new Gson().fromJson(response, PersonConcernsBean.class);

                        // Success is a state of 1 given either as a number or as the string "1".
                        if (info.getState() == 1 || "1".equals(info.getState())) {
                            setToast(info.getMsg());

                            // The total is taken again from every successful page; a non-numeric
                            // num makes parseInt throw.
                            TOTAL_COUNTER = Integer.parseInt(info.getNum());
                            mDatas = info.getValue();
                            Log.i(TAG, "onResponse: " + mDatas.size());

                            // The counter grows by this page's length, while mDatas holds only the
                            // latest page.
                            mCurrentCounter += mDatas.size();
                            personConcernsAdapter.addAll(mDatas);

                            rvNp.refreshComplete(REQUEST_COUNT);
                            personConcernsAdapter.notifyDataSetChanged();// 通知数据集变化

                        } else {
                            // A non-success state rolls the page back the same way a network error
                            // does.
                            if (number > 1) {
                                number--;
                            }
                            setToast(info.getMsg());
                            rvNp.refreshComplete(REQUEST_COUNT);
                        }

                    }
                });


    }

    /**
     * 添加事件
     */
    private void initListener() {
        imgbtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The click position indexes the adapter's data list directly, and that item's uid
                // is passed on as "uid".
                bundle.putString("uid", (personConcernsAdapter.getDataList().get(position)).getUid());
                openActivity(PersonHomePageActivity.class,bundle);


            }
        });
    }




}
