/*
 * Shows a paged two-column grid of videos loaded from a remote endpoint, with pull-to-refresh,
 * load-more and a detail screen opened on tap. initListView builds the list and calls refresh(),
 * whose listener resets the page and counters before calling requestData. Load-more asks for the
 * next page only while the loaded count is below the total the server reports. The response
 * callback parses JSON with Gson, updates the total, appends items and ends the loading indicator.
 * TOTAL_COUNTER and mCurrentCounter are static, so every instance of this fragment shares them.
 */
package com.ellalio.gongwan.mygw.fragment.wanban;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.VideoDetails;
import com.ellalio.gongwan.mygw.adapter.VideoFramentAdapter;
import com.ellalio.gongwan.mygw.base.BaseFragment;
import com.ellalio.gongwan.mygw.bean.VideoBean;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class VideoFrament extends BaseFragment {


    private View view;
    private LRecyclerView mRecyclerView = null;
    private VideoFramentAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Total video count from the server, overwritten by every response and compared with
     * mCurrentCounter on load-more.
     */
    private static int TOTAL_COUNTER = 0;
    /**
     * Passed to refreshComplete each time a request finishes, whether it succeeded or failed.
     */
    private static int REQUEST_COUNT = 30;
    /**
     * Number of items appended since the last refresh.
     */
    private static int mCurrentCounter = 0;
    /**
     * Page number sent as "p". It starts at 1 and is reset to 1 on refresh.
     */
    private int number =1;

    @Override
    public View initView() {
        Log.i(TAG, "VideoFrament2222222222222222222222222222222222222222222222");
        // initListView looks up the list inside this view, so the view must be inflated before
        // initListView runs.
        view = View.inflate(activity, R.layout.video_frament, null);
        return view;
    }

    @Override
    public void initData() {
        initListView();
    }

    private void initListView() {
        mRecyclerView = (LRecyclerView) view.findViewById(R.id.list);

        mDataAdapter = new VideoFramentAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        // GAP_HANDLING_NONE stops the manager from moving items between the two columns to close
        // gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(layoutManager.GAP_HANDLING_NONE);

        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                number = 1;
                // Clearing the items and zeroing the counter together keeps mCurrentCounter equal
                // to the number of items shown.
                mDataAdapter.clear();
                mCurrentCounter = 0;
                requestData();
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Example: with a total of 45, the first page brings the counter to 30, which is
                // below 45, so page 2 is fetched. Once its 15 items arrive the counter equals 45,
                // and the next load-more marks the list as having no more.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    number++;
                    requestData();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                VideoBean.DataBean dataBean = mDataAdapter.getDataList().get(position);
                Bundle bundle = new Bundle();
                // The detail activity receives the video id under "vid" and the follow flag under
                // "IsFollow".
                bundle.putString("vid", dataBean.getVid());
                Log.i(TAG, "vid: " + dataBean.getVid());
                bundle.putInt("IsFollow", dataBean.getIsFollow());
                openActivity(VideoDetails.class, bundle);

            }
        });
        mRecyclerView.setHeaderViewColor(R.color.gray, R.color.gray, R.color.bg_gray);//设置头部加载颜色
        mRecyclerView.setFooterViewColor(R.color.gray, R.color.gray, R.color.bg_gray);//设置底部加载颜色
        mRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");//设置底部加载文字提示

        // This fires the refresh listener above, which makes the first request for page 1.
        mRecyclerView.refresh();
    }

    private void requestData() {

        // The request sends the page number plus uid and token from preferences. Each falls back
        // to an empty string when nothing is stored.
        String url = "https://api.example/Home/Media/videoLists";
        OkHttpUtils.post()
                .url(url)
                .addParams("p", "" + number)
                .addParams("uid", SPUtils.getString(getActivity(), "uid", ""))
                .addParams("token", SPUtils.getString(getActivity(), "userToken", ""))
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        // The raw body string returned here becomes the response argument of
                        // onResponse.
                        return response.body().string();
                    }


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError" + e.getMessage());
                        // A failed page is requested again on the next load-more.
                        if (number > 1) {
                            number--;
                        }
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                    }


                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, response);
                        Gson gson = new Gson();
                        VideoBean videoBean = gson.fromJson(response, VideoBean.class);
                        // The total is taken before the status check, so a response with any
                        // status changes the limit that load-more uses.
                        TOTAL_COUNTER = videoBean.getVideoNum();
                        // Items are appended only when status is 1; on any other status nothing is
                        // added and only the indicator is ended.
                        if (videoBean.getStatus() == 1) {
                            List<VideoBean.DataBean> dataBeen = videoBean.getData();
                            // The counter grows by the number of items actually returned, not by
                            // REQUEST_COUNT, so a short last page still reaches the total.
                            mCurrentCounter += dataBeen.size();
                            mDataAdapter.addAll(dataBeen);
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                            mDataAdapter.notifyDataSetChanged();
                        } else {
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                        }



                    }
                });

    }


}
