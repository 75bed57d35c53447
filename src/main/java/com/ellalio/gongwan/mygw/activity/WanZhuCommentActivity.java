/*
 * Shows a paged list of comments for the "aid" passed in the intent extras. initData wires an
 * LRecyclerView around WanZhuCommentAdapter and triggers a refresh. The refresh resets paging and
 * calls requestData, which posts aid and page number, parses the reply into WanZhuCommentBean and
 * appends that page's items. Load-more advances the page until the loaded count reaches the
 * server's total, and restores the page number if a request fails. Tapping an avatar opens that
 * user's home page.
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
import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.WanZhuCommentBean;
import com.ellalio.gongwan.mygw.utils.DateUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class WanZhuCommentActivity extends BaseActivity {

    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.rv)
    LRecyclerView mRecyclerView = null;
    private Bundle bundle;
    private String aid;
    /**
     * Holds only the latest page's items; the adapter keeps the accumulated list.
     */
    private List<WanZhuCommentBean.ValueBean> mDatas = new ArrayList<>();
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Server-reported total from "num", compared with mCurrentCounter to decide whether more pages
     * exist; it stays 0 until the first successful reply.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * Only passed to refreshComplete after each reply; it is not sent to the server.
     */
    private int REQUEST_COUNT = 30;
    /**
     * Count of items appended across all pages so far; reset to 0 on refresh.
     */
    private int mCurrentCounter = 0;
    /**
     * One-based page number sent as "p".
     */
    private int number = 1;
    private WanZhuCommentAdapter wanZhuCommentAdapter = null;
    private WanZhuCommentBean.ValueBean valueBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wanzhu_comment);
        ButterKnife.bind(this);
        txtTitle.setText("评论详情");
        initData();
    }

    private void initData() {
        bundle = getIntent().getExtras();

        aid = bundle.getString("aid");
        wanZhuCommentAdapter = new WanZhuCommentAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(wanZhuCommentAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新时重置页码和已加载数量，从第一页重新请求
                number = 1;
                // Clearing before the request keeps page 1 from being appended to stale items.
                wanZhuCommentAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                requestData(aid);

            }
        });


        //还有未加载的数据时请求下一页，否则显示已全部加载
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: num is 45 and page 1 returns 30 items, so 30 < 45 and page 2 is
                // requested. If page 2 brings 15 more, the count reaches 45 and the next pull
                // shows the no-more footer.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    number++;
                    requestData(aid);

                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        //设置刷新Header和加载Footer的颜色及提示文字
        mRecyclerView.setHeaderViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        mRecyclerView.setFooterViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        mRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        // refresh() runs the refresh listener set above, so the first page loads through the same
        // path as a pull-down.
        mRecyclerView.refresh();
    }

    private void requestData(String aid) {
        String url = "https://api.example/index.php/Home/Activity/evaluate_show";
        OkHttpUtils.post().url(url).addParams("aid", aid).addParams("p", number + "").build().execute(new Callback<String>() {
            @Override
            public String parseNetworkResponse(Response response, int id) throws Exception {
                // The whole body is read as a string here and handed to onResponse.
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i(TAG, "onError: 请求失败");
                // The header or footer spinner is stopped on failure as well, otherwise it keeps
                // spinning.
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                // This undoes the load-more increment so a retry asks for the same page; page 1 is
                // never decremented.
                if (number > 1) {
                    number--;
                }
                setToast("数据请求失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i(TAG, "onResponse: asas" + response);
                WanZhuCommentBean info = new Gson().fromJson(response, WanZhuCommentBean.class);
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                // State "1" marks success. Any other state only shows the message and leaves the
                // list and counters unchanged. parseInt throws if num is not numeric.
                if ("1".equals(info.getState())) {
                    TOTAL_COUNTER = Integer.parseInt(info.getNum());
                    mDatas = info.getValue();
                    mCurrentCounter += mDatas.size();
                    // addAll appends rather than replaces, so pages accumulate in order.
                    wanZhuCommentAdapter.addAll(mDatas);
                    wanZhuCommentAdapter.notifyDataSetChanged();
                    setToast(info.getMsg());
                } else {
                    setToast(info.getMsg());
                }
            }
        });
    }


    @OnClick(R.id.imgbtn_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 评论列表适配器
     */
    private class WanZhuCommentAdapter extends ListBaseAdapter<WanZhuCommentBean.ValueBean> {

        public WanZhuCommentAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_wanqu_comment;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            // mDataList is the adapter's accumulated list, filled by addAll.
            final WanZhuCommentBean.ValueBean valueBean = mDataList.get(position);
            CircleImageView ivWqcHead = holder.getView(R.id.iv_wqc_head);
            TextView tvWqcName = holder.getView(R.id.tv_wqc_name);
            TextView tvWqcTime = holder.getView(R.id.tv_wqc_time);
            TextView tvWqcDetial = holder.getView(R.id.tv_wqc_detial);
            tvWqcDetial.setText(valueBean.getEComment());
            tvWqcName.setText(valueBean.getNickname());
            String time = DateUtils.time(valueBean.getETime());
            tvWqcTime.setText(time);
            // The avatar path in the data is relative and is prefixed with the host here.
            Glide.with(getApplication()).load("http://api.example/" + valueBean.getUImg()).into(ivWqcHead);
            ivWqcHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This local bundle shadows the activity field and carries only the tapped
                    // comment's uid.
                    Bundle bundle = new Bundle();
                   bundle.putString("uid", valueBean.getUid());
                    openActivity(PersonHomePageActivity.class, bundle);
                }
            });
        }
    }
}
