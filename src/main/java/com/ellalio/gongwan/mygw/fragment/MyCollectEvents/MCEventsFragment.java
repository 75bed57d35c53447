/*
 * Lists the logged-in user's collected activities in one column and lets each one be removed.
 * Pull-to-refresh clears the adapter, and requestData fetches the whole collection in a single
 * request using the stored uid and token; load-more never fetches. When the server returns no
 * items, one blank placeholder is added and the static erro flag switches DataAdapter to the empty
 * layout. Cancelling a row calls del, which removes it from the adapter only after the server
 * confirms.
 */
package com.ellalio.gongwan.mygw.fragment.MyCollectEvents;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.adapter.MCEventsAdapter;
import com.ellalio.gongwan.mygw.base.BaseFragment;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.LoginBean;
import com.ellalio.gongwan.mygw.bean.MCEcentsBean;
import com.ellalio.gongwan.mygw.calback.MCEventsCallback;
import com.ellalio.gongwan.mygw.calback.XgPwdCallback;
import com.ellalio.gongwan.mygw.utils.DateUtils;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.ellalio.gongwan.mygw.utils.StringUtils;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MCEventsFragment extends BaseFragment {
    private LRecyclerView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private boolean isRefresh = false;
    private List<Integer> mDatas;
    private MCEventsAdapter mcEventsAdapter;


    @Override
    public View initView() {
        view = View.inflate(activity, R.layout.fragment_mcevents, null);
        return view;
    }

    @Override
    public void initData() {
        initRecyclerView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    private static final int TOTAL_COUNTER = 10;
    /**
     * Page size handed to refreshComplete whenever a request finishes.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * mCurrentCounter and erro are static, so they are shared by every instance of this fragment
     * and keep their values when the view is recreated.
     */
    private static int mCurrentCounter = 0;
    private static int erro = 0;

    private void initRecyclerView() {
        // The list is found directly on the inflated view rather than through ButterKnife.
        mRecyclerView= (LRecyclerView) view.findViewById(R.id.list);
        mDataAdapter = new DataAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // A single span makes the staggered grid one vertical column.
        StaggeredGridLayoutManager layoutManager=new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts from an empty adapter; requestData then adds either the full list
                // or the placeholder row.
                mCurrentCounter =0;
                mDataAdapter.clear();
                requestData();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.i(TAG, "22222222222222" );
                // Both branches mark the list as having no more items, so reaching the end never
                // issues a request.
                if(mCurrentCounter<=10) {
                    mRecyclerView.setNoMore(true);
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mRecyclerView.setHeaderViewColor(R.color.gray, R.color.gray, R.color.bg_gray) ;
        mRecyclerView.setFooterViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        mRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        mRecyclerView.refresh();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void del(final String caid, final int position) {
        // uid comes from the login JSON stored under "user", and token from "userToken"; both are
        // read each time the call is made.
        LoginBean loginBean = new Gson().fromJson(SPUtils.getString(getActivity(), "user", "1"), LoginBean.class);
        String url="https://api.example/index.php/Home/User/del_activity";
        OkHttpUtils.post().url(url)
                .addParams("token", SPUtils.getString(activity,"userToken", ""))
                .addParams("uid",loginBean.getArr().getUid())
                .addParams("caid",caid)
                .build().execute(new XgPwdCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i(TAG, "onError"+e.getLocalizedMessage()+e.toString());
                setToast("网络不给力啊，请稍后再试");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i(TAG, response+"response");
                String date = "", msg="";
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    date = jsonObject.getString("state");
                    msg = jsonObject.getString("msg");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // state "1" means the server removed the entry. The code scans for the first
                // adapter item with the same caid and deletes it, then shows msg in either case.
                // If the reply is not valid JSON, date stays empty and only the toast is shown.
                if("1".equals(date)){
                    for (int i = 0; i < mDataAdapter.getDataList().size(); i++) {
                        if (caid.equals(mDataAdapter.getDataList().get(i).getCaid())) {
                            mDataAdapter.remove(i);
                            break;
                        }
                    }
                    mDataAdapter.notifyDataSetChanged();
                    setToast(msg);
                }else{
                    setToast(msg);
                }
            }
        });
    }

    private void requestData() {
        // The uid and token come from the same stored values as in del. The request has no page
        // parameter, so one reply holds the whole collection.
        LoginBean loginBean = new Gson().fromJson(SPUtils.getString(getActivity(), "user", "1"), LoginBean.class);
        String url="https://api.example/index.php/Home/User/collect_activity";
        OkHttpUtils.post().url(url)
                .addParams("token", (String) SPUtils.get(activity,"userToken", ""))
                .addParams("uid",loginBean.getArr().getUid())
                .build().execute(new MCEventsCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i(TAG, "onError"+e.getLocalizedMessage()+e.toString());
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                setToast("网络不给力啊，请稍后再试");
            }

            @Override
            public void onResponse(MCEcentsBean response, int id) {
                // Every branch ends with refreshComplete, so the refresh indicator is always
                // stopped whatever the server returns.
                if(response.getState().equals("1")) {
                    if(response.getValue()!=null && response.getValue().size()>0){
                        // Real data turns placeholder mode off before the items are added, so
                        // getLayoutId picks the normal row layout.
                        erro = 0;
                        mDataAdapter.addAll(response.getValue());
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                    }else {
                        // placeholder item shown with the empty-list layout
                        List<MCEcentsBean.ValueBean> list = new ArrayList<>();
                        MCEcentsBean.ValueBean value = new MCEcentsBean.ValueBean();
                        list.add(value);
                        mDataAdapter.addAll(list);
                        // Setting erro to 1 with the single blank ValueBean makes DataAdapter
                        // inflate list_erro_item and skip binding for that row.
                        erro = 1;
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                    }


                } else {
                    setToast(response.getMsg());
                    mRecyclerView.refreshComplete(REQUEST_COUNT);
                }
            }
        });
    }

    /**
     * Row layout follows the shared erro flag: 0 gives the collected-activity row and 1 gives the
     * empty-list row.
     */
    public class DataAdapter extends ListBaseAdapter<MCEcentsBean.ValueBean> {

        public DataAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return erro == 1 ? R.layout.list_erro_item : R.layout.mc_events_item;
        }

        @Override
        public int getItemViewType(int position) {
            // The view type equals erro, so rows inflated with one layout are not recycled for the
            // other. At any moment every row has the same type, because erro is global.
            return erro;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            // Placeholder rows carry no data and are left as inflated.
            if (erro != 1) {
                final MCEcentsBean.ValueBean valueBean = mDataList.get(position);
                ImageView iv = holder.getView(R.id.iv);
                ImageView iv1 = holder.getView(R.id.iv1);
                TextView title = holder.getView(R.id.title);
                TextView price = holder.getView(R.id.price);
                TextView title_num = holder.getView(R.id.title_num);
                TextView collect_time = holder.getView(R.id.collect_time);
                final Button cancel_collect = holder.getView(R.id.cancel_collect);

                // Image paths from the item are appended to the server host, and dw_bg is shown if
                // a load fails.
                Picasso.with(activity).load("http://api.example/" + valueBean.getAImg()).error(R.mipmap.dw_bg).into(iv);
                Picasso.with(getActivity()).load("http://api.example/" + valueBean.getUImg()).error(R.mipmap.dw_bg).into(iv);
                Picasso.with(getActivity()).load("http://api.example/" + valueBean.getAImg()).error(R.mipmap.dw_bg).into(iv1);

                title.setText(StringUtils.isNull(valueBean.getATitle()));
                price.setText("¥：" + StringUtils.isNull(valueBean.getPrice()));
                title_num.setText(StringUtils.isNull(valueBean.getBrowse()) + "人浏览");
                collect_time.setText("收藏时间：" + DateUtils.timedate(valueBean.getCaTime()));

                cancel_collect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the collection id; the row disappears only once del receives
                        // state "1" back.
                        del(valueBean.getCaid(), position);
                    }
                });
            }
        }
    }

}
