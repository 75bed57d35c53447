/*
 * Shows the user's activity orders in a pull-to-refresh list filtered by five status tabs, and
 * runs the per-order actions of paying, refunding, reviewing, cancelling and deleting. initData
 * relies on the tab bar and list that initView looks up; it wires the tabs, the adapter and the
 * list listeners, then starts the first refresh. Each refresh or tab switch posts to the
 * order-list endpoint through activityOrder, whose callbacks fill DataAdapter. mRequestSeq is
 * shared between those calls and callbacks so that only the newest request's answer reaches the
 * list. DataAdapter binds each order row and, depending on its status string, routes button clicks
 * to the pay, comment or detail screens or to the refund, cancel and delete requests, each of
 * which reports the server's message as a toast.
 */
package com.ellalio.gongwan.mygw.fragment.indent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.CommentActivitv;
import com.ellalio.gongwan.mygw.activity.HdIndentDetailsActivity;
import com.ellalio.gongwan.mygw.activity.HuoDongPayActivity;
import com.ellalio.gongwan.mygw.base.BaseFragment;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.HuoDongBean;
import com.ellalio.gongwan.mygw.utils.DateUtils;
import com.ellalio.gongwan.mygw.utils.MaterialDialogUtils;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.ellalio.gongwan.mygw.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

/**
 *活动订单界面
 */

public class HuodongIndentFragment extends BaseFragment {

    private LRecyclerView mRecyclerView;
    private TabLayout tabLayout ;
    /**
     * Passed to every refreshComplete call as the page size that ends the pull-to-refresh state.
     */
    private static final int REQUEST_COUNT = 10;
    private static final int TOTAL_COUNTER = 10;
    /**
     * Static, so it is shared by every instance of this fragment; it is reset to 0 on each refresh
     * and is only read by the load-more listener.
     */
    private static int mCurrentCounter = 0;
    private DataAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private String TAG = "HuodongIndentFragment";
    /**
     * Status filter for the order list: "" asks for all orders without an oStatus parameter, while
     * "0" to "3" are sent as oStatus. The tab listener writes it and the refresh listener reads
     * it.
     */
    private String poStatus = "";
    /**
     * Sequence number of the latest order request; responses carrying an older number are dropped.
     */
    private int mRequestSeq = 0;

    /**
     * Inflates the order layout and keeps the tab bar and list, which initData dereferences
     * without null checks.
     */
    @Override
    public View initView() {
        view = View.inflate(activity, R.layout.frament_huodong, null);
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        mRecyclerView = (LRecyclerView) view.findViewById(R.id.list);
        return view;
    }


