/*
 * Shows the signed-in user's points exchange records in a pull-to-refresh list. onCreate looks up
 * the views, hooks up the back button and configures the list, and the list's initial refresh()
 * fires the refresh listener. That listener clears the adapter and posts uid and token to the
 * server. Gson parses the reply into IntegralRecordBean, its data is appended to the inner
 * DataAdapter, and the adapter renders each row's name, points, formatted date and image. Loading
 * more never fetches anything, because the load-more listener only marks the list as complete.
 */
package com.ellalio.gongwan.mygw.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.IntegralRecordBean;
import com.ellalio.gongwan.mygw.utils.DateUtils;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class IntegralRecordActivity extends BaseActivity {


    private String TAG = getClass().getName();

    /**
     * Passed as the page size to refreshComplete after every request, whether it succeeded or
     * failed.
     */
    private static final int REQUEST_COUNT = 30;  //每次请求的条目数
    private static final int TOTAL_COUNTER = 10;
    /**
     * Static, so every instance of this activity shares it; it is reset to zero on each refresh
     * and read only by the load-more listener.
     */
    private static int mCurrentCounter = 0;

    private LRecyclerView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    private ImageButton imgbtn_back;
    private TextView txt_title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_record);
        // initView must run first, because initClick and initList use the fields it fills.
        initView();
        initClick();
        initList();

    }

    private void initClick() {
        //返回
        imgbtn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        mRecyclerView = (LRecyclerView) findViewById(R.id.list);
        imgbtn_back = (ImageButton) findViewById(R.id.imgbtn_back);
        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_title.setText("兑换记录");
    }


    private void initList() {
        mDataAdapter = new DataAdapter(this);
        //为mRecyclerView添加适配器
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        //条目纵向单列布局
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, 1);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mCurrentCounter = 0;
                // Clearing before the request means a refresh replaces the old rows instead of
                // appending the new reply after them.
                mDataAdapter.clear();
                requestData();
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Both branches set no-more, so reaching the end of the list shows the finished
                // footer and never requests another page.
                if (mCurrentCounter <= TOTAL_COUNTER) {
                    mRecyclerView.setNoMore(true);
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        mRecyclerView.setHeaderViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        mRecyclerView.setFooterViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        mRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

        // Calls the refresh listener set above, which makes the first load; it must come after
        // setOnRefreshListener or nothing would be requested.
        mRecyclerView.refresh();
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {


            }
        });
    }

    private void requestData() {
        //网络请求数据

        String url = "https://api.example/index.php/Home/User/integral_record";
        OkHttpUtils.post()
                .url(url)
                .addParams("uid", SPUtils.getString(IntegralRecordActivity.this, "uid", ""))
                .addParams("token", SPUtils.getString(IntegralRecordActivity.this, "userToken", ""))
                .build()
                .execute(new Callback<String>() {

                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        // Runs before onResponse and hands it the raw body as a string.
                        return response.body().string();
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        Log.e(TAG, "onError", e);
                        // refreshComplete is called on error as well, so the header's loading
                        // indicator stops even when nothing loaded.
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        mDataAdapter.notifyDataSetChanged();
                        setToast("网络不给力啊，点击再试一次吧");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "onResponse" + response);

                        Gson gson = new Gson();
                        // Gson maps the JSON reply onto IntegralRecordBean; when state is not "1",
                        // the list stays empty after the clear and the server's msg is shown.
                        IntegralRecordBean classifyBean = gson.fromJson(response, IntegralRecordBean.class);//解析对象
                        String msg = classifyBean.getMsg();
                        if (classifyBean.getState().equals("1")) {
                            mDataAdapter.addAll(classifyBean.getData());
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                            mDataAdapter.notifyDataSetChanged();
                        } else {
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                            mDataAdapter.notifyDataSetChanged();

                            setToast(msg);

                        }

                    }
                });


    }

    /**
     * Row adapter for exchange records; ListBaseAdapter holds the rows in mDataList, and
     * getLayoutId names the layout used for each row.
     */
    class DataAdapter extends ListBaseAdapter<IntegralRecordBean.DataBean> {

        public DataAdapter(Context context) {
            super(context);

        }

        @Override
        public int getLayoutId() {
            return R.layout.integral_record_item;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {

            //获取当前的数据源
            IntegralRecordBean.DataBean dataBean = mDataList.get(position);
            TextView name = holder.getView(R.id.name);
            TextView integral = holder.getView(R.id.integral);
            TextView convert_time = holder.getView(R.id.convert_time);
            ImageView iv = holder.getView(R.id.iv);
            name.setText(dataBean.getIgName());
            integral.setText(dataBean.getIgIntegral());
            //转换日期格式
            String times = DateUtils.timesTwo(dataBean.getItTime());
            convert_time.setText("兑换日期：" + times);


            // The record's image path is appended to a fixed host prefix, and Picasso loads the
            // result into the row's ImageView without blocking the bind.
            Picasso.with(IntegralRecordActivity.this).load("http://api.example/" + dataBean.getIgImg()).into(iv);

        }

    }


}
