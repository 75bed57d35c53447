/*
 * Shows one user's videos as a paged, pull-to-refresh list and opens the video screen for a tapped
 * item. ButterKnife fills mRecyclerView from the root view returned by the base onCreateView and
 * clears it in onDestroyView. initData sets up the list and calls refresh, and both refresh and
 * load-more run requestData, which posts the uid and page number. Page number, running item count
 * and server total are shared between the listeners and the network callbacks. The callbacks
 * return early once the view has been unbound.
 */
package com.ellalio.gongwan.mygw.fragment.PersonVideoAndPhoto;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.VideoDetails;
import com.ellalio.gongwan.mygw.adapter.PersonVideoAdapter;
import com.ellalio.gongwan.mygw.base.BaseFragment;
import com.ellalio.gongwan.mygw.bean.PersonVideoBean;
import com.ellalio.gongwan.mygw.yixia.camera.util.Log;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 视频
 */

public class PersonVideohFragment extends BaseFragment {


    /**
     * Uid sent with every request; initData reloads it from the arguments.
     */
    private String lunchUid="";

    /**
     * Total item count from the server's num field; load-more stops once mCurrentCounter reaches
     * it, and before the first success it is 0, so load-more ends at once.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * Only passed to refreshComplete; not sent to the server.
     */
    private static int REQUEST_COUNT = 30;
    /**
     * Items added since the last refresh, summed over each successful page.
     */
    private int mCurrentCounter = 0;

    private PersonVideoAdapter personVideoAdapter;

    /**
     * Set by the generated binder and set to null on unbind, which is why both callbacks test it
     * for null.
     */
    @Bind(R.id.list)
    LRecyclerView mRecyclerView;


    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * One-based page number sent as parameter p.
     */
    private int number = 1;

    /**
     * Holds only the latest page; the adapter keeps the full list.
     */
    private List<PersonVideoBean.DataBean> mDatas = new ArrayList<>();

    public PersonVideohFragment() {
    }

    /**
     * The uid goes into the arguments bundle so it can be read back in initData.
     */
    public PersonVideohFragment(String lunch_uid) {
        this.lunchUid = lunch_uid;
        Bundle bundle = new Bundle();
        bundle.putString("lunch_uid", lunch_uid);
        setArguments(bundle);
    }

    @Override
    public View initView() {
        view = View.inflate(activity, R.layout.photo_frament,null);
        return view;
    }

    @Override
    public void initData() {
        // Requires arguments holding lunch_uid, which the empty constructor does not supply.
        lunchUid = getArguments().getString("lunch_uid");

        personVideoAdapter = new PersonVideoAdapter(getActivity());

        //设置adapter
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(personVideoAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        //设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                number = 1;
                personVideoAdapter.clear();
                // The wrapper is notified right after clearing, so old rows disappear before the
                // new request returns.
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                requestData();
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Example: with a total of 40 and one page of 30 shown, 30 < 40 asks for page 2;
                // once 40 items are shown, setNoMore ends loading.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    //请求下一页数据
                    number++;
                    requestData();
                } else {
                    //the end
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        mRecyclerView.setHeaderViewColor(R.color.gray, R.color.gray ,R.color.bg_gray) ;
        mRecyclerView.setFooterViewColor(R.color.gray, R.color.gray ,R.color.bg_gray);
        mRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

        // Starts the first load through the refresh listener; items can only be tapped after a
        // response, so setting the click listener afterwards still catches every tap.
        mRecyclerView.refresh();

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The tapped item's vid goes to the video screen under the key vid.
                PersonVideoBean.DataBean dataBean = personVideoAdapter.getDataList().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("vid",dataBean.getVid());
                com.ellalio.gongwan.mygw.yixia.camera.util.Log.i(TAG,"vid: "+dataBean.getVid());
                openActivity(VideoDetails.class,bundle);
            }
        });
    }

    private void requestData() {

        String url = "https://api.example/index.php/Home/Media/yourself_video";
        OkHttpUtils.post()
                .url(url)
                .addParams("uid",lunchUid)
                .addParams("p",""+number)
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        android.util.Log.i(TAG, "onError: 请求失败");
                        // A response can arrive after onDestroyView has unbound the list; the
                        // early return skips all work, including the page step-back.
                        if (mRecyclerView == null) {
                            return;
                        }
                        // Ends the header or footer loading state, then undoes the load-more
                        // increment so the same page is asked for again.
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        if (number > 1) {
                            number--;
                        }
                        setToast("数据请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        com.ellalio.gongwan.mygw.yixia.camera.util.Log.i(TAG, "onResponse"+response);
                        if (mRecyclerView == null) {
                            return;
                        }
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        PersonVideoBean bean = new Gson().fromJson(response, PersonVideoBean.class);
                        // Either form of state 1 is accepted. Any other state shows the response's
                        // msg as a toast, leaves the list unchanged and steps the page back.
                        if (bean.getState() == 1 || "1".equals(bean.getState())){

                            //解析数据
                            int num= Integer.parseInt(bean.getNum());
                            TOTAL_COUNTER = num;

                            mDatas = bean.getData();
                            // An empty page leaves the counter, and so the load-more limit check,
                            // unchanged.
                            mCurrentCounter += mDatas.size();
                            personVideoAdapter.addAll(mDatas);
                            personVideoAdapter.notifyDataSetChanged();

                        }else {
                            if (number > 1) {
                                number--;
                            }
                            setToast(bean.getMsg());
                        }
                    }
                });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the base class returns the root is what fills mRecyclerView from that
        // root.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind mRecyclerView is null, which the pending callbacks check before touching
        // the list.
        ButterKnife.unbind(this);
    }

}
