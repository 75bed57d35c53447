/*
 * Shows a paged, single-column list of image-and-text posts with pull-to-refresh and load-more. A
 * refresh resets the page counter number to 1, empties the adapter and fetches again. Load-more
 * increments number only while mCurrentCounter, the number of items loaded so far, is below
 * TOTAL_COUNTER, the total the server reports. imagesText posts uid, token and page, appends each
 * successful page, and ends the list's loading state on every outcome, rolling the page back after
 * a network error. Tapping an item opens its detail screen with that item's iid.
 */
package com.ellalio.gongwan.mygw.fragment.wanban;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.ImagesTextDetailsActtivity;
import com.ellalio.gongwan.mygw.adapter.PhotoFramentAdapter;
import com.ellalio.gongwan.mygw.base.BaseFragment;
import com.ellalio.gongwan.mygw.bean.ImagesTextBean;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class PhotoFrament extends BaseFragment {

    /**
     * Total item count from the most recent parsed reply. It starts at 0, so load-more reports no
     * more items until a reply has arrived.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * Passed to every refreshComplete call in the request callback.
     */
    private static int REQUEST_COUNT = 30;
    /**
     * Items added since the last refresh. It is compared with TOTAL_COUNTER to decide whether
     * another page exists.
     */
    private int mCurrentCounter = 0;

    private LRecyclerView mRecyclerView = null;
    private PhotoFramentAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private View view;
    private int number = 1;/*请求页数*/

    @Override
    public View initView() {
        Log.i(TAG, "VideoFrament3333333333333333333333333333333333333");
       view = View.inflate(activity, R.layout.photo_frament, null);
        return view;
    }

    @Override
    public void initData() {
        initListView();
    }
    private void initListView() {

        mRecyclerView = (LRecyclerView)view.  findViewById(R.id.list);
        mDataAdapter = new PhotoFramentAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // A staggered grid with one span gives a single vertical column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        // With no item animator, items added to the adapter appear without change animations.
        mRecyclerView.setItemAnimator(null);
        //设置下拉刷新监听
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page, list and counter are reset before the request, so the first page replaces
                // the old items rather than being appended after them.
                number = 1;
                mDataAdapter.clear();
                mCurrentCounter = 0;
                imagesText();
            }
        });


        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        //为mRecyclerView设置加载更多监听
        mRecyclerView.  setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: the server reports 45 items and one page of 30 has loaded, so 30 < 45
                // and page 2 is requested. Once it adds 15 more, 45 is not below 45, and the
                // footer switches to its no-more state.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    number++;
                    imagesText();
                } else {
                    mRecyclerView. setNoMore(true);
                }
            }
        });

        mLRecyclerViewAdapter.  setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is used directly as the index into the adapter's data list.
                ImagesTextBean.ValueBean dataBean = mDataAdapter.getDataList().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("iid",dataBean.getIid());
                 openActivity(ImagesTextDetailsActtivity.class,bundle);

            }
        });
        mRecyclerView.setHeaderViewColor(R.color.gray, R.color.gray, R.color.bg_gray);//设置头部加载颜色
        mRecyclerView.  setFooterViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        mRecyclerView. setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        //第一次自动加载
        mRecyclerView.refresh();
    }

    /**
     * Sends the current page as p. The refresh or load-more listener that calls this must already
     * have set number.
     */
    private void imagesText() {
        String url = "https://api.appserver.example/Home/Media/images_text";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("uid", SPUtils.getString(getActivity(), "uid", ""))
                .addParams("token", SPUtils.getString(getActivity(), "userToken", ""))
                .addParams("p", number + "")
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Rolls back a failed load-more so the next attempt asks for the same page
                        // again. For example, a failed page 3 leaves number at 2, and the next
                        // load-more raises it back to 3. Page 1 is never rolled back.
                        if (number > 1) {
                            number--;
                        }
                        // The refresh or load-more state is ended even on failure, so the list
                        // does not stay stuck loading.
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ImagesTextBean imagesTextBean;
                        // Malformed JSON is caught and treated like a missing reply, which only
                        // ends the loading state.
                        try {
                            imagesTextBean = new Gson().fromJson(response, ImagesTextBean.class);
                        } catch (JsonSyntaxException e) {
                            imagesTextBean = null;
                        }
                        if (imagesTextBean == null) {
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                            return;
                        }
                        // The total is taken from every parsed reply, even when the state is not
                        // "1".
                        TOTAL_COUNTER = imagesTextBean.getImagesNum();
                        if ("1".equals(imagesTextBean.getState())) {
                            mDataAdapter.notifyDataSetChanged();
                            mDataAdapter.addAll(imagesTextBean.getValue());
                            // mCurrentCounter grows by the size of the page just added, so it
                            // tracks how many items the adapter holds since the last refresh.
                            mCurrentCounter += imagesTextBean.getValue().size();
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                        } else {
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                        }
                    }
                });
    }
}