    @Override
    public void initData() {
        // tab之间显示分隔线
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        // The tab bar's first child is the strip holding the tab views, so its middle dividers are
        // drawn between neighbouring tabs.
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layout_divider_vertical));

        // Adding the first tab selects it and fires this listener. The listener removes itself and
        // installs the real one, so that automatic selection does not start a request; the first
        // load comes from the refresh at the end of this method.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 只注册一次切换监听
                tabLayout.removeOnTabSelectedListener(this);
                //tab选择监听
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Maps the tab label to poStatus: 全部 gives "", 待付款 "0", 待消费 "1", 待评价 "2",
                        // 退款 "3". A label outside this switch leaves poStatus as it was.
                        String tabText =tab.getText().toString();
                        switch (tabText){
                            case "全部":
                                poStatus = "";
                                break;
                            case "待付款":
                                poStatus = "0";
                                break;
                            case "待消费":
                                poStatus = "1";
                                break;
                            case "待评价":
                                poStatus = "2";
                                break;
                            case "退款":
                                poStatus = "3";
                                break;
                        }
                        mRecyclerView.setHeaderViewColor(R.color.gray, R.color.gray,R.color.bg_gray);
                        mRecyclerView.setFooterViewColor(R.color.gray, R.color.gray,R.color.bg_gray);
                        mRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
                        // activityOrder increments mRequestSeq, so if the number is unchanged
                        // after refresh(), the refresh listener did not issue a request for this
                        // tab.
                        int seq = mRequestSeq;
                        mRecyclerView.refresh();
                        // refresh() is ignored while a refresh is still running, so the new tab is requested here.
                        if (seq == mRequestSeq) {
                            // The old tab's rows are dropped before the new request; the request's
                            // callback later calls notifyDataSetChanged, whether data or an error
                            // arrives.
                            mDataAdapter.clear();
                            activityOrder(poStatus);
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        Log.i(TAG,"onTabUnselected-------"+tab.getText().toString());
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Tab order here decides the order on screen; only the first addTab fires the one-shot
        // listener above.
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("待付款"));
        tabLayout.addTab(tabLayout.newTab().setText("待消费"));
        tabLayout.addTab(tabLayout.newTab().setText("待评价"));
        tabLayout.addTab(tabLayout.newTab().setText("退款"));

        // The list adapter is wrapped so LRecyclerView can add its refresh header and load-more
        // footer around the rows.
        mDataAdapter = new DataAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        // A staggered grid with a single column lays rows out as a plain vertical list.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail screen with the order object passed as the "valueBean" extra;
                // the pay path below stores the same object with putSerializable.
                HuoDongBean.ValueBean valueBean = mDataAdapter.getDataList().get(position);
                Intent intent = new Intent(getActivity(), HdIndentDetailsActivity.class);
                intent.putExtra("valueBean",valueBean);
                startActivity(intent);
            }
        });
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each refresh starts from an empty list and reloads every order for the current
                // poStatus in a single request.
                mCurrentCounter = 0;
                mDataAdapter.clear();
                mDataAdapter.notifyDataSetChanged();
                activityOrder(poStatus);
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Both branches mark the list as having no more items, so reaching the end never
                // requests another page.
                if(mCurrentCounter <= 10){
                    mRecyclerView.setNoMore(true);
                }else{
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mRecyclerView.setHeaderViewColor(R.color.gray, R.color.gray,R.color.bg_gray);
        mRecyclerView.setFooterViewColor(R.color.gray, R.color.gray,R.color.bg_gray);
        mRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        // poStatus is still "" here, so the first load asks for all orders.
        mRecyclerView.refresh();
    }

    /**
     * 退款
     */
    private void tuiKuan(String oid){
        // Requests a refund for one order id, sending the stored uid and userToken. The result is
        // reported only as the server's msg toast, and the list is not reloaded afterwards.
        String url = "https://api.orders.example/index.php/Home/Activity/tuikuan";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("uid", SPUtils.getString(getActivity(),"uid",""))
                .addParams("token", SPUtils.getString(getActivity(),"userToken",""))
                .addParams("oid", oid)
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        setToast("退款失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A body that is not JSON, or lacks msg, is only printed and shows no
                        // toast.
                        try {
                            JSONObject object = new JSONObject(response);
                            setToast(object.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 活动订单列表
     */
    private void activityOrder(String poStatus){
        // Posts uid and token to the order-list endpoint; a non-empty status adds oStatus. The
        // parameter shadows the field, so the caller's value is what gets sent.
        String url = "https://api.orders.example/index.php/Home/User/activity_order";
        // Each call takes a new number; callbacks compare it with the field. If 待付款 takes 5 and
        // 待评价 then takes 6, the late answer for 5 is dropped.
        final int seq = ++mRequestSeq;
        // The two branches differ only in whether oStatus is sent; their callbacks are identical.
        if(poStatus.equals("")){
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("token",SPUtils.getString(getActivity(),"userToken",""))
                    .addParams("uid",SPUtils.getString(getActivity(),"uid",""))
                    .build()
                    .execute(new Callback<String>() {
                        @Override
                        public String parseNetworkResponse(Response response, int id) throws Exception {
                            return response.body().string();
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A stale failure must not end the refresh animation or toast over the
                            // newer request.
                            if (seq != mRequestSeq) return;
                            // Ends the header's refresh state even on failure, so the list doesn't
                            // stay in its loading state.
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                            mDataAdapter.notifyDataSetChanged();
                            setToast("网络不给力啊");
                        }


                        @Override
                        public void onResponse(String response, int id) {
                            if (seq != mRequestSeq) return;
                            Log.i("activityOrder",response);
                            // The body is mapped onto HuoDongBean; rows are appended to whatever
                            // the list holds, which the tab switch or refresh listener cleared
                            // beforehand.
                            HuoDongBean bean = new Gson().fromJson(response,HuoDongBean.class);
                            // Rows are added only when state is "1" and value holds at least one
                            // order. A state "1" answer with an empty list falls to the else
                            // branch and toasts msg.
                            if(bean.getState().equals("1")&&bean.getValue()!=null&&bean.getValue().size()>0){
                                mDataAdapter.addAll(bean.getValue());
                                mRecyclerView.refreshComplete(REQUEST_COUNT);
                                mDataAdapter.notifyDataSetChanged();
                            }else{
                                // The refresh is still completed here, so the header closes when
                                // there are no orders.
                                mRecyclerView.refreshComplete(REQUEST_COUNT);
                                mDataAdapter.notifyDataSetChanged();
                                setToast(bean.getMsg());
                            }
                        }
                    });
        }else{
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("token",SPUtils.getString(getActivity(),"userToken",""))
                    .addParams("uid",SPUtils.getString(getActivity(),"uid",""))
                    .addParams("oStatus",poStatus)
                    .build()
                    .execute(new Callback<String>() {
                        @Override
                        public String parseNetworkResponse(Response response, int id) throws Exception {
                            return response.body().string();
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Same stale check as the unfiltered branch.
                            if (seq != mRequestSeq) return;
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                            mDataAdapter.notifyDataSetChanged();
                            setToast("网络不给力啊");
                        }

                        @Override
                        public void onResponse(String response, int id) {

                            // Ignores answers that belong to an earlier tab or refresh.
                            if (seq != mRequestSeq) return;
                            Log.i("activityOrder",response);
                            HuoDongBean bean = new Gson().fromJson(response,HuoDongBean.class);
                            if(bean.getState().equals("1")&&bean.getValue()!=null&&bean.getValue().size()>0){
                                mDataAdapter.addAll(bean.getValue());
                                mRecyclerView.refreshComplete(REQUEST_COUNT);
                                mDataAdapter.notifyDataSetChanged();
                            }else{
                                mRecyclerView.refreshComplete(REQUEST_COUNT);
                                mDataAdapter.notifyDataSetChanged();
                                setToast(bean.getMsg());
                            }
                        }
                    });

        }

    }

    /**
     * 删除已经完成的订单
     */
    private void orderDel(String oid, final int postion) {
        // Deletes a finished order on the server. Only a state of "1" removes the row at the
        // position captured when it was bound; any other state keeps the row and only toasts msg.
        String url = "https://api.orders.example/index.php/Home/User/orderDel";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("uid", SPUtils.getString(getActivity(),"uid",""))
                .addParams("token", SPUtils.getString(getActivity(),"userToken",""))
                .addParams("oid", oid)
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, e.getMessage() + "onError");
                        setToast("删除失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            String state = object.getString("state");
                            String msg = object.getString("msg");
                            // The server's state string decides removal; msg is toasted in both
                            // cases.
                            if (state.equals("1")){
                                mDataAdapter.remove(postion);
                            }
                            setToast(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that cannot be parsed, or lacks state or msg, counts as a
                            // failed delete.
                            setToast("删除失败");
                        }
                        Log.i(TAG, response);
                    }
                });
    }


    /**
     * 取消未付款的订单
     */
    private void deleteIndent(String oid, final int postion) {
        Log.i(TAG, "deleteIndent");
        // Cancels an unpaid order through orderCancel and handles the answer like orderDel: state
        // "1" removes the bound row, and msg is toasted.
        String url = "https://api.orders.example/index.php/Home/User/orderCancel";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("uid", SPUtils.getString(getActivity(),"uid",""))
                .addParams("token", SPUtils.getString(getActivity(),"userToken",""))
                .addParams("oid", oid)
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, e.getMessage() + "onError");
                        setToast("删除失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            String state = object.getString("state");
                            String msg = object.getString("msg");
                            if (state.equals("1")){
                                mDataAdapter.remove(postion);
                            }
                            setToast(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            setToast("删除失败");
                        }
                        Log.i(TAG, response);
                    }
                });
    }


    /**
     * 设置数据源adapter
     */
    class DataAdapter extends ListBaseAdapter<HuoDongBean.ValueBean> {

        /**
         * Binds HuoDongBean.ValueBean orders to huodong_indent_item rows; the list it reads is the
         * one activityOrder fills through addAll.
         */
        public DataAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.huodong_indent_item;
        }


        /**
         * Fills one order row, then sets the action button and the delete button from the status
         * string. A later setOnClickListener replaces an earlier one, so the order of the steps
         * below decides which click handler a row ends up with.
         */
        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            TextView huodong_num = holder.getView(R.id.huodong_num); // 数量
            TextView indent_number = holder.getView(R.id.indent_number); // 订单号
            TextView indent_state = holder.getView(R.id.indent_state); // 订单状态
            ImageView indent_iv = holder.getView(R.id.indent_iv); // 活动图片
            TextView indent_name = holder.getView(R.id.indent_name); // 活动名称
            TextView indent_price = holder.getView(R.id.indent_price); // 单价
            TextView play_date = holder.getView(R.id.play_date); // 活动时间
            TextView play_number = holder.getView(R.id.play_number); // 玩法次数
            TextView payment = holder.getView(R.id.payment); // 实付款
            TextView initiator = holder.getView(R.id.initiator); // 发起人
            Button  indent_operation = holder.getView(R.id.indent_operation); // 订单操作
            Button  delete = holder.getView(R.id.delete); // 删除

            // Rows are recycled, so visibilities changed for an earlier order are reset before
            // this order's status adjusts them again.
            initiator.setVisibility(View.VISIBLE);
            play_date.setVisibility(View.VISIBLE);
            huodong_num.setVisibility(View.VISIBLE);
            play_number.setVisibility(View.GONE);
            indent_operation.setVisibility(View.VISIBLE);

            // mDataList is the adapter's backing list; position indexes it directly.
            final HuoDongBean.ValueBean valueBean = mDataList.get(position);
            indent_number.setText("订单号"+StringUtils.isNull(valueBean.getOrderSn()));
            // Status text: "0" 待付款, "1" 退款, "2" 待评价, "3" 处理中, "4" 已退款, "5" 已评价. A status outside
            // these leaves the text view unchanged.
            switch (StringUtils.isNull(valueBean.getOStatus())) {
                case "0": // 未付款订单 可以去支付 可以取消订单
                    indent_state.setText("待付款");
                    break;
                case "1": // 已支付订单 可以退款
                    indent_state.setText("退款");
                    break;
                case "2": // 已消费订单 去评价
                    indent_state.setText("待评价");
                    break;
                case "3": // 处理中
                    indent_state.setText("处理中");
                    break;
                case "4": // 已退款订单
                    indent_state.setText("已退款");
                    break;
                case "5": // 已评价 完成的订单
                    indent_state.setText("已评价");
                    break;
            }

            // The image path from the order is appended to the API host; the launcher icon shows
            // while loading and on failure.
            Glide.with(getActivity())
                    .load("http://api.orders.example/" + valueBean.getAImg())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(indent_iv);

            indent_name.setText(StringUtils.isNull(valueBean.getATitle()));
            indent_price.setText(StringUtils.isNull(valueBean.getPrice()));
            initiator.setText("发起人："+StringUtils.isNull(valueBean.getNickname()));
            payment.setText(StringUtils.isNull(valueBean.getORealTotal()));
            // The date line is written only when a begin time exists; DateUtils.timesTwo formats
            // it.
            if(valueBean.getBeginTime()!=null){
                play_date.setText("活动时间："+ DateUtils.timesTwo(valueBean.getBeginTime()));
            }
            // Default action by status: "0" opens payment, "1" requests a refund, "2" opens
            // commenting. For any other status this listener is replaced further down.
            indent_operation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (StringUtils.isNull(valueBean.getOStatus())) {
                        case "0": // 未付款订单 去支付
                            Intent intent = new Intent(getActivity(), HuoDongPayActivity.class);
                            Bundle bd = new Bundle();
                            bd.putSerializable("valueBean",valueBean);
                            intent.putExtras(bd);
                            startActivity(intent);
                            break;

                        case "1": // 已支付订单 可以退款
                            // A refund is requested unless aRefund is "0", which matches the
                            // branch below that hides the button when aRefund is "0".
                            if(!"0".equals(valueBean.getaRefund())){
                                tuiKuan(valueBean.getOId());//退款
                            }
                            break;
                        case "2": // 已消费订单 去评价
                            // The comment screen receives type 1 together with the activity id and
                            // the order id.
                            Intent comment = new Intent(getActivity(), CommentActivitv.class);
                            Bundle bdComment = new Bundle();
                            bdComment.putInt("type",1);
                            bdComment.putString("id",valueBean.getAid());
                            bdComment.putString("oid",valueBean.getOId());
                            comment.putExtras(bdComment);
                            startActivity(comment);
                            break;
                        // These cases do nothing here because the listener is swapped for the
                        // detail-screen opener below.
                        case "3": // 处理中
                            break;
                        case "4": // 已退款订单
                            break;
                        case "5": // 已评价 完成的订单
                            break;

                    }
                }
            });
            // Quantity is shown as an x followed by the order's count.
            huodong_num.setText("x"+StringUtils.isNull(valueBean.getONumber()));
            // Sets the action button's label and whether a delete button appears: only statuses
            // "0" and "5" show it, and each wires it to a different request.
            switch (StringUtils.isNull(valueBean.getOStatus())) {
                case "0": // 未付款订单 可以去支付 可以取消订单
                    indent_operation.setText("待付款"); // 修改状态
                    delete.setVisibility(View.VISIBLE);
                    delete.setText("删除订单");
                    // For unpaid orders the delete button cancels the order through deleteIndent
                    // after a confirmation dialog.
                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MaterialDialogUtils.baseDialog(
                                    getActivity(),
                                    "确定删除订单吗？",
                                    new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // position is the one captured when the row was bound
                                            // and is passed on for removal after the server
                                            // confirms.
                                            deleteIndent(valueBean.getOId(), position);
                                        }
                                    }, null);
                        }
                    });
                    break;

                case "1": // 已支付订单 可以退款
                    delete.setVisibility(View.GONE);
                    // When aRefund is null neither branch runs, so the action button keeps the
                    // visibility set at the start of binding.
                    if (valueBean.getaRefund() != null) {
                        if(valueBean.getaRefund().equals("0")){
                            indent_operation.setVisibility(View.GONE); // 修改状态
                        }else{
                            indent_operation.setVisibility(View.VISIBLE);
                            indent_operation.setText("退款");
                        }
                    }
                    break;
                case "2": // 已消费订单 去评价
                    indent_operation.setText("待评价"); // 修改状态
                    delete.setVisibility(View.GONE);
                    break;
                case "3": // 处理中
                    indent_operation.setText("处理中"); // 修改状态
                    delete.setVisibility(View.GONE);
                    break;
                case "4": // 已退款订单
                    indent_operation.setText("已退款"); // 修改状态
                    delete.setVisibility(View.GONE);
                    break;
                case "5": // 已评价 完成的订单 可以删除
                    // Reviewed orders are the other status that shows a delete button; this one
                    // calls orderDel instead of the cancel request.
                    indent_operation.setText("已评价"); // 修改状态
                    delete.setVisibility(View.VISIBLE);
                    delete.setText("删除订单");
                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MaterialDialogUtils.baseDialog(
                                    getActivity(),
                                    "确定删除订单吗？",
                                    new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            orderDel(valueBean.getOId(), position);
                                        }
                                    }, null);
                        }
                    });

                    break;

            }

            // For every status other than "0", "1" and "2", including unknown ones, the action
            // button opens the order details instead of the listener set above.
            if (!Arrays.asList("0", "1", "2").contains(StringUtils.isNull(valueBean.getOStatus()))) {
            indent_operation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), HdIndentDetailsActivity.class);
                    intent.putExtra("valueBean",valueBean);
                    startActivity(intent);
                }
            });
            }

            // Tapping the image always opens the order details, whatever the status.
            indent_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), HdIndentDetailsActivity.class);
                    intent.putExtra("valueBean",valueBean);
                    startActivity(intent);
                }
            });

        }
    }

}
