/*
 * Shows a paged list of comments for the item whose id arrives as the "pid" intent extra. onCreate
 * binds the views and calls initData, which wraps the row adapter for LRecyclerView and triggers a
 * refresh. Refresh resets the page to 1, clears the rows and posts pid plus page number. Scrolling
 * to the end loads the next page while fewer rows have arrived than the server's reported total.
 * The page number, the running row count and the total are shared by both listeners and the
 * response callback, and a failed request rolls the page number back.
 */
package com.ellalio.gongwan.mygw.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.WanQuCommentBean;
import com.ellalio.gongwan.mygw.calback.WanQuCommentCallback;
import com.ellalio.gongwan.mygw.utils.DateUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * describe：玩趣评论详情的页面
 */

public class WanQuCommentActivity extends BaseActivity {

    /**
     * Used only to log a failed request.
     */
    private String TAG = getClass().getName();
    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.rv)
    LRecyclerView mRecyclerView = null;

    /**
     * Holds only the latest page returned by the server and is replaced on every success; the
     * adapter keeps the accumulated rows.
     */
    private List<WanQuCommentBean.ValueBean> mDatas = new ArrayList<>();
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Server-reported comment total parsed from "num"; it stays 0 until the first successful
     * response, so load-more before then just marks the list as finished.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * Passed to refreshComplete as the page size; the request itself sends only pid and page
     * number.
     */
    private int REQUEST_COUNT = 30;
    /**
     * Rows received since the last refresh, compared with TOTAL_COUNTER to decide whether another
     * page exists.
     */
    private int mCurrentCounter = 0;
    private Bundle bundle;
    private String pid;
    /**
     * 1-based page number sent as "p"; it is advanced before a load-more request and undone if
     * that request fails.
     */
    private int number = 1;
    private WanQuCommentAdapter wanQuCommentAdapter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wanzhu_comment);
        ButterKnife.bind(this);
        txtTitle.setText("评论详情");

        // Must run after ButterKnife.bind because it configures mRecyclerView.
        initData();
    }

    private void initData() {
        // With no extras at all getExtras returns null, so the next line requires the caller to
        // supply "pid".
        bundle = getIntent().getExtras();
        pid = bundle.getString("pid");
        wanQuCommentAdapter = new WanQuCommentAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(wanQuCommentAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page reset, clearing and counter reset happen before the request so page 1 is
                // not appended to old rows or counted on top of them.
                number = 1;
                wanQuCommentAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                requestData(pid);
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: total 75, after pages 1 and 2 the counter is 60, so page 3 is
                // requested; once it brings the counter to 75 the footer shows the no-more hint.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    number++;
                    requestData(pid);
                } else {
                    //the end
                    mRecyclerView.setNoMore(true);
                }
            }
        });


        mRecyclerView.setHeaderViewColor(R.color.gray, R.color.gray, R.color.bg_gray);//设置头部加载颜色
        mRecyclerView.setFooterViewColor(R.color.gray, R.color.gray, R.color.bg_gray);//设置底部加载颜色
        mRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

        // Starts the first load through the refresh listener above.
        mRecyclerView.refresh();
    }

    private void requestData(String pid) {

        String url = "https://api.backend.example/index.php/Home/place/evaluate_show";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("pid", pid)
                .addParams("p", number + "")
                .build()
                .execute(new WanQuCommentCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError: 请求失败");
                        // Ends the header or footer loading state on failure as well, otherwise
                        // the spinner would stay visible.
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        // Page 1 is never decremented, so a failed refresh retries page 1 and a
                        // failed load-more retries the same page.
                        if (number > 1) {
                            number--;
                        }
                        setToast("数据请求失败");
                    }

                    @Override
                    public void onResponse(WanQuCommentBean response, int id) {
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        // State "1" marks success; a non-numeric "num" would make parseInt throw
                        // NumberFormatException.
                        if ("1".equals(response.getState())) {
                            TOTAL_COUNTER = Integer.parseInt(response.getNum());
                            mDatas = response.getValue();
                            // Counts rows as they arrive, e.g. two full pages give 30 + 30 = 60.
                            mCurrentCounter += mDatas.size();
                            wanQuCommentAdapter.addAll(mDatas);
                            wanQuCommentAdapter.notifyDataSetChanged();
                            setToast(response.getMsg());
                        } else {
                            // Same rollback as onError when the server answers with a non-success
                            // state.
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
        finish();
    }

    /**
     * Rows come from the base adapter's mDataList, which addAll in requestData appends to.
     */
    private class WanQuCommentAdapter extends ListBaseAdapter<WanQuCommentBean.ValueBean> {

        public WanQuCommentAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_wanqu_comment;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            //对条目进行初始化

            final WanQuCommentBean.ValueBean valueBean = mDataList.get(position);

            //头像
            CircleImageView ivWqcHead = holder.getView(R.id.iv_wqc_head);
            //昵称
            TextView tvWqcName = holder.getView(R.id.tv_wqc_name);
            //时间
            TextView tvWqcTime = holder.getView(R.id.tv_wqc_time);
            //详情
            TextView tvWqcDetial = holder.getView(R.id.tv_wqc_detial);
            tvWqcDetial.setText(valueBean.getPeComment());
            tvWqcName.setText(valueBean.getNickname());
            String time = DateUtils.time(valueBean.getPeTime());

            tvWqcTime.setText(time);
            //加载头像
            Glide.with(getApplication()).load("http://api.backend.example/" + valueBean.getUImg()).into(ivWqcHead);

            // The listener is set on every bind, so a recycled row opens the profile of the
            // comment it currently shows, passing the commenter's uid under "uid".
            ivWqcHead.setOnClickListener(new View.OnClickListener() {///跳转个人主页
                @Override
                public void onClick(View v) {
                    // This local bundle shadows the activity's bundle field.
                    Bundle bundle=new Bundle();
                    bundle.putString("uid",valueBean.getUid());
                    openActivity(PersonHomePageActivity.class,bundle);
                }
            });
        }
    }

}
