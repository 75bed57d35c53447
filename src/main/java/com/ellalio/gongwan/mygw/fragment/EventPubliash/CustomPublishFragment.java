/*
 * Shows a paged two-column list of customized published activities, filtered by one of three radio
 * tabs, with pull-to-refresh, load-more and tap-to-open detail. The tab sets tid, a refresh clears
 * the list and restarts at page 1, and requestData posts tid and page to the server and appends
 * the returned items. number, mCurrentCounter and TOTAL_COUNTER are shared by the listeners and
 * callbacks to decide whether another page exists. Replies are discarded if the view was unbound
 * or the tab changed while the request was in flight.
 */
package com.ellalio.gongwan.mygw.fragment.EventPubliash;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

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
import com.ellalio.gongwan.mygw.activity.WanQuDetailActivity;
import com.ellalio.gongwan.mygw.adapter.CustomPublishAdapter;
import com.ellalio.gongwan.mygw.base.BaseFragment;
import com.ellalio.gongwan.mygw.bean.CustomPublishBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CustomPublishFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.rb_shi)
    RadioButton rbShi;
    @Bind(R.id.rb_zhu)
    RadioButton rbZhu;
    @Bind(R.id.rb_you)
    RadioButton rbYou;
    @Bind(R.id.rg_ns)
    RadioGroup rgNs;
    @Bind(R.id.rv_ns)
    LRecyclerView rvNs = null;
    private CustomPublishBean info;
    /**
     * Category sent as tid. "1" matches rb_shi, which initData checks, and onCheckedChanged
     * switches it to "2" or "3".
     */
    private String tid = "1";
    private List<CustomPublishBean.DataBean> mDatas = new ArrayList<>();
    private CustomPublishAdapter customPublishAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Total item count reported by the server in num, updated on every successful reply.
     */
    private int TOTAL_COUNTER = 0; //服务器端一共多少条数据
    private int REQUEST_COUNT = 30; //每页大小
    /**
     * Items appended since the last refresh or tab change. Example: num 45 with 30 items per page
     * gives 30 after page 1, so load-more asks for page 2. After that the count is 45, and the
     * next load-more sets no-more.
     */
    private int mCurrentCounter = 0;
    @Bind(R.id.ll_title_bar)
    RelativeLayout llTitleBar;
    /**
     * Page number sent as p. It is reset to 1 on refresh, incremented before each load-more
     * request, and rolled back when that request fails.
     */
    private int number = 1;
    @Override
    public View initView() {
        view = View.inflate(activity, R.layout.activity_nearby_serve, null);
        return view;
    }

    @Override
    public void initData() {
        // rb_shi is checked before the listener is registered, so the initial selection does not
        // run onCheckedChanged; the first load comes from rvNs.refresh() below.
        llTitleBar.setVisibility(View.GONE);
        rgNs.check(R.id.rb_shi);
        rgNs.setOnCheckedChangeListener(this);
        customPublishAdapter = new CustomPublishAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(customPublishAdapter);
        rvNs.setAdapter(mLRecyclerViewAdapter);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvNs.setLayoutManager(layoutManager);
        GridItemDecoration divider = new GridItemDecoration.Builder(getActivity())
                .setHorizontal(R.dimen.Size8)
                .setVertical(R.dimen.Size8)
                .setColorResource(R.color.white)
                .build();
        rvNs.addItemDecoration(divider);
        rvNs.setItemAnimator(null);
        rvNs.setRefreshProgressStyle(23);
        rvNs.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        rvNs.setLoadingMoreProgressStyle(22);
        rvNs.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                number = 1;
                customPublishAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                requestData(tid);
            }
        });
        rvNs.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (mCurrentCounter < TOTAL_COUNTER) {
                    // loading more
                    number++;
                    requestData(tid);
                } else {
                    //the end
                    rvNs.setNoMore(true);
                }
            }
        });
        rvNs.setHeaderViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        rvNs.setFooterViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        rvNs.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        rvNs.refresh();
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes the inner adapter's list directly, and the item's pid reaches
                // WanQuDetailActivity under the key "pid".
                bundle.putString("pid", customPublishAdapter.getDataList().get(position).getPid());
                openActivity(WanQuDetailActivity.class, bundle);
            }
        });
    }

    private void requestData(final String tid) {
        // Capture the page, and through the tid parameter the tab, that this request was made for,
        // so the callbacks can tell stale replies from current ones.
        final int page = number;
        String URL = "https://api.example/index.php/Home/Activity/publish_customized";
        OkHttpUtils.post().url(URL).addParams("tid", tid).addParams("p", "" + number).build().execute(new Callback<String>() {
            @Override
            public String parseNetworkResponse(Response response, int id) throws Exception {
                String resultString = response.body().string();
                Log.i("Callback<S", "parseNetworkResponse: " + resultString);
                return resultString;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i(TAG, "onError: 请求失败");
                // Drop the reply if the views were unbound or the user switched tabs meanwhile. A
                // stale first-page reply while the view still exists triggers a new page-1 request
                // for the current tid.
                if (rvNs == null || !tid.equals(CustomPublishFragment.this.tid)) {
                    if (rvNs != null && page == 1) {
                        requestData(CustomPublishFragment.this.tid);
                    }
                    return;
                }
                // Undo onLoadMore's increment so the next load-more retries the same page. For
                // example, page 3 fails, number goes from 3 to 2, and the next load-more asks for
                // 3 again. This is skipped if a newer request has already changed number.
                if (page > 1 && page == number) {
                    number--;
                }
                rvNs.refreshComplete(REQUEST_COUNT);
                setToast("数据请求失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i(TAG, "onResponse: " + response);
                if (rvNs == null || !tid.equals(CustomPublishFragment.this.tid)) {
                    if (rvNs != null && page == 1) {
                        requestData(CustomPublishFragment.this.tid);
                    }
                    return;
                }
                info = new Gson().fromJson(response, CustomPublishBean.class);
                rvNs.refreshComplete(REQUEST_COUNT);
                // Only status "1" carries data. num becomes the new total and must parse as an
                // integer, and the page is appended after what is already shown; any other status
                // shows the server's msg.
                if ("1".equals(info.getStatus())) {
                    TOTAL_COUNTER = Integer.parseInt(info.getNum());
                    mDatas = info.getData();
                    mCurrentCounter += mDatas.size();
                    customPublishAdapter.addAll(mDatas);
                    customPublishAdapter.notifyDataSetChanged();
                } else {
                    setToast(info.getMsg());
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Map the checked button to its tid; an unknown id keeps the previous tid. The list is
        // then cleared and refresh() reloads from page 1, while callbacks still pending for the
        // old tid discard their replies.
        switch (checkedId) {
            case R.id.rb_shi:
                tid = "1";
                break;
            case R.id.rb_zhu:
                tid = "2";
                break;
            case R.id.rb_you:
                tid = "3";
                break;
        }
        customPublishAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        mCurrentCounter = 0;
        rvNs.refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Bind the @Bind fields into the root view; they are null until this runs. onDestroyView
        // unbinds them again, which is what the rvNs == null checks in requestData detect.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


}
