/*
 * Shows a pull-to-refresh list of videos loaded from the server, and opens a detail screen with
 * the tapped video's vid. initListView wires up the list, and its final refresh() call fires
 * onRefresh, which resets state and calls requestData. requestData posts only the stored token and
 * uid. A successful response clears the adapter and refills it, so the list shows the latest
 * response alone. A non-success state empties the list and shows the server's message as a toast.
 */
package com.ellalio.gongwan.mygw.fragment.publichFrament;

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
import com.ellalio.gongwan.mygw.adapter.VideoOnVideoAdapter;
import com.ellalio.gongwan.mygw.base.BaseFragment;
import com.ellalio.gongwan.mygw.bean.VideoOnBeanV;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class VideoFrament extends BaseFragment {
    private View view;
    /**
     * Static, so every instance of this class shares it. Nothing in this class sets it to anything
     * but 0, so onLoadMore's check, 0 < 0, takes the no-more branch.
     */
    private static int TOTAL_COUNTER=0;
    private static int REQUEST_COUNT = 30;
    private static int mCurrentCounter = 0;
    private LRecyclerView mRecyclerView = null;
    private VideoOnVideoAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Page counter changed by onRefresh, onLoadMore and onError; requestData does not send it.
     */
    private int number=1;
    @Override
    public View initView() {
        this.TAG = this.getClass().getName();
        view = View.inflate(getActivity(), R.layout.video_frament, null);
        return view;
    }


    /**
     * Only calls the superclass; the list references are released in destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void initData() {
        initListView();
    }



    private void initListView() {
        mRecyclerView = (LRecyclerView) view.findViewById(R.id.list);
        mDataAdapter = new VideoOnVideoAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // A single-column staggered grid acts as a vertical list, and GAP_HANDLING_NONE stops the
        // manager from moving items to fill gaps.
        StaggeredGridLayoutManager layoutManager=new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the page and the counter and empties the adapter before fetching, so a
                // refresh starts from an empty list.
                number=1;
                mDataAdapter.clear();
                mCurrentCounter = 0;
                requestData();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (mCurrentCounter < TOTAL_COUNTER) {
                    number++;
                    requestData();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        //条目点击事件
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item is the bean type that onResponse adds. Its vid is logged and then
                // passed to the detail activity.
                VideoOnBeanV.DataBean dataBean = (VideoOnBeanV.DataBean) mDataAdapter.getDataList().get(position);
                Bundle bundle =new Bundle();
                bundle.putString("vid",dataBean.getVid());
                Log.i(TAG, "vid: "+dataBean.getVid());
                openActivity(VideoDetails.class,bundle);
            }
        });
        mRecyclerView.setHeaderViewColor(R.color.gray, R.color.gray,R.color.bg_gray);//刷新Head背景色
        mRecyclerView.setFooterViewColor(R.color.gray, R.color.gray, R.color.bg_gray);//加载更多的背景色
        mRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

        // Starts the first load through onRefresh, so every listener must already be set.
        mRecyclerView.refresh();
    }

    //实现数据的网络请求
    private void requestData() {
        String url = "https://api.app.example/index.php/Home/User/lunch_video";
        // Posts the stored token and uid, or empty strings when SPUtils has none.
        OkHttpUtils.post()
                .url(url)
                .addParams("token", SPUtils.getString(getActivity(), "userToken", ""))
                .addParams("uid", SPUtils.getString(getActivity(), "uid", ""))
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG,"onError"+e.getMessage());
                        // Steps the page back, never below 1, so a retry asks for the same page.
                        // refreshComplete then clears the loading header or footer.
                        if (number > 1) {
                            number--;
                        }
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        setToast("网络不给力啊，点击再试一次吧");
                    }

                    /*网络请求成功的回调*/
                    @Override
                    public void onResponse(String response, int id) {

                        Log.i(TAG,"response"+response);
                        VideoOnBeanV videoOnBean = new Gson().fromJson(response, VideoOnBeanV.class);
                        // Here state is compared as a number, and 1 means success.
                        if (videoOnBean.getState() == 1) {

                            // Clearing before addAll makes each successful response replace the
                            // list contents rather than append to them.
                            mDataAdapter.clear();
                            mDataAdapter.addAll(videoOnBean.getData());
                            mDataAdapter.notifyDataSetChanged();
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                        } else {
                            // On a non-success state the list is emptied, the loading indicator is
                            // ended and the server's msg is shown as a toast.
                            mDataAdapter.clear();
                            mDataAdapter.notifyDataSetChanged();
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                            setToast(videoOnBean.getMsg());
                        }

                    }
                });
    }

    /**
     * Empties the adapter, then drops the references to it, to the wrapping adapter and to the
     * list view.
     */
    public void destroy() {
        Log.i(TAG, "destroy");
        mDataAdapter.clear();
        mDataAdapter = null;
        mLRecyclerViewAdapter = null;
        mRecyclerView=null;
    }
}
