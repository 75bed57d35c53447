/*
 * Shows the signed-in user's ticket orders in a pull-to-refresh list, filtered by five tabs.
 * Selecting a tab maps its label to a status code kept in poStatus. A refresh then clears the
 * adapter and calls placeOrder; when a refresh is already running, the tab listener makes that
 * call directly. placeOrder posts the token, uid and status and appends the parsed TicketsBean
 * values. mRequestSeq ties each reply to its request, so only the newest one touches the list,
 * while DataAdapter binds each order row and sends its action button, by the row's own status, to
 * the payment or comment screen.
 */
package com.ellalio.gongwan.mygw.fragment.indent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.CommentActivitv;
import com.ellalio.gongwan.mygw.activity.IndentDetailsActivity;
import com.ellalio.gongwan.mygw.activity.TicketPayActivity;
import com.ellalio.gongwan.mygw.base.BaseFragment;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.TicketsBean;
import com.ellalio.gongwan.mygw.utils.DateUtils;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * initData uses the tabLayout and mRecyclerView found in initView, so it must run after initView.
 */
public class TicketsIndentFragment extends BaseFragment {

    /**
     * Passed as the page size to every refreshComplete call and compared with mCurrentCounter in
     * the load-more listener.
     */
    private static final int TOTAL_COUNTER = 10;
    private static final int   REQUEST_COUNT = 10;
    /**
     * Static, so the count is shared by every instance of this fragment; only the refresh listener
     * writes it, resetting it to 0.
     */
    private static int mCurrentCounter = 0;

    private TabLayout   tabLayout;
    private LRecyclerView  mRecyclerView = null;
    private DataAdapter           mDataAdapter         = null;
    private LRecyclerViewAdapter  mLRecyclerViewAdapter = null;
    /**
     * Status filter of the selected tab: empty for all orders, otherwise "0" to "3". Both
     * placeOrder and the row binding read it, so it must be set before a request is made.
     */
    private String poStatus="";
    /**
     * Sequence number of the latest order request; responses carrying an older number are dropped.
     */
    private int mRequestSeq = 0;
    @Override
    public View initView() {
        view=View.inflate(activity, R.layout.frament_tickets,null);
        tabLayout=(TabLayout)view.findViewById(R.id.tab_layout);
        mRecyclerView = (LRecyclerView) view.findViewById(R.id.list);

        return view;  //必须有
    }

