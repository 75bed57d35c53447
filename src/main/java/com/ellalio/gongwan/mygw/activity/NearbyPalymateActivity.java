/*
 * Lists playmates near a scenic spot in a three-column staggered grid that loads page by page from
 * a POST endpoint. initData reads the spot id pid from the intent, wraps NearbyPalymateAdapter in
 * an LRecyclerViewAdapter, configures pull-to-refresh and load-more, then calls refresh(), which
 * starts the first request through the refresh listener. The callbacks share page state: number is
 * the page sent as p, mCurrentCounter counts the rows loaded so far and TOTAL_COUNTER holds the
 * server's total, which load-more compares to decide whether to fetch or stop. Tapping a row opens
 * PersonHomePageActivity with that row's uid.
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

import com.github.jdsjlzx.ItemDecoration.GridItemDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.adapter.NearbyPalymateAdapter;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.NearbyPalymateBean;
import com.ellalio.gongwan.mygw.calback.NearbyPalymateCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

/**
 * 功能：附近玩伴
 */

public class NearbyPalymateActivity extends BaseActivity {

    private String TAG = this.getClass().getName();

    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;//返回按钮
    @Bind(R.id.txt_title)
    TextView txtTitle;//标题
    @Bind(R.id.rv_np)
    LRecyclerView rvNp;//附近玩伴
    private NearbyPalymateAdapter nearbyPalymateAdapter = null;//附近玩伴适配器
    /**
     * Wraps nearbyPalymateAdapter so the LRecyclerView can add its refresh header and load-more
     * footer and report item clicks.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;//加载更多

    private List<NearbyPalymateBean.ValueBean> mDatas;//存放附近玩伴的集合

    private String pid;//景点Id

    private int TOTAL_COUNTER = 0;//总共条目数量
    /**
     * Only passed to refreshComplete; it is not sent to the server, so the server decides the real
     * page size.
     */
    private int REQUEST_COUNT = 15;//请求的数量
    private int mCurrentCounter = 0; //现有条目数量

    /**
     * Page number sent as p. It is reset to 1 on refresh, incremented before each load-more and
     * rolled back when a load-more fails.
     */
    private int number = 1;//分页

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_playmate);
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    private void initData(){
        txtTitle.setText("附近玩伴");//设置标题
        // getExtras() is null when the intent carries no extras, so the caller must put pid in a
        // Bundle.
        pid = this.getIntent().getExtras().getString("pid");//景点ID
        Log.i("onResponse", "onResponse: "+pid);

        nearbyPalymateAdapter = new NearbyPalymateAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(nearbyPalymateAdapter);
        rvNp.setAdapter(mLRecyclerViewAdapter);

        //瀑布流布局
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3,1);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps items from being moved between spans to fill gaps after
        // scrolling.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvNp.setLayoutManager(layoutManager);

        //设置item的decoration
        GridItemDecoration divider = new GridItemDecoration.Builder(this)
                .setHorizontal(R.dimen.Size8)
                .setVertical(R.dimen.Size8)
                .setColorResource(R.color.bg_gray)
                .build();
        rvNp.addItemDecoration(divider);

        // With no item animator, notifyDataSetChanged redraws rows without change animations.
        rvNp.setItemAnimator(null);
        rvNp.setRefreshProgressStyle(23);//设置下拉刷新Progress的样式
        rvNp.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);

        rvNp.setLoadingMoreProgressStyle(22);

        //下拉刷新
        rvNp.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over from page 1. The adapter is emptied and the counter zeroed
                // before the request, so the response is appended to an empty list.
                number = 1;
                nearbyPalymateAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                requestData(pid);
            }
        });

        //加载更多
        rvNp.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with TOTAL_COUNTER 40 and mCurrentCounter 30, number goes from 2 to 3
                // and page 3 is fetched. At 40 of 40, setNoMore(true) shows the end footer and no
                // request is sent. Before the first response TOTAL_COUNTER is 0, so no load-more
                // request is sent.
                if(mCurrentCounter < TOTAL_COUNTER) {
                    number++;
                    requestData(pid);
                } else {
                    rvNp.setNoMore(true);
                }
            }
        });
        // 设置刷新头和加载尾的颜色及提示
        rvNp.setHeaderViewColor(R.color.gray , R.color.gray ,R.color.bg_gray);
        rvNp.setFooterViewColor(R.color.gray, R.color.gray , R.color.bg_gray);
        rvNp.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        // Shows the refresh header and starts the first load through the refresh listener above.
        rvNp.refresh();
    }

    /**
     * 请求数据
     */
    private void requestData(String pid){
        String url = "https://service.example/index.php/Home/Place/nearby_playmate";


        OkHttpUtils.post()
                .url(url)
                .addParams("pid", pid)
                .addParams("p", number+"")
                .build()
                .execute(new NearbyPalymateCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError: 请求失败");
                        // Undoes the increment made by load-more so a retry asks for the same
                        // page; page 1 is never lowered.
                        if(number > 1) {
                            number--;
                        }
                        // Ends the refresh or load-more indicator; the success path below ends it
                        // the same way.
                        rvNp.refreshComplete(REQUEST_COUNT);
                        setToast("数据请求失败");
                    }

                    @Override
                    public void onResponse(NearbyPalymateBean response, int id) {
                        Log.i(TAG, "onResponse: 请求成功");
                        //关闭刷新
                        rvNp.refreshComplete(REQUEST_COUNT);
                        //请求数据错误提示
                        if(response.getState() == null || !"1".equals(response.getState())){
                            setToast(response.getMsg());
                            return;
                        }
                        // A successful response with no value list adds nothing and shows no
                        // toast.
                        if(response.getValue() == null){
                            return;
                        }
                        // On success the server message is shown as well.
                        setToast(response.getMsg());
                        //条目总数量
                        TOTAL_COUNTER = response.getNum();
                        //获取数据
                        mDatas=  response.getValue();
                        //现有条目数量
                        mCurrentCounter += mDatas.size();
                        // By this point mCurrentCounter has grown by this page's size and
                        // TOTAL_COUNTER has been replaced from num. For example, pages of 15, 15
                        // and 10 against num 40 give counts of 15, 30 and 40, after which
                        // load-more stops.
                        nearbyPalymateAdapter.addAll(mDatas);
                        nearbyPalymateAdapter.notifyDataSetChanged();
                    }
                });


    }

    private void initListener(){
        //返回
        imgbtnBack.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //附近玩伴item的点击点击事件
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes the adapter's data list, so the uid comes from the same list
                // the grid displays. PersonHomePageActivity receives it under the key uid.
                bundle.putString("uid",nearbyPalymateAdapter.getDataList().get(position).getUid() );
                openActivity(PersonHomePageActivity.class, bundle);
            }
        });
    }

}
