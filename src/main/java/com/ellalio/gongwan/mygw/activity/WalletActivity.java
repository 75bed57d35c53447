/*
 * Shows the user's wallet: a balance that is fetched once on creation, and a pull-to-refresh list
 * of transactions that switches between income and spending by tab. onCreate binds the views,
 * wires the buttons and builds the two tabs. It then sets up the list, whose first refresh loads
 * whichever tab is selected at that moment, while yuE fills in the balance separately. moneyIncome
 * and moneyPay post the stored uid and userToken to their own endpoints and parse the reply into
 * MoneyPayBean with Gson. On success they replace the contents of DataAdapter. The tab listener
 * and the refresh listener both call these same two loaders.
 */
package com.ellalio.gongwan.mygw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.MoneyPayBean;
import com.ellalio.gongwan.mygw.utils.DateUtils;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.ellalio.gongwan.mygw.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletActivity extends BaseActivity implements View.OnClickListener{
    private TextView txt_title;
    private ImageButton imgbtn_back;
    private Button recharge, extract;
    private TextView balance;
    private TabLayout tabLayout;
    private LRecyclerView mRecyclerView;
    private String TAG = "WalletActivity";
    /**
     * TOTAL_COUNTER and mCurrentCounter are read only by the load-more listener. mCurrentCounter
     * is static, so its value is shared by every instance of this activity, and each refresh
     * resets it to 0.
     */
    private static final int TOTAL_COUNTER = 10;
    private static int mCurrentCounter = 0;
    /**
     * Passed as the page size to each refreshComplete call that ends a list load.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Holds the transaction rows. mLRecyclerViewAdapter wraps it, and that wrapper is what the
     * list view actually receives.
     */
    private DataAdapter mDataAdapter = null;
    /**
     * 加载更多的Adapter
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private int SR = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        initView();
        initClick();
        initTabLayout();
        initList();
        yuE();
    }

    /**
     * Connects the adapter chain to the list, lays the list out as a single vertical column and
     * registers the refresh and load-more listeners. The closing refresh() call starts the first
     * load through the refresh listener.
     */
    private void initList() {
        mDataAdapter = new DataAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        //设置对齐方式和列的数量
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        //瀑布流列表设置Item加载顺序
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        mRecyclerView.setLayoutManager(layoutManager);



        //设置下拉刷新监听
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Tab 1 is the spending tab, the second one added. Any other position, including
                // the initial tab 0, loads income.
                if (tabLayout.getSelectedTabPosition() == 1) {
                    moneyPay();
                } else {
                    moneyIncome();
                }
                // The loaders only start an asynchronous request here, so clearing right after
                // still empties the list before the reply arrives. The success path clears the
                // list again before adding rows.
                mCurrentCounter = 0;
                mDataAdapter.clear();
            }
        });

        //设置上拉加载更多监听
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // No page request is made from here: both branches set the no-more state, so
                // pulling up only shows the end-of-list hint.
                if (mCurrentCounter <= TOTAL_COUNTER) {
                    mRecyclerView.setNoMore(true);
                } else {
                    //显示加载到底的提示
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mRecyclerView.setHeaderViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        mRecyclerView.setFooterViewColor(R.color.gray, R.color.gray, R.color.bg_gray);


        // Footer texts for the loading, no-more and network-error states, in that order.
        mRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        mRecyclerView.refresh();
    }

    private void initClick() {
        imgbtn_back.setOnClickListener(this);
        recharge.setOnClickListener(this);
        extract.setOnClickListener(this);

    }

    private void initView() {
        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_title.setText("钱包");
        imgbtn_back = (ImageButton) findViewById(R.id.imgbtn_back);
        recharge = (Button) findViewById(R.id.recharge);
        extract = (Button) findViewById(R.id.extract);
        balance = (TextView) findViewById(R.id.balance);
        mRecyclerView = (LRecyclerView) findViewById(R.id.list);
    }

    /**
     * Child 0 of a TabLayout is the strip that holds the tab views, so setting dividers on it
     * draws the drawable between the two tabs. The first tab added becomes selected, which is why
     * the initial refresh loads income.
     */
    private void initTabLayout(){
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.layout_divider_vertical));
        tabLayout.addTab(tabLayout.newTab().setText("收入"));
        tabLayout.addTab(tabLayout.newTab().setText("支出"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are told apart by their label rather than their position: 收入 loads income
                // and anything else loads spending. Reselecting the current tab reloads nothing,
                // because onTabReselected is empty.
                if (tab.getText().equals("收入")){
                    moneyIncome();
                }else {
                    moneyPay();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back closes the wallet. Recharge and extract each open their own screen without passing
        // any data.
        switch (v.getId()){
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.recharge:
                Intent rechargeIntent = new Intent(this, RechargeActivity.class);
                startActivity(rechargeIntent);
                break;
            case R.id.extract:
                Intent extractIntent = new Intent(this, DepositApplyActivity.class);
                startActivity(extractIntent);
                break;
        }
    }


    /**
     * 支出数据
     */
    private void moneyPay(){
        // Posts the uid and userToken read from SPUtils, which default to empty strings when
        // nothing is stored. The body is read as a string for onResponse.
        String url = "https://api.example/index.php/Home/Money/moneyPay";
        OkHttpUtils.post()
                .url(url)
                .addParams("uid", SPUtils.getString(this, "uid", ""))
                .addParams("token", SPUtils.getString(this, "userToken", ""))
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request empties the list and ends the refresh, so the header
                        // does not stay in its loading state.
                        mDataAdapter.clear();
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        mDataAdapter.notifyDataSetChanged();
                        setToast("网络不给力啊，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // State 1 replaces the list with the returned entries, and a null or empty
                        // value leaves it cleared. Any other state keeps the current rows. The
                        // server message is toasted in both cases.
                        MoneyPayBean moneyPay = new Gson().fromJson(response, MoneyPayBean.class);
                        if (moneyPay.getState()==1){
                            mDataAdapter.clear();
                            if (moneyPay.getValue()!=null&&moneyPay.getValue().size()>0){
                                mDataAdapter.addAll(moneyPay.getValue());
                            }
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                            mDataAdapter.notifyDataSetChanged();
                            setToast(moneyPay.getMsg());
                        }else {
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                            mDataAdapter.notifyDataSetChanged();
                            setToast(moneyPay.getMsg());
                        }
                    }
                });
    }


    /**
     * 收入数据
     */
    private void moneyIncome(){
        // Sends the same request to the income endpoint and handles it like moneyPay. The reply is
        // parsed into the same MoneyPayBean type.
        String URL = "https://api.example/index.php/Home/Money/moneyIncome";
        OkHttpUtils.post()
                .url(URL)
                .addParams("uid", SPUtils.getString(this, "uid", ""))
                .addParams("token", SPUtils.getString(this, "userToken", ""))
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDataAdapter.clear();
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        mDataAdapter.notifyDataSetChanged();
                        setToast("网络不给力啊，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, response);
                        MoneyPayBean moneyIncome = new Gson().fromJson(response, MoneyPayBean.class);
                        if (moneyIncome.getState()==1){
                            mDataAdapter.clear();
                            if (moneyIncome.getValue()!=null&& moneyIncome.getValue().size()>0){
                                mDataAdapter.addAll(moneyIncome.getValue());
                                mRecyclerView.refreshComplete(REQUEST_COUNT);
                                mDataAdapter.notifyDataSetChanged();
                            }
                            setToast(moneyIncome.getMsg());
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                            mDataAdapter.notifyDataSetChanged();
                        }else {
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                            mDataAdapter.notifyDataSetChanged();
                            setToast(moneyIncome.getMsg());
                        }
                    }
                });
    }

    /**
     * 余额
     */
    private void yuE(){
        // On state 1 the money field is shown after a yuan sign; otherwise the server's msg is
        // toasted. A reply that is not JSON, or lacks a key that is read, only prints a stack
        // trace and leaves the balance text unchanged.
        String url = "https://api.example/index.php/Home/Money/yue";
        OkHttpUtils.post()
                .url(url)
                .addParams("uid", SPUtils.getString(this, "uid", ""))
                .addParams("token", SPUtils.getString(this, "userToken", ""))
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        setToast("网络不给力啊，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int state = jsonObject.getInt("state");
                            if (state==1){
                                String money = jsonObject.getString("money");
                                balance.setText("¥ "+money);
                            }else {
                                String msg = jsonObject.getString("msg");
                                setToast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Binds each entry of the inherited mDataList to an activity_wallet_item row: the amount from
     * getHow, the type, and the add time formatted by DateUtils.timesTwo. Each value passes
     * through StringUtils.isNull before it is displayed.
     */
    class DataAdapter extends ListBaseAdapter<MoneyPayBean.ValueBean> {

        public DataAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_wallet_item;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            TextView money = holder.getView(R.id.money);
            TextView type = holder.getView(R.id.type);
            TextView time = holder.getView(R.id.time);
            money.setText(StringUtils.isNull(mDataList.get(position).getHow()));
            type.setText(StringUtils.isNull(mDataList.get(position).getType()));
            time.setText(StringUtils.isNull(DateUtils.timesTwo(mDataList.get(position).getAddTime())));
        }
    }
}
