/*
 * Shows the fans of the user named by the "lunch_uid" intent extra in a three-column staggered
 * grid with pull-to-refresh and paging, fetched by GET and parsed with Gson into info. initData
 * reads the id, builds the adapter and layout, registers the refresh and load-more listeners, and
 * calls refresh(), which resets paging and sends the first request. The page number, running row
 * count and server total are shared by those listeners and the response callback. The callback
 * appends rows on success and undoes the page increment otherwise. initListener then adds back
 * navigation and opens PersonHomePageActivity with a tapped fan's uid.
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
import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.adapter.PersonFansAdapter;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.PersonFansBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PersonFansActivity extends BaseActivity {

    private String TAG = this.getClass().getName();
    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.rv_np)
    LRecyclerView rvNp;

    private List<PersonFansBean.ValueBean> mDatas = new ArrayList<>();
    private PersonFansAdapter personFansAdapter = null;

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Set from num on each successful response; while it is zero, a load-more call ends paging.
     */
    private int TOTAL_COUNTER = 0;   //数据的总长度
    private int REQUEST_COUNT = 15; // 每页数据条数
    /**
     * Reset to 0 on refresh and compared with TOTAL_COUNTER before each load-more.
     */
    private int mCurrentCounter = 0;  //当前数据的长度
    /**
     * Raised before a load-more request and lowered again if that request fails, so a retry asks
     * for the same page.
     */
    private int number = 1;// 页码
    /**
     * Latest parsed response, overwritten by each callback.
     */
    private PersonFansBean info;
    /**
     * Sent to the server under the parameter name launch_uid.
     */
    private String lunch_uid;//请求参数

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_playmate);
        ButterKnife.bind(this);
        txtTitle.setText("TA的粉丝");
        initData();
        // Must follow initData, which creates the mLRecyclerViewAdapter used here for the item
        // click listener.
        initListener();
    }

    private void initData() {
        // Needs intent extras; getExtras() returns null without them and this line throws.
        lunch_uid = getIntent().getExtras().getString("lunch_uid");
        personFansAdapter = new PersonFansAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(personFansAdapter);
        rvNp.setAdapter(mLRecyclerViewAdapter);
        //设置每行有多少个网格视图
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the layout manager does not move items between columns to fill
        // gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvNp.setLayoutManager(layoutManager);
        GridItemDecoration divider = new GridItemDecoration.Builder(this)
                .setHorizontal(R.dimen.Size8)
                .setVertical(R.dimen.Size8)
                .setColorResource(R.color.bg_gray)
                .build();
        rvNp.addItemDecoration(divider);
        rvNp.setItemAnimator(null);
        rvNp.setRefreshProgressStyle(23);
        rvNp.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        rvNp.setLoadingMoreProgressStyle(22);

        rvNp.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                //重置参数
                number = 1;
                // Emptying the adapter and the counter first makes the next response start a fresh
                // list.
                personFansAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                //请求数据
                requestData(lunch_uid);
            }
        });

        rvNp.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // For example, with a total of 40, loading continues after 15 and 30 rows; once
                // the third page brings the count to 40, the footer shows no more.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    number++;
                    requestData(lunch_uid);

                } else {
                    //the end
                    rvNp.setNoMore(true);
                }
            }
        });

        rvNp.setHeaderViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        rvNp.setFooterViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        rvNp.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        rvNp.refresh();// 刷新数据
    }

    /**
     * The parameter shadows the field and receives the same id.
     */
    private void requestData(String lunch_uid) {
        Log.i(TAG, "num: " + number);
        String url = "http://gwapi.51gongwan.com/index.php/Home/Media/yourself_fans2";
        OkHttpUtils
                .get()
                .url(url)
                .addParams("launch_uid", lunch_uid)
                .addParams("p", number + "")
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError: 请求失败");

                        // Undoes the load-more increment so the page is retried; page 1 stays at
                        // 1.
                        if (number > 1) {
                            number--;
                        }
                        rvNp.refreshComplete(REQUEST_COUNT);
                        setToast("数据请求失败");
                    }

                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "response: " + response);
                        info = new Gson().fromJson(response, PersonFansBean.class);
                        // Success appends the page and ends the indicator; any other state ends
                        // the indicator, rolls back the page and shows the message.
                        if (info.getState() == 1 || "1".equals(info.getState())) {
                            // The server's message is shown on success too.
                            PersonFansActivity.this.setToast(info.getMsg());
                            // num must be numeric; Integer.parseInt throws otherwise.
                            TOTAL_COUNTER = Integer.parseInt(info.getNum());
                            mDatas = info.getValue();
                            Log.i(TAG, "onResponse: " + mDatas.size());
                            // Running count, for example 15 after page 1 and 30 after page 2.
                            mCurrentCounter += mDatas.size();
                            personFansAdapter.addAll(mDatas);
                            rvNp.refreshComplete(REQUEST_COUNT);
                            personFansAdapter.notifyDataSetChanged();
                        } else {
                            if (number > 1) {
                                number--;
                            }
                            rvNp.refreshComplete(REQUEST_COUNT);
                            PersonFansActivity.this.setToast(info.getMsg());
                        }
                    }
                })
        ;

    }

    private void initListener() {
      //点击回退
        imgbtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonFansActivity.this.finish();
            }
        });
   //点击粉丝跳转到个人主页中
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes the adapter's data list, giving the tapped fan's uid for the
                // profile screen.
                bundle.putString("uid", personFansAdapter.getDataList().get(position).getUid());
                PersonFansActivity.this.openActivity(PersonHomePageActivity.class, bundle);
            }
        });

    }

}
