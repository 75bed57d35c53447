/*
 * Shows services near a scenic spot in a two-column staggered grid, filtered by one of three
 * categories picked with a RadioGroup, and loads them page by page from a POST endpoint. The
 * checked button sets tid to "1", "2" or "3". Changing it clears the list and calls
 * rvNs.refresh(), whose refresh listener resets the page to 1 and requests with pid, tid and p.
 * Load-more increments the page while fewer rows are loaded than the server's total. Each request
 * takes a new number from mRequestTag, and callbacks from any earlier request are dropped, so a
 * slow reply for an old category cannot append rows to the new one.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.ellalio.gongwan.mygw.adapter.NearbyServeAdapter;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.NearbyServeBean;
import com.ellalio.gongwan.mygw.calback.NearbyServeCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 功能：景点附近服务
 */

public class NearbyServeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{

    private String TAG = this.getClass().getName();

    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;//返回
    @Bind(R.id.txt_title)
    TextView txtTitle;//标题
    @Bind(R.id.rb_shi)
    RadioButton rbShi;//食
    @Bind(R.id.rb_zhu)
    RadioButton rbZhu;//住
    @Bind(R.id.rb_you)
    RadioButton rbYou;//游
    @Bind(R.id.rg_ns)
    RadioGroup rgNs;//食住游店铺
    @Bind(R.id.rv_ns)
    LRecyclerView rvNs = null;
    private NearbyServeAdapter nearbyServeAdapter = null;//附近服务适配器
    /**
     * Starts at "1" to match the button checked in initData; onCheckedChanged keeps it in step
     * with the selection.
     */
    private String tid = "1";//服务类型ID
    private List<NearbyServeBean.ValueBean> mDatas = new ArrayList<>();//存放附近服务的集合
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;//加载更多

    private String pid;//景点ID

    private int TOTAL_COUNTER = 0;//总共条目数量
    /**
     * Only handed to refreshComplete; the server sets the page size, since no count is sent.
     */
    private int REQUEST_COUNT = 30;//请求数量
    private int mCurrentCounter = 0;//现有条目数量

    private int number = 1;//分页

    /**
     * Incremented by every requestData call. A callback acts only if the tag it captured still
     * equals this value, meaning its request is the latest.
     */
    private int mRequestTag = 0;//最近一次请求的标记

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_serve);
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    private void initData(){
        // Checking rb_shi before the listener is registered sets the initial selection without
        // calling onCheckedChanged, so no extra refresh starts.
        rgNs.check(R.id.rb_shi);
        rgNs.setOnCheckedChangeListener(this);
        txtTitle.setText("附近服务");//设置标题
        // getExtras() is null when the intent carries no extras, so the caller must supply pid in
        // a Bundle.
        pid = this.getIntent().getExtras().getString("pid");//景点ID
        Log.i("onResponse", "onResponse: "+pid);

        nearbyServeAdapter = new NearbyServeAdapter(this);


        mLRecyclerViewAdapter = new LRecyclerViewAdapter(nearbyServeAdapter);
        rvNs.setAdapter(mLRecyclerViewAdapter);


        //瀑布流布局
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,1);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvNs.setLayoutManager(layoutManager);

        //设置item的decoration
        GridItemDecoration divider = new GridItemDecoration.Builder(this)
                .setHorizontal(R.dimen.Size8)
                .setVertical(R.dimen.Size8)
                .setColorResource(R.color.bg_gray)
                .build();
        rvNs.addItemDecoration(divider);

        rvNs.setItemAnimator(null);
        rvNs.setRefreshProgressStyle(23);//设置下拉刷新Progress的样式
        rvNs.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);

        rvNs.setLoadingMoreProgressStyle(22);

        //下拉刷新
        rvNs.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 with an empty adapter and a zero count, so the
                // response fills an empty list.
                number = 1;
                nearbyServeAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                requestData(tid);
            }
        });

        //加载更多
        rvNs.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example with num 70 and pages of 30: the count goes 30, 60, 70. At 70 of 70,
                // setNoMore(true) ends paging without a request.
                if(mCurrentCounter < TOTAL_COUNTER) {
                    number++;
                    requestData(tid);
                } else {
                    rvNs.setNoMore(true);
                }
            }
        });
        // 设置刷新头和加载尾的颜色及提示
        rvNs.setHeaderViewColor(R.color.gray , R.color.gray ,R.color.bg_gray);
        rvNs.setFooterViewColor(R.color.gray, R.color.gray , R.color.bg_gray);
        rvNs.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        rvNs.refresh();
    }

    /**
     * 请求数据
     */
    private void requestData(String tid){
        // Pre-increment gives the first request tag 1 and each later one a larger tag. requestTag
        // is final so both callbacks capture this request's value.
        final int requestTag = ++mRequestTag;
        String url = "https://service.example/index.php/Home/Place/nearby_services";


        OkHttpUtils.post()
                .url(url)
                .addParams("pid", pid)
                .addParams("tid", tid)
                .addParams("p", number+"")
                .build()
                .execute(new NearbyServeCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A newer request has started, for example after a category switch, so
                        // this failure is ignored and the indicators and page number are left to
                        // the newer request.
                        if(requestTag != mRequestTag) {
                            return;
                        }
                        Log.i(TAG, "onError: 请求失败");
                        // Rolls back the load-more increment so a retry asks for the same page;
                        // page 1 is never lowered.
                        if(number > 1) {
                            number--;
                        }
                        rvNs.refreshComplete(REQUEST_COUNT);
                        setToast("数据请求失败");
                    }

                    @Override
                    public void onResponse(NearbyServeBean response, int id) {
                        if(requestTag != mRequestTag) {
                            return;
                        }
                        Log.i(TAG, "onResponse: "+response);
                        //关闭刷新
                        rvNs.refreshComplete(REQUEST_COUNT);
                        //请求数据错误提示
                        if(!"1".equals(response.getState())){
                            setToast(response.getMsg());
                            return;
                        }
                        //条目总数量
                        TOTAL_COUNTER = response.getNum();
                        //获取数据
                        mDatas=  response.getValue();
                        // A missing value list counts as an empty page. Nothing is appended and
                        // the count is unchanged, but TOTAL_COUNTER has already been updated.
                        if(mDatas == null) {
                            mDatas = new ArrayList<>();
                        }
                        //现有条目数量
                        mCurrentCounter += mDatas.size();
                        nearbyServeAdapter.addAll(mDatas);
                        nearbyServeAdapter.notifyDataSetChanged();
                    }
                });


    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Any other id leaves tid unchanged, but the list is still cleared and refreshed.
        switch (checkedId){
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
        // Clears the current rows and the count and closes any indicator still showing. refresh()
        // then starts a new refresh whose listener resets number to 1 and requests with the new
        // tid.
        nearbyServeAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        mCurrentCounter = 0;
        rvNs.refreshComplete(REQUEST_COUNT);
        rvNs.refresh();
    }

    private void initListener(){
        //返回
        imgbtnBack.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle =new Bundle();
                // Opens WanQuDetailActivity with the tapped service's pid, read from the adapter's
                // data list at the clicked position.
                bundle.putString("pid",nearbyServeAdapter.getDataList().get(position).getPid());
                openActivity(WanQuDetailActivity.class,bundle);
            }
        });
    }
}
