/*
 * Shows a paged, pull-to-refresh list of image-and-text entries loaded from the server, and opens
 * a detail screen when an entry is tapped. initView inflates the layout, and initData wires up the
 * list in initListView. The refresh() call at the end of initListView fires onRefresh, which
 * resets paging and calls imagesText. Each successful response appends its items, adds their count
 * to mCurrentCounter and stores the server's total in TOTAL_COUNTER. onLoadMore compares these two
 * counts to decide between requesting the next page and showing the no-more footer.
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
import com.ellalio.gongwan.mygw.activity.ImagesTextDetailsActtivity;
import com.ellalio.gongwan.mygw.adapter.PhotoOnVideoAdapter;
import com.ellalio.gongwan.mygw.base.BaseFragment;
import com.ellalio.gongwan.mygw.bean.ImagesTextBean;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class PhotoFrament extends BaseFragment {
    /**
     * Total item count reported by the server, and the limit that onLoadMore pages up to. It is
     * static, so every instance of this class shares it. It starts at 0, so a load-more before the
     * first response goes straight to no-more.
     */
    private static int TOTAL_COUNTER = 0;
    /**
     * Passed to refreshComplete after every request, success or failure, as the page size.
     */
    private static int REQUEST_COUNT = 30;
    /**
     * Running count of items appended since the last refresh. It is static and shared like
     * TOTAL_COUNTER.
     */
    private static int mCurrentCounter = 0;
    private LRecyclerView mRecyclerView = null;
    private PhotoOnVideoAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private View view;
    /**
     * 1-based page number sent as "p". onRefresh resets it to 1, onLoadMore increments it and
     * onError steps it back.
     */
    private int number=1;

    @Override
    public View initView() {
        this.TAG = this.getClass().getName();
        view = View.inflate(getActivity(), R.layout.photo_frament, null);
        return view;
    }

    @Override
    public void initData() {
        initListView();
    }

    private void initListView() {
        mRecyclerView = (LRecyclerView) view.findViewById(R.id.list);
        mDataAdapter = new PhotoOnVideoAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // A single-column staggered grid lays the items out as a plain vertical list.
        // GAP_HANDLING_NONE stops the manager from moving items to fill gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        // With no item animator, the notifyDataSetChanged after each page redraws without
        // animation.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The page, the adapter and the counter are all reset before the request, so the
                // first page fills an empty list instead of appending to old items.
                number=1;
                mDataAdapter.clear();
                mCurrentCounter = 0;
                imagesText();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with TOTAL_COUNTER 45 and 30 items loaded, 30 < 45, so page 2 is
                // requested. Once it adds 15 items, 45 < 45 is false and the footer switches to
                // no-more.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    number++;
                    imagesText();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        //条目点击事件
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the inner adapter's data list, and its items are the bean
                // type that onResponse adds. The entry's iid is handed to the detail activity.
                ImagesTextBean.ValueBean valueBean = (ImagesTextBean.ValueBean) mDataAdapter.getDataList().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("iid", valueBean.getIid());
                openActivity(ImagesTextDetailsActtivity.class, bundle);
            }
        });

        mRecyclerView.setHeaderViewColor(R.color.gray, R.color.gray, R.color.bg_gray);//刷新Head背景色
        mRecyclerView.setFooterViewColor(R.color.gray, R.color.gray, R.color.bg_gray);//加载更多的背景色
        // Footer texts for the loading, all-loaded and network-error states, in that order.
        mRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

        // Fires onRefresh to load page 1, so every listener above must already be set.
        mRecyclerView.refresh();
    }

    //数据的网络请求
    private void imagesText() {
        String url = "https://api.app.example/index.php/Home/User/launch_images";
        // POSTs the uid and token stored in SPUtils, or empty strings when none are stored,
        // together with the current page number.
        OkHttpUtils.post()
                .url(url)
                .addParams("uid", SPUtils.getString(getActivity(), "uid", ""))
                .addParams("token", SPUtils.getString(getActivity(), "userToken", ""))
                .addParams("p", "" + number)
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Undoes the increment made by onLoadMore, so a retry asks for the same
                        // page again. Page 1 is never decremented.
                        if (number > 1) {
                            number--;
                        }
                        // refreshComplete is called on failure too, so the header or footer leaves
                        // its loading state.
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        setToast("网络不给力啊，点击再试一次吧");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ImagesTextBean imagesTextBean = new Gson().fromJson(response, ImagesTextBean.class);
                        // The total is stored whatever the state is, but items are appended only
                        // when state equals "1".
                        TOTAL_COUNTER = imagesTextBean.getImagesNum();
                        if (imagesTextBean.getState().equals("1")) {
                            mDataAdapter.addAll(imagesTextBean.getValue());
                            // This running total is what onLoadMore checks against TOTAL_COUNTER
                            // before asking for another page.
                            mCurrentCounter += imagesTextBean.getValue().size();
                            mDataAdapter.notifyDataSetChanged();
                        }
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                    }
                });
    }

    /**
     * Empties the adapter first, then drops the references to it, to the wrapping adapter and to
     * the list view.
     */
    public void destroy() {
        Log.i(TAG, "destroy");
        mDataAdapter.clear();
        mDataAdapter = null;
        mLRecyclerViewAdapter = null;
        mRecyclerView=null;
    }
}
