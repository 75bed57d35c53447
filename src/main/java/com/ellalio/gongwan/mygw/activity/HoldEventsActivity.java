/*
 * Lists the activities the signed-in user has launched in a pull-to-refresh, load-more list, one
 * page per request. A refresh resets the page number and counters and clears the adapter, then
 * requestData posts that page; the reply appends its rows and sets TOTAL_COUNTER, which decides
 * whether the next load-more asks for another page or shows the end of the list. Tapping a row
 * opens the participation screen for open or running activities, or the details screen for
 * finished ones. The counters, page number and adapter are state shared by the listeners and the
 * network callback.
 */
package com.ellalio.gongwan.mygw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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
import com.ellalio.gongwan.mygw.adapter.HEsAdapter;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.HoldEventsBean;
import com.ellalio.gongwan.mygw.bean.LoginBean;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.ellalio.gongwan.mygw.utils.StringUtils;
import com.ellalio.gongwan.mygw.view.MyImageView;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HoldEventsActivity extends BaseActivity {

    @Bind(R.id.imgbtn_back) ImageButton imgbtnBack;
    @Bind(R.id.txt_title) TextView txtTitle;
    @Bind(R.id.recV_hold_events) RecyclerView recVHoldEvents;
    private String TAG = "HoldEventsActivity";
    private LRecyclerView mRecyclerView = null; private DataAdapter mDataAdapter = null; private
            LRecyclerViewAdapter mLRecyclerViewAdapter = null; private HEsAdapter hEsAdapter;
            private List<Integer> mDatas;
            /**
             * These counters are static, so they are shared by every instance. The reply gives no
             * total, so TOTAL_COUNTER stays one past mCurrentCounter while pages come back with rows,
             * and onLoadMore reports that there is no more data after an empty page.
             */
            private static int TOTAL_COUNTER = 0;
            /**
             * REQUEST_COUNT is handed to refreshComplete as the page size on every reply, success
             * or error.
             */
            private static int REQUEST_COUNT = 30;
            private static int mCurrentCounter = 0;
            /**
             * number is the "p" page parameter: 1 on a refresh, one more for each page loaded more.
             */
            private boolean isRefresh = false; private int number = 1;

    @Override public void onCreate(Bundle savedInstanceState) {

       super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hold_events);
        // bind must run after setContentView, since it looks the annotated views up in the
        // inflated layout; before it imgbtnBack and txtTitle are null.
        ButterKnife.bind(this);

        imgbtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txtTitle.setText("发起的活动");
        mRecyclerView = (LRecyclerView) findViewById(R.id.list);
        mDataAdapter = new DataAdapter(this);
        // LRecyclerViewAdapter wraps DataAdapter to add the header and footer, while rows are
        // still added to and read from mDataAdapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // A single span in vertical orientation makes the staggered grid one column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
       mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
           public void onRefresh() {
               // Resetting the counters and the page before clearing and requesting makes the
               // reply count from zero and fetch page 1.
               mCurrentCounter = 0;
               number = 1;

              mDataAdapter.clear(); requestData();
                    }
                    }); mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
                   public void onLoadMore() {
                   // Example: a first page of 30 rows sets mCurrentCounter to 30 and TOTAL_COUNTER
                   // to 31, so load-more asks for page 2; if page 2 comes back empty,
                   // TOTAL_COUNTER becomes 30 and the next load-more shows no more.
                   if (mCurrentCounter >= TOTAL_COUNTER) {
                           mRecyclerView.setNoMore(true);
                    } else {
                       number++;
                       requestData();
                   }
                        } }); mRecyclerView.setHeaderViewColor(R.color.gray, R.color.gray, R
                        .color.bg_gray); mRecyclerView.setFooterViewColor(R.color
                        .gray, R.color.gray, R.color.bg_gray); mRecyclerView.setFooterViewHint("拼命加载中",
                        "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

                // refresh shows the header and calls the refresh listener, so the first load goes
                // through the same reset path as a pull.
                mRecyclerView.refresh();

                mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The row is chosen by its status text: the two open states pass the
                        // activity's fields to the participation screen, the finished state passes
                        // only its id to the details screen, and any other status leaves the tap
                        // without effect.
                        HoldEventsBean.ValueBean valueBean = mDataAdapter.getDataList().get(position);
                        if (valueBean.getaStatus().equals("报名中") || valueBean.getaStatus().equals("进行中")) {
                            Intent intent = new Intent(HoldEventsActivity.this, ParticipationActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("aid", valueBean.getAid());
                            bundle.putString("place", valueBean.getPlace());
                            bundle.putString("price", valueBean.getPrice());
                            bundle.putString("aimg", valueBean.getAImg());
                            bundle.putString("title", valueBean.getATitle());
                            bundle.putString("beginTime", valueBean.getBeginTime());
                            bundle.putString("pid",valueBean.getPid());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }else if (valueBean.getaStatus().equals("已结束")){
                            Intent intent = new Intent(HoldEventsActivity.this, EventDetailsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("aid",valueBean.getAid());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                });

            }

    /**
     * Takes the uid from the LoginBean JSON stored under "user" and posts it with the token and
     * the page number "p". Both callbacks end the loading indicator before anything else.
     */
    private void requestData() { LoginBean loginBean = new Gson().fromJson(SPUtils.getString(getApplication(), "user", "1"), LoginBean.class); String url = "https://api.example/index.php/Home/User/launch_activity";
                OkHttpUtils.post().url(url) .addParams("token", SPUtils.getString(getApplication(), "userToken", "")) .addParams("uid", loginBean.getArr().getUid()) .addParams("p", number + "") .build() .execute(new Callback<String>() {
        @Override public String parseNetworkResponse(Response response, int id) throws Exception { return response .body().string(); }

        // Stepping number back undoes the increment made in onLoadMore, so the next load-more asks
        // for the same page again; on a refresh number is already 1 and stays there.
        @Override public void onError(Call call, Exception e, int id) { Log.d(TAG, "onError" + e .getMessage()); mRecyclerView.refreshComplete(REQUEST_COUNT); if (number > 1) number--; setToast("网络不给力啊"); }

                    @Override
                     public void onResponse(String response, int id) {
                    Log.i(TAG, "response" + response);
                    mRecyclerView.refreshComplete(REQUEST_COUNT);
            // A null state throws. The refresh is completed before the state and the list are
            // checked, so an empty list or any other state still ends the loading state.
            HoldEventsBean bean = new Gson().fromJson(response, HoldEventsBean.class); if (bean.getState() .equals
                    ("1")) { if (bean.getValue() != null && bean.getValue()
                    .size() > 0){ TOTAL_COUNTER = mCurrentCounter + bean.getValue().size() + 1;
                    // Rows are appended, so each page adds to those already shown; only a refresh
                    // clears them.
                    mCurrentCounter += bean.getValue().size(); mDataAdapter.addAll(bean.getValue()); mDataAdapter
                            .notifyDataSetChanged();
            } else { TOTAL_COUNTER = mCurrentCounter; }
                        }else { if (number > 1) number--; setToast(bean.getMsg()); } } }); }

                    /**
                     * Binds each activity row from mDataList, which addAll in requestData fills:
                     * it sets a 0.6 ratio on the image view, then the status and title text, then
                     * loads the image from the fixed host plus the relative path.
                     */
                    private class DataAdapter extends ListBaseAdapter<HoldEventsBean.ValueBean>{



        public DataAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.hold_events_activity_item;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {

            HoldEventsBean.ValueBean valueBean = mDataList.get(position);
            MyImageView events_iv = holder.getView(R.id.events_iv);
            TextView events_title = holder.getView(R.id.events_title);
            TextView events_state = holder.getView(R.id.events_state);
            events_iv.setRatio(0.6f);
            events_state.setText(StringUtils.isNull(valueBean.getaStatus()));
            events_title.setText(StringUtils.isNull(valueBean.getATitle()));
            Picasso.with(HoldEventsActivity.this)
                    .load("http://api.example/"+valueBean.getAImg())
                    .into(events_iv);
        }
    }


}
