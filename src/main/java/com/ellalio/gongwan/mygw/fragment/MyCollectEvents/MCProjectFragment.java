/*
 * Shows the user's collected projects in a pull-to-refresh LRecyclerView and lets each one be
 * removed from the collection. initRecyclerView looks up the list through the view field that
 * initView sets, so initView has to run first. Its closing refresh() fires the refresh listener,
 * which clears DataAdapter and calls requestData. requestData's callback fills the adapter and
 * closes the refresh header. Each row's delete button calls del, which posts to the server and, on
 * success, drops the row with the same crid. Both requests take the uid from the saved user JSON
 * and the token from preferences.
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
import com.ellalio.gongwan.mygw.adapter.MCProjectAdapter;
import com.ellalio.gongwan.mygw.base.BaseFragment;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.LoginBean;
import com.ellalio.gongwan.mygw.bean.MCProjectBean;
import com.ellalio.gongwan.mygw.calback.MCProjectCallback;
import com.ellalio.gongwan.mygw.calback.XgPwdCallback;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MCProjectFragment extends BaseFragment {
    private List<Integer> mDatas;
    private MCProjectAdapter mcProjectAdapter;

    /**
     * The count handed to refreshComplete after every load, whatever its outcome.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Only compared against mCurrentCounter in onLoadMore.
     */
    private static final int TOTAL_COUNTER = 10;
    private LRecyclerView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    /**
     * Wraps mDataAdapter so LRecyclerView can put its refresh header and load-more footer around
     * the data rows.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    private boolean isRefresh = false;
    /**
     * Private to this class and only ever set to 0 here, on each refresh, so it never exceeds
     * TOTAL_COUNTER.
     */
    private static int mCurrentCounter = 0;

    @Override
    public View initView() {
        // Kept in the inherited view field because initRecyclerView finds the list through it.
        view = View.inflate(activity, R.layout.fragment_mcevents, null);
        return view;
    }

    @Override
    public void initData() {
        initRecyclerView();

    }

    /**
     * Builds the adapter chain DataAdapter, then LRecyclerViewAdapter, then LRecyclerView, and
     * sets the layout and the listeners. It then starts the first load.
     */
    private void initRecyclerView() {
        // init views
        mRecyclerView = (LRecyclerView) view.findViewById(R.id.list);

        mDataAdapter = new DataAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        //create default staggered layout manager
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        // One vertical span makes the staggered grid act as a plain list, and GAP_HANDLING_NONE
        // keeps it from moving items to fill gaps.
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reset and clear come before requestData so the new response replaces the old
                // rows instead of being appended to them.
                mCurrentCounter = 0;
                mDataAdapter.clear();
                requestData();
                Log.i(TAG, "11111111111111");
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.i(TAG, "22222222222222");
                // the whole list comes in one request, so there is never more to load
                if (mCurrentCounter <= TOTAL_COUNTER) {
                    mRecyclerView.setNoMore(true);
                } else {
                    // the end
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        mRecyclerView.setHeaderViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        mRecyclerView.setFooterViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        // Footer texts for loading, for having shown everything, and for a network failure that
        // can be tapped to retry.
        mRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

        // Starts the first load through the refresh listener above, so the list fills as soon as
        // it is set up.
        mRecyclerView.refresh();

    }

    /**
     * Binds MCProjectBean.ValueBean rows into item_mcproject. Rows enter only through addAll in
     * requestData's callback. They leave through clear on refresh or remove in del.
     */
    public class DataAdapter extends ListBaseAdapter<MCProjectBean.ValueBean> {
        public DataAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_mcproject;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            final MCProjectBean.ValueBean valueBean = mDataList.get(position);
            TextView tv_gf_tuijian = holder.getView(R.id.tv_gf_tuijian);
            tv_gf_tuijian.setText(valueBean.getRTitle());
            TextView tv_gongchan_money = holder.getView(R.id.tv_gongchan_money);
            tv_gongchan_money.setText(valueBean.getRLaunch());
            TextView tv_gf_ren = holder.getView(R.id.tv_gf_ren);
            tv_gf_ren.setText(valueBean.getRCapital());
            ImageView iv_guanfang_event = holder.getView(R.id.iv_guanfang_event);
            // The bean's image path is appended to the fixed host, and a failed load shows
            // ic_error_page instead.
            Picasso.with(activity).load("http://api.example/" + valueBean.getRImg())
                    .error(R.mipmap.ic_error_page).into(iv_guanfang_event);

            Button btnDelete = holder.getView(R.id.btnDelete);

            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the crid so del can find the row again by id, since the captured
                    // position may be out of date once other rows are gone.
                    del(valueBean.getCrid(), position);
                }
            });
        }
    }

    private void requestData() {
        Log.i(TAG, "requestData1111111111111111111");
        // The stored user JSON is parsed here only for the uid sent with the request.
        LoginBean loginBean = new Gson().fromJson(SPUtils.getString(getActivity(), "user", "1"), LoginBean.class);
        //利用okhttp请求网络
        String url = "https://api.example/index.php/Home/User/collect_object";
        Log.i(TAG, "tttttt" + (String) SPUtils.get(activity, "uid", "c") + "UID" + loginBean.getArr().getUid());
        OkHttpUtils.post()
                .url(url)
                .addParams("token", SPUtils.getString(activity, "userToken", ""))
                .addParams("uid", loginBean.getArr().getUid())
                .build()
                .execute(new MCProjectCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError" + e.getLocalizedMessage() + e.toString());
                        // refreshComplete is called on every outcome, so the refresh header closes
                        // even when the request fails.
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        setToast("网络不给力啊，请稍后再试");
                    }

                    @Override
                    public void onResponse(MCProjectBean response, int id) {
                        // State "1" means success. A null value list adds nothing, which leaves
                        // the list empty because onRefresh already cleared it. Any other state
                        // shows the server's msg.
                        if (response.getState().equals("1")) {
                            if (response.getValue() != null) {
                                mDataAdapter.addAll(response.getValue());
                            }
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                        } else {
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                            setToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Hooks item clicks and swipe-delete on mcProjectAdapter. A delete removes the entry from
     * mDatas and animates only that item's removal.
     */
    private void initListener() {
        // 添加子条目点击事件
        mcProjectAdapter.setOnItemClickListener(new MCProjectAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
            }
        });

        // 删除监听器
        mcProjectAdapter.setOnDelListener(new MCProjectAdapter.onSwipeListener() {

            @Override
            public void onDel(int pos) {
                // The range check stops a stale or out-of-range pos from reaching remove.
                if (pos >= 0 && pos < mDatas.size()) {
                    setToast("已删除");
                    // 移除集合中指定位置的item
                    mDatas.remove(pos);
                    // 通知RecyclerView适配器更新指定删除的item
                    mcProjectAdapter.notifyItemRemoved(pos);
                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds ButterKnife to the root view that BaseFragment builds. This pairs with unbind in
        // onDestroyView so the bound references go away with the view.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Posts token, uid and crid to remove one collected project. On success it drops the row with
     * that crid, and in every case it shows the server's message.
     */
    private void del(final String crid, final int position) {
        Log.i(TAG, "requestData1111111111111111111");
        LoginBean loginBean = new Gson().fromJson(SPUtils.getString(getActivity(), "user", "1"), LoginBean.class);
        //利用okhttp请求网络
        String url = "https://api.example/index.php/Home/User/del_object";
        OkHttpUtils.post()
                .url(url)
                .addParams("token", (String) SPUtils.get(activity, "userToken", ""))
                .addParams("uid", loginBean.getArr().getUid())
                .addParams("crid", crid)
                .build()
                .execute(new XgPwdCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError" + e.getLocalizedMessage() + e.toString());
                        setToast("网络不给力啊，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, response + "response");
                        String date = "";
                        String msg = "";
                        // Keys are read in order, so a parse failure keeps whatever was read
                        // before it. A bad body leaves both values empty and falls to the else
                        // branch. A body with state but no msg still counts as success, with an
                        // empty toast.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            date = jsonObject.getString("state");
                            msg = jsonObject.getString("msg");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if ("1".equals(date)) {
                            // Searches by crid, not by position, and the break stops at the first
                            // match. For example, with rows a, b and c, deleting b removes index
                            // 1.
                            for (int i = 0; i < mDataAdapter.getDataList().size(); i++) {
                                if (crid.equals(mDataAdapter.getDataList().get(i).getCrid())) {
                                    mDataAdapter.remove(i);
                                    break;
                                }
                            }
                            // Rebinds every row so each delete button's captured position matches
                            // the shortened list.
                            mDataAdapter.notifyDataSetChanged();
                            setToast(msg);
                        } else {
                            setToast(msg);
                        }
                    }
                });
    }
}
