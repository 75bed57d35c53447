/*
 * Shows one user's image-text posts as a paged, pull-to-refresh list and opens the detail screen
 * for a tapped post. initData sets up the list, its listeners and the adapter, then calls refresh
 * to start the first load. Refresh and load-more both go through imagesText, which posts the user
 * id and page number. The page number, the running item count and the server total are shared by
 * the listeners and the callback: refresh resets them, load-more advances the page only while the
 * total is not yet reached, and a failed request steps the page back so it is asked for again.
 */
package com.ellalio.gongwan.mygw.fragment.PersonVideoAndPhoto;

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
import com.ellalio.gongwan.mygw.adapter.PersonPhotoAdapter;
import com.ellalio.gongwan.mygw.base.BaseFragment;
import com.ellalio.gongwan.mygw.bean.PersonPhotoBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 图文
 */

public class PersonPhotoFragment extends BaseFragment {

    /**
     * Total item count from the server's num field, and the limit for load-more. It stays 0 until
     * the first success, so a load-more before then goes straight to setNoMore.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * Only passed to refreshComplete after each response; it is not sent to the server, which
     * picks its own page size.
     */
    private static int REQUEST_COUNT = 30;
    /**
     * Items added since the last refresh, summed over each successful page and compared with
     * TOTAL_COUNTER.
     */
    private int mCurrentCounter = 0;

    /**
     * Uid sent with every request; initData reloads it from the arguments, which survive
     * recreation through the empty constructor.
     */
    private String lunchUid="";

    private LRecyclerView mRecyclerView = null;
    private PersonPhotoAdapter personPhotoAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * One-based page number sent as parameter p.
     */
    private int number = 1;

    /**
     * Holds only the latest page, replaced on each success; the adapter keeps the full list.
     */
    private List<PersonPhotoBean.ValueBean> mDatas = new ArrayList<>();

    public PersonPhotoFragment() {
    }

    /**
     * The uid is also stored in the arguments bundle, which is where initData reads it from.
     */
    public PersonPhotoFragment(String lunch_uid) {
        this.lunchUid = lunch_uid;
        Bundle bundle = new Bundle();
        bundle.putString("lunch_uid", lunch_uid);
        setArguments(bundle);
    }

    @Override
    public View initView() {
        // The inflated root is kept in view, and initData looks up the list inside it.
        view = View.inflate(activity, R.layout.photo_frament,null);
        return view;
    }

    @Override
    public void initData() {
        // Requires arguments holding lunch_uid; a fragment made with the empty constructor and no
        // arguments has none here.
        lunchUid = getArguments().getString("lunch_uid");
        //获取控件
        mRecyclerView = (LRecyclerView) view.findViewById(R.id.list);

        //设置adapter
        personPhotoAdapter = new PersonPhotoAdapter(getActivity());
        // The wrapper adds the refresh header and load-more footer around the content adapter and
        // delivers item clicks.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(personPhotoAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        //设置布局管理器
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);//设置为垂直布局
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(null);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page, rows and counter are reset before the request, so the first response
                // starts a fresh list.
                number = 1;
                personPhotoAdapter.clear();
                mCurrentCounter = 0;
                imagesText();
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Example: with a total of 45, the first page of 30 gives 30 < 45, so page 2 is
                // requested; after 15 more the count is 45 and setNoMore ends loading.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    number++;
                    imagesText();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped post's iid goes to the detail screen under the key iid.
                PersonPhotoBean.ValueBean valueBean = personPhotoAdapter.getDataList().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("iid",valueBean.getIid());
                openActivity(ImagesTextDetailsActtivity.class,bundle);
            }
        });

        mRecyclerView.setHeaderViewColor(R.color.gray, R.color.gray ,R.color.bg_gray) ;
        mRecyclerView.setFooterViewColor(R.color.gray, R.color.gray ,R.color.bg_gray);
        mRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

        // Starts the first load through the refresh listener set above.
        mRecyclerView.refresh();

    }

    /**
     * 网络请求图文
     */
    private void imagesText() {
        String url = "https://api.example/index.php/Home/Media/yourself_images";
        OkHttpUtils.post()
                .url(url)
                .addParams("uid",lunchUid)
                .addParams("p",number+"")
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        // The body is read as text here and handed to onResponse.
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError: 请求失败");
                        // Ends the header or footer loading state whether or not the request
                        // worked.
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        // Undoes the increment from load-more so the next try asks for the same
                        // page; page 1 is kept.
                        if (number > 1) {
                            number--;
                        }
                        setToast("数据请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "onError: 请求成功");
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        PersonPhotoBean photoBean = new Gson().fromJson(response, PersonPhotoBean.class);
                        // Only state "1" adds items. Any other state leaves the list and counters
                        // unchanged, and steps the page back so that the next load asks for it again.
                        if ("1".equals(photoBean.getState())){
                            //解析数据
                            int num= Integer.parseInt(photoBean.getNum());
                            TOTAL_COUNTER = num;

                            mDatas = photoBean.getValue();
                            // An empty page leaves the counter unchanged.
                            mCurrentCounter += mDatas.size();
                            personPhotoAdapter.addAll(mDatas);
                            personPhotoAdapter.notifyDataSetChanged();
                        } else if (number > 1) {
                            number--;
                        }
                    }
                });
    }

}
