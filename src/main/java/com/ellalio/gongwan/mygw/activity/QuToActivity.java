/*
 * Shows a paged single-column list of image posts fetched by POST with a page number "p".
 * Pull-to-refresh resets to page 1 and clears the list. Load-more asks for the next page while the
 * count of loaded items is below the total the server reports, and otherwise marks the list as
 * finished. The page number, loaded count and total are shared between the list listeners and the
 * network callback; the last two are static, so they outlive a single instance of the activity.
 * Tapping a row opens its detail screen with the row's iid.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.adapter.PhotoFramentAdapter;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.ImagesTextBean;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class QuToActivity extends BaseActivity {
    //  TOTAL_COUNTER 数据总条数, REQUEST_COUNT 每页条数, mCurrentCounter 已加载条数
    private static int TOTAL_COUNTER = 0, REQUEST_COUNT = 30, mCurrentCounter = 0;
    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.rv_qutu)
    LRecyclerView mRecyclerView = null;
    private PhotoFramentAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * The 1-based page number sent as "p"; load-more raises it, and refresh or a failed request
     * lowers it again.
     */
    private int number = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qutu);
        ButterKnife.bind(this);
        txtTitle.setText("趣图");
        imgbtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initData();
    }

    /*
    Recycleview加载
     */
    private void initData() {
        mDataAdapter = new PhotoFramentAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // A single span, so the staggered manager lays the items out as a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1 , StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        //设置局部刷新，取消闪烁现象
        mRecyclerView.setItemAnimator(null);
        //下拉刷新
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the page, the adapter contents and the loaded count together, so the
                // first response after a refresh starts counting from zero.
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
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With a total of 75 and 30 items per page, pages 1 and 2 bring the count to 60,
                // which is below 75, so page 3 is requested; after that the count reaches 75 and
                // the next load-more sets the no-more state.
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
                // The click position is used directly as an index into the adapter's data list.
                ImagesTextBean.ValueBean dataBean = mDataAdapter.getDataList().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("iid", dataBean.getIid());
                openActivity(ImagesTextDetailsActtivity.class, bundle);
            }
        });
        mRecyclerView.setHeaderViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        mRecyclerView.setFooterViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        mRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        // Starts the refresh path, which in turn requests page 1.
        mRecyclerView.refresh();
    }

    /*
   网络请求
    */
    private void imagesText() {
        String url = "https://api.photoapp.example/Home/Media/images_text";
        // Sends the uid and token from preferences (empty if unset) along with the current page
        // number as a string.
        OkHttpUtils.post()
                .url(url)
                .addParams("uid", SPUtils.getString(getApplication(), "uid", ""))
                .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))
                .addParams("p", number + "")
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        // Steps the page back after a failed load-more, so the next attempt asks
                        // for the same page again; a failed page 1 stays at 1.
                        if (number > 1) {
                            number--;
                        }
                        setToast("网络不给力啊，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ImagesTextBean imagesTextBean = new Gson().fromJson(response, ImagesTextBean.class);
                        // The total is taken from every response, whatever its state, and is what
                        // the load-more check compares against.
                        TOTAL_COUNTER = imagesTextBean.getImagesNum();
                        if (imagesTextBean.getState().equals("1")) {
                            mDataAdapter.notifyDataSetChanged();
                            mDataAdapter.addAll(imagesTextBean.getValue());
                            // The loaded count grows by the size of each returned page, which
                            // keeps it in step with the number of rows the adapter holds.
                            mCurrentCounter += imagesTextBean.getValue().size();
                            mRecyclerView.refreshComplete(REQUEST_COUNT);

                        } else {
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                        }
                    }
                });
    }
}
