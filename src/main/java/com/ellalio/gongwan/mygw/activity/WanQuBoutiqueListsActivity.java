/*
 * Shows a two-column staggered grid of boutique entries, loaded page by page from the
 * boutique_more endpoint. onCreate binds the views with ButterKnife, then initData builds the
 * adapters and the list and starts a refresh. The refresh resets the page to 0 and calls
 * requestData. Pulling up calls requestData for the next page while fewer items have arrived than
 * the total the server reports. The listeners and the response callback share number,
 * mCurrentCounter and TOTAL_COUNTER, and tapping an item opens WanQuDetailActivity with that
 * item's pid.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.GridItemDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.adapter.WanQuBoutiqueListsAdapter;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.WanQuBoutiqueBean;
import com.ellalio.gongwan.mygw.calback.WanQuBoutiqueCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WanQuBoutiqueListsActivity extends BaseActivity {

    private String TAG = getClass().getName();
    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.rv_wanqub_lists)
    LRecyclerView rvWanquBLists;

    List<WanQuBoutiqueBean.BoutiqueBean> mDatas = new ArrayList<>();
    private WanQuBoutiqueListsAdapter wanQuBoutiqueListsAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * TOTAL_COUNTER holds the server's num from the latest successful reply, mCurrentCounter the
     * items received since the last refresh, and number the page index sent as p. number starts at
     * 1, but the first refresh sets it to 0 before any request goes out.
     */
    private int TOTAL_COUNTER = 0;
    private int REQUEST_COUNT = 30;
    private int mCurrentCounter = 0;
    private int number = 1;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wanqu_boutique_lists);
        // Binding must happen before txtTitle is used. initData must run before initListener,
        // which registers on the adapter created there.
        ButterKnife.bind(this);
        txtTitle.setText("玩区列表");
        initData();
        initListener();
    }

    private void initListener() {
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle=new Bundle();
                // The clicked position is looked up in the boutique adapter's own data list, and
                // that item's pid is handed to the detail screen.
                bundle.putString("pid",wanQuBoutiqueListsAdapter.getDataList().get(position).getPid());
                openActivity(WanQuDetailActivity.class,bundle);
            }
        });
    }


    private void initData() {
        wanQuBoutiqueListsAdapter = new WanQuBoutiqueListsAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(wanQuBoutiqueListsAdapter);




        rvWanquBLists.setAdapter(mLRecyclerViewAdapter);

        //设置对齐方式和列的数量
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        //瀑布流列表设置Item加载顺序
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        rvWanquBLists.setLayoutManager(layoutManager);
        GridItemDecoration divider = new GridItemDecoration.Builder(WanQuBoutiqueListsActivity.this)
                .setHorizontal(R.dimen.Size8)
                .setVertical(R.dimen.Size8)
                .setColorResource(R.color.white)
                .build();

        rvWanquBLists.addItemDecoration(divider);
        rvWanquBLists.setItemAnimator(null);

        //调用ListView的setRefreshProgressStyle方法设置下拉刷新的样式
        rvWanquBLists.setRefreshProgressStyle(23);
        //调用ListView的setArrowImageView方法设置下拉刷新的箭头
        rvWanquBLists.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        //调用ListView的setLoadMoreProgressStyle，设置加载更多的样式
        rvWanquBLists.setLoadingMoreProgressStyle(22);

        //设置下拉刷新监听
        rvWanquBLists.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 0 with an emptied list and counter, so the items in
                // the reply become the whole list.
                number=0;
                wanQuBoutiqueListsAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                requestData();
            }
        });

        //设置上拉加载更多监听
        rvWanquBLists.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: if num is 45 and the first page held 30 items, 30 < 45, so page 1 is
                // requested. If that page adds 15, 45 is not below 45, and the no-more footer is
                // shown instead.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    //获取下一页的数据
                    number++;
                    requestData();
                } else {
                    //显示加载到底的提示
                    rvWanquBLists.setNoMore(true);
                }
            }
        });
        rvWanquBLists.setHeaderViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        rvWanquBLists.setFooterViewColor(R.color.gray, R.color.gray, R.color.bg_gray);

        rvWanquBLists.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        rvWanquBLists.refresh();

    }


    /**
     * Requests the page held in number. On failure, or when state is not "1", number steps back by
     * one but never below 0, so the next load-more asks for the same page again. In every case
     * refreshComplete ends the refresh or load-more state first.
     */
    private void requestData() {
        String url = "https://api.example/index.php/Home/Place/boutique_more";
        OkHttpUtils.post()
                .url(url)
                .addParams("p", "" + number)
                .build()
                .execute(new WanQuBoutiqueCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError: 请求失败");
                        rvWanquBLists.refreshComplete(REQUEST_COUNT);
                        if (number > 0) {
                            number--;
                        }
                        setToast("数据请求失败");
                    }

                    @Override
                    public void onResponse(WanQuBoutiqueBean response, int id) {
                        Log.i(TAG, "onResponse: 请求成功");
                        rvWanquBLists.refreshComplete(REQUEST_COUNT);
                        if ("1".equals(response.getState() )) {
                            // state is compared as the string "1". num is parsed with
                            // Integer.parseInt, so a non-numeric num throws here. Each page is
                            // appended rather than replacing earlier ones, and its size is added
                            // to mCurrentCounter.
                            TOTAL_COUNTER = Integer.parseInt(response.getNum());
                            mDatas = response.getBoutique();
                            mCurrentCounter += mDatas.size();
                            wanQuBoutiqueListsAdapter.addAll(mDatas);
                            wanQuBoutiqueListsAdapter.notifyDataSetChanged();
                        } else {
                            if (number > 0) {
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
}