    @Override
    public void initData() {
        // The first child of a TabLayout is the strip that holds the tab views; a middle divider
        // draws a vertical line only between neighbouring tabs.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layout_divider_vertical));


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i(TAG, "tabLayouttab-------" + tab.getText().toString());
                // A label not listed here leaves poStatus unchanged, so the previous filter is
                // requested again.
                switch (tab.getText().toString()){
                    case "全部":
                        poStatus="";
                        break;
                    case "待付款":
                        poStatus="0";
                        break;
                    case "待消费":
                        poStatus="1";
                        break;
                    case "待评价":
                        poStatus="2";
                        break;
                    case "退款":
                        poStatus="3";
                        break;
                }
                mRecyclerView.setHeaderViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
                mRecyclerView.setFooterViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
                mRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
                // Snapshot of the sequence: if refresh() starts a new load, onRefresh calls
                // placeOrder, which bumps mRequestSeq, and the check below sees the change and
                // skips the second request.
                int seq = mRequestSeq;
                mRecyclerView.refresh();
                // refresh() is ignored while a refresh is still running, so the new tab is requested here.
                if (seq == mRequestSeq && mDataAdapter != null) {
                    mDataAdapter.clear();
                    placeOrder(poStatus);
                }

            }


            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }


            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // TabLayout selects the first tab added, so this call fires onTabSelected for "全部" before
        // mDataAdapter exists; the null check there skips the direct request, and the refresh near
        // the end of initData does the first load.
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("待付款"));
        tabLayout.addTab(tabLayout.newTab().setText("待消费"));
        tabLayout.addTab(tabLayout.newTab().setText("待评价"));
        tabLayout.addTab(tabLayout.newTab().setText("退款"));
        mDataAdapter = new DataAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // A single span makes the staggered grid lay rows out as a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each refresh replaces the list: the adapter is emptied before the request, so
                // the reply's rows are not appended to those of the previous status.
                mCurrentCounter = 0;
                mDataAdapter.clear();
              placeOrder(poStatus);
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Both branches mark the footer as having no more data, so the list is only ever
                // filled by the single request made on refresh.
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
        mRecyclerView.refresh();

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the adapter's data list directly; the bean goes to the
                // details screen as an intent extra under "valueBean".
                TicketsBean.ValueBean valueBean = mDataAdapter.getDataList().get(position);
                Intent intent=new Intent(getActivity(), IndentDetailsActivity.class);
                intent.putExtra("valueBean",valueBean);
                startActivity(intent);
            }
        });
    }


    /**
     * Posts the stored token and uid with the given status and fills the list from the reply. The
     * parameter shadows the field, so the status at call time is what gets sent, even if the tab
     * changes before the reply.
     */
    private void placeOrder(String poStatus){
       final String url= "https://api.tickets.example/index.php/Home/User/place_order";
       // Each call takes a new number, and the callbacks compare their captured copy with the
       // field. Example: switching to 待付款 sends seq 1, then 待评价 sends seq 2; if reply 1 arrives
       // last, 1 != 2 and it is dropped.
       final int seq = ++mRequestSeq;
      // Both branches send the same parameters, so "全部" posts an empty poStatus; only the extra
      // log line in the second branch differs.
      if (poStatus.equals("")){
          OkHttpUtils.post()
                  .url(url)
                  .addParams("token", SPUtils.getString(getActivity(),"userToken",""))
                  .addParams("uid",SPUtils.getString(getActivity(),"uid",""))
                  .addParams("poStatus",poStatus)
                  .build()
                  .execute(new Callback<String>() {
                      @Override
                      public String parseNetworkResponse(Response response, int id) throws Exception {

                          // Reads the whole body as text; the Gson parsing happens in onResponse.
                          return response.body().string();

                      }


                      @Override
                      public void onError(Call call, Exception e, int id) {
                          if (seq != mRequestSeq) return;
                          // refreshComplete ends the header's loading state so the user can pull
                          // again, even though no rows were added.
                          mRecyclerView.refreshComplete(TOTAL_COUNTER);
                          mDataAdapter.notifyDataSetChanged();
                          setToast("网络不给力啊，点击再试一次吧");
                      }


                      @Override
                      public void onResponse(String response, int id) {
                          if (seq != mRequestSeq) return;
                          Log.i("placeOrder",response);
                          TicketsBean bean=new Gson().fromJson(response,TicketsBean.class);
                          // Rows are only added when state is "1" and value is present; any other
                          // reply leaves the list as the earlier clear left it and shows the
                          // server's msg as a toast.
                          if (bean.getState().equals("1") && bean.getValue()!=null ){
                              Log.i("bean",bean.getValue().size()+"AA");
                              mDataAdapter.addAll(bean.getValue());
                              mRecyclerView.refreshComplete(TOTAL_COUNTER);
                              mDataAdapter.notifyDataSetChanged();
                          }else {
                              mRecyclerView.refreshComplete(TOTAL_COUNTER);
                              mDataAdapter.notifyDataSetChanged();
                              setToast(bean.getMsg());
                          }
                      }
                  });
      }else {
          // Logs the stored uid before posting a filtered request.
          Log.i("placeOrder","A"+SPUtils.getString(getActivity(),"uid",""));
          OkHttpUtils.post()
                  .url(url)
                  .addParams("token", SPUtils.getString(getActivity(),"userToken",""))
                  .addParams("uid",SPUtils.getString(getActivity(),"uid",""))
                  .addParams("poStatus",poStatus)
                  .build()
                  .execute(new Callback<String>() {
                      @Override
                      public String parseNetworkResponse(Response response, int id) throws Exception {

                          return response.body().string();

                      }


                      @Override
                      public void onError(Call call, Exception e, int id) {
                          if (seq != mRequestSeq) return;
                          mRecyclerView.refreshComplete(TOTAL_COUNTER);
                          mDataAdapter.notifyDataSetChanged();
                          setToast("网络不给力啊，点击再试一次吧");
                      }


                      @Override
                      public void onResponse(String response, int id) {
                          if (seq != mRequestSeq) return;
                          Log.i("placeOrder",response);
                          TicketsBean bean=new Gson().fromJson(response,TicketsBean.class);
                          if (bean.getState().equals("1") && bean.getValue()!=null ){
                              Log.i("bean",bean.getValue().size()+"AA");
                              mDataAdapter.addAll(bean.getValue());
                              mRecyclerView.refreshComplete(TOTAL_COUNTER);
                              mDataAdapter.notifyDataSetChanged();
                          }else {
                              mRecyclerView.refreshComplete(TOTAL_COUNTER);
                              mDataAdapter.notifyDataSetChanged();
                              setToast(bean.getMsg());
                          }
                      }
                  });
      }
    }

    /**
     * Binds TicketsBean.ValueBean rows into huodong_indent_item views; rows arrive through addAll
     * in placeOrder and are removed by clear.
     */
    class DataAdapter extends ListBaseAdapter<TicketsBean.ValueBean> {

        public DataAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.huodong_indent_item;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // Views that the click listener below reads are final so the anonymous listener can
            // capture them.
            final TextView indent_number=(TextView)holder.getView(R.id.indent_number);
            TextView indent_state=(TextView)holder.getView(R.id.indent_state);
          final ImageView indent_iv=(ImageView)holder.getView(R.id.indent_iv);
            TextView indent_name=(TextView)holder.getView(R.id.indent_name);
            TextView indent_price=(TextView)holder.getView(R.id.indent_price);
            TextView play_date=(TextView)holder.getView(R.id.play_date);
            TextView play_number=(TextView)holder.getView(R.id.play_number);
            TextView payment=(TextView)holder.getView(R.id.payment);
            TextView initiator=(TextView)holder.getView(R.id.initiator);
            final Button indent_operation=(Button)holder.getView(R.id.indent_operation);

            final TicketsBean.ValueBean valueBean = mDataList.get(position);//动态数据
            indent_number.setText("订单号:"+valueBean.getPoOrderNum());
            indent_name.setText(valueBean.getPName());
            indent_price.setText("¥ " +valueBean.getPPrice());
            play_date.setText("游玩日期："+ DateUtils.timesTwo(valueBean.getPoPlayDate()));
            play_number.setText("*"+valueBean.getPoNumber());
            // The bean's image path is appended to the fixed host; Picasso loads it asynchronously
            // into this holder's ImageView.
            Picasso.with(getActivity()).load( "http://api.tickets.example/"+ valueBean.getPImg())
                            .into(  indent_iv);
            payment.setText(valueBean.getPoRealTotal());
            // Visibility is reset on every bind because holders are recycled; on the 待消费 tab, both
            // the label and the button stay hidden for every row.
            if (poStatus.equals("1")){
                indent_state.setVisibility(View.GONE);
                indent_operation.setVisibility(View.GONE);
            }else {
                indent_state.setVisibility(View.VISIBLE);
                indent_operation.setVisibility(View.VISIBLE);
            }
            // The row's own status then refines the view. Example: a status "1" row on the 全部 tab
            // shows the label 待消费 but hides its button; a status "3" row hides the label and keeps
            // the button.
            switch (valueBean.getPoStatus()){
                case "0":
                    indent_state.setText("待付款");
                    indent_operation.setText("去付款");
                    break;
                case "1":
                    indent_state.setText("待消费");
                    indent_operation.setText("退款");
                    indent_operation.setVisibility(View.GONE);
                    break;
                case "2":
                    indent_state.setText("待评价");
                    indent_operation.setText("去评价");
                    break;
                case "3":
                    indent_state.setText("退款");
                    indent_state.setVisibility(View.GONE);
                    break;
            }
            // The listener is replaced on each bind and uses this position's final valueBean, so a
            // recycled button always acts on the row it currently shows.
            indent_operation.setOnClickListener(new View.OnClickListener()  {
                @Override
                public void onClick(View v) {
                    switch (valueBean.getPoStatus()){
                        case "0":
                            // The payment screen receives the whole bean as a Serializable extra
                            // under "valueBean".
                            Intent intent=new Intent(getActivity(),TicketPayActivity.class);
                            Bundle bundle=new Bundle();
                            bundle.putSerializable("valueBean",valueBean);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                        // Rows with status "1" or "3" do nothing when the button is pressed.
                        case "1":
                            break;
                        case "2":
                            // The comment screen gets type 2 and the product id from getPid, not
                            // the order number.
                            Intent intent1=new Intent(getActivity(),CommentActivitv.class);
                            Bundle bundle1=new Bundle();
                            bundle1.putInt("type",2);
                            bundle1.putString("id",valueBean.getPid());
                            intent1.putExtras(bundle1);
                            startActivity(intent1);
                            break;
                        case "3":
                            break;
                    }
                }
            });

        }
    }
}
