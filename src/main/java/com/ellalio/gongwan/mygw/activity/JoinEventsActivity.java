/*
 * Shows the events joined by the user stored in shared preferences, in a pull-to-refresh
 * LRecyclerView. onCreate binds views, wraps the inner DataAdapter in an LRecyclerViewAdapter, and
 * calls refresh(). The refresh listener resets the counter, clears the rows and calls requestData.
 * requestData posts the stored token and uid, and on success appends the returned items. Each
 * outcome ends with refreshComplete so the header stops. DataAdapter renders each item's title and
 * a holder line built from its grade and nickname.
 */
package com.ellalio.gongwan.mygw.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.adapter.JEsAdapter;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.JoninBean;
import com.ellalio.gongwan.mygw.bean.LoginBean;
import com.ellalio.gongwan.mygw.calback.JoinEcentsCallback;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class JoinEventsActivity extends BaseActivity {

    private String TAG = getClass().getName();
    private LRecyclerView mRecyclerView = null;
    /**
     * mDataAdapter owns the rows. The list is given mLRecyclerViewAdapter, which wraps it.
     */
    private DataAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private JEsAdapter jEsAdapter;
    private List<Integer> mDatas;
    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.recV_join_events)
    RecyclerView recVJoinEvents;


    /**
     * Static, so one count is shared by every instance of this activity. A refresh resets it to
     * zero.
     */
    private static int mCurrentCounter = 0;
    private final static int TOTAL_COUNTER = 10;
    /**
     * Passed to refreshComplete after every request, whether it succeeded or failed.
     */
    private static final int REQUEST_COUNT = 10;
    private boolean isRefresh = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_events);
        ButterKnife.bind(this);
        txtTitle.setText("参与的活动");
        // The list actually shown is this LRecyclerView found by R.id.list. The bound
        // recVJoinEvents is a separate view.
        mRecyclerView = (LRecyclerView) findViewById(R.id.list);

        mDataAdapter = new DataAdapter(this);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        // One span in a vertical staggered grid gives a single column. GAP_HANDLING_NONE keeps the
        // manager from moving items to fill gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);

        // Clearing before requesting makes a refresh replace the list, because requestData only
        // appends.
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mCurrentCounter = 0;
                mDataAdapter.clear();
                requestData();

                Log.i(TAG, "11111111111111");


            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.i(TAG, "22222222222222");
                if (mCurrentCounter <= TOTAL_COUNTER) {
                    mRecyclerView.setNoMore(true);
                } else {
                    //listview没有更多数据，隐藏加载更多
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mRecyclerView.setHeaderViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        mRecyclerView.setFooterViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        // The three texts are shown while loading, when nothing more remains, and when loading
        // fails.
        mRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        // Shows the refresh header and fires the refresh listener, so the first request happens
        // without the user pulling.
        mRecyclerView.refresh();
    }

    private void initView() {
        txtTitle.setText("参与的活动");
        imgbtnBack.setVisibility(View.VISIBLE);

    }

    private void initData() {

        initAdapter();
        initListener();
    }

    private void initAdapter() {

        mDatas = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            mDatas.add(i);
        }
        jEsAdapter = new JEsAdapter(getApplication(), mDatas);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplication());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recVJoinEvents.setLayoutManager(layoutManager);
        recVJoinEvents.setAdapter(jEsAdapter);

    }

    private void initListener() {
        imgbtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        jEsAdapter.setOnItemClickListener(new JEsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openActivity(EventDetailsActivity.class);

            }
        });
    }

    @OnClick(R.id.imgbtn_back)
    public void onViewClicked() {

    }


    private void addItems(ArrayList<JoninBean.ValueBean> list) {

        mDataAdapter.addAll(list);
        mCurrentCounter  += list.size();
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    private void requestData() {

        // The stored "user" value is JSON parsed into LoginBean. Its nested arr supplies the uid
        // sent below.
        LoginBean bean = new Gson().fromJson(SPUtils.getString(getApplication(), "user", "1"), LoginBean.class);
        String url = "https://api.app.example/index.php/Home/User/join";


        Log.i(TAG, "tttttt" +
                (String) SPUtils.get(getApplication(), "uid", "c") + "UID" + bean.getArr().getUid());

        Log.i(TAG, "tttttt" +
                (String) SPUtils.get(getApplication(), "uid", "c") + "UID" + bean.getArr().getUid());
        // The POST carries the stored userToken (empty if none) and the uid. JoinEcentsCallback
        // delivers the reply already typed as JoninBean.
        OkHttpUtils
                .post()
                .url(url)
                .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))
                .addParams("uid", bean.getArr().getUid())
                .build()
                .execute(new JoinEcentsCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Completing on error too dismisses the refresh header whatever the
                        // outcome.
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        setToast("网络异常");
                    }

                    @Override
                    public void onResponse(JoninBean response, int id) {
                        Log.i(TAG, "onResponse: success");
                        Log.i(TAG, "onResponse: response" + response);
                        // Only state "1" appends the value list. Any other state toasts the
                        // server's msg and leaves the list as the refresh left it, already
                        // cleared.
                        if (response.getState().equals("1")) {
                            mDataAdapter.addAll(response.getValue());
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                        } else {
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                            setToast(response.getMsg());
                        }
                    }


                });

    }


    /**
     * Row adapter for the joined events. The ListBaseAdapter base holds mDataList and takes the
     * row layout from getLayoutId, while onBindItemHolder fills each row's views from the item at
     * that position.
     */
    private class DataAdapter extends ListBaseAdapter<JoninBean.ValueBean> {

        public DataAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_join_events;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {


            JoninBean.ValueBean itemData = mDataList.get(position);

            TextView cost = holder.getView(R.id.tv_jes_time);
            cost.setText("12天钱");
            TextView title = holder.getView(R.id.cccc);
            title.setText(itemData.getATitle());
            // The constant goes first in each equals, so a null grade falls through to the last
            // label like any unknown value. For example, grade "1" with a given nickname shows 龙主-
            // followed by that nickname.
            String level =  itemData.getGrade();


            if("0".equals(level)){
                level = "玩主";
            }else if("1".equals(level)){
                level = "龙主";
            }else {
                level = "地主";
            }


            TextView jesHolder = holder.getView(R.id.tv_jes_holder);
            jesHolder.setText(level+"-"+itemData.getNickname());


            ImageView jesImg = holder.getView(R.id.iv_jes);
        }
    }

}
