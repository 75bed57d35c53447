/*
 * Shows a paged list of videos in a two-column staggered grid. Pull-to-refresh resets the page
 * number, the adapter and the loaded count, then requestData posts that page. Load-more moves to
 * the next page while the loaded count is below the server's total. Each successful response
 * appends its items and ends the loading indicator. Tapping an item opens VideoDetails with its
 * vid and IsFollow. The counters are static, so every instance of the activity shares them.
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

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.adapter.VideoFramentAdapter;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.VideoBean;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DouPaiActivity extends BaseActivity {

    /**
     * Total number of videos, overwritten from the server's videoNum on every response.
     */
    private static int TOTAL_COUNTER = 0;
    /**
     * Page size passed to refreshComplete.
     */
    private static int REQUEST_COUNT = 30;
    /**
     * Number of items loaded so far. For example, with a total of 45, pages of 30 and then 15
     * bring this to 45, and the next load-more calls setNoMore instead of requesting.
     */
    private static int mCurrentCounter = 0;

    @Bind(R.id.rv_doupai)
    LRecyclerView mRecyclerView = null;
    private VideoFramentAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * Page number sent as "p", starting at 1.
     */
    private int number = 1;

      @Bind(R.id.imgbtn_back)
      ImageButton imgbtnBack;
      @Bind(R.id.txt_title)
      TextView txtTitle;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_doupai);
    // Must follow setContentView, because the binder finds views in the inflated layout.
    ButterKnife.bind(this);
      txtTitle.setText("逗拍");
      imgbtnBack.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              finish();
          }
      });
    initData();
  }

    private void initData() {
        mDataAdapter = new VideoFramentAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager layoutManager=new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        //设置瀑布流不会移动
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Everything is reset before the request so that page 1 replaces the old items
                // instead of being appended to them.
                number= 1;
                mDataAdapter.clear();
                mCurrentCounter = 0;
                requestData();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (mCurrentCounter < TOTAL_COUNTER) {
                    number++;
                    requestData();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position is used directly as an index into the adapter's own data
                // list.
                VideoBean.DataBean dataBean = mDataAdapter.getDataList().get(position);

                Bundle bundle = new Bundle();
                bundle.putString("vid",dataBean.getVid());
                Log.i(TAG,"vid: "+dataBean.getVid());
                bundle.putInt("IsFollow",dataBean.getIsFollow());
                openActivity(VideoDetails.class,bundle);
            }

        });

        mRecyclerView.setHeaderViewColor(R.color.gray, R.color.gray ,R.color.bg_gray);
        mRecyclerView.setFooterViewColor(R.color.gray, R.color.gray , R.color.bg_gray);
        mRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        // Starts the refresh state, which is what loads page 1 when the screen opens.
        mRecyclerView.refresh();
    }

    /**
     * 请求数据
     */
    private void requestData() {
        String url = "https://api.example/Home/Media/videoLists";
        OkHttpUtils.post().url(url)
                .addParams("p", number+"")
                .addParams("uid", SPUtils.getString(getApplication(),"uid",""))
                .addParams("token",SPUtils.getString(getApplication(),"userToken",""))
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG,"onError"+ e.getMessage());
                        // Stops the loading indicator and rolls the page number back, so the next
                        // load-more retries the same page; page 1 is never rolled back below 1.
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        if (number > 1) {
                            number--;
                        }
                        setToast("网络不给力啊，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG,response);
                        VideoBean bean = new Gson().fromJson(response, VideoBean.class);
                        // The total is read before the status check, so a non-1 status still
                        // updates it.
                        TOTAL_COUNTER = bean.getVideoNum();
                        if(bean.getStatus()==1){
                                                 List<VideoBean.DataBean> data = bean.getData();
                        // This running count is what load-more compares with TOTAL_COUNTER.
                        mCurrentCounter +=data.size();
                        mDataAdapter.addAll(data);
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        mDataAdapter.notifyDataSetChanged();
                        } else {
                            // On a non-1 status the loading indicator ends and no items are added.
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                        }
                    }
                });
    }

}
