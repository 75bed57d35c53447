/*
 * Shows the user's collected places in a pull-to-refresh LRecyclerView, with a cancel button on
 * each row that removes the place from the collection. The refresh() at the end of
 * initRecyclerView fires onRefresh, which clears DataAdapter and calls requestData. requestData's
 * callback either adds the returned places or, for an empty result, adds one blank bean and sets
 * erro. requestData writes erro, and DataAdapter reads it to pick both the row layout and the view
 * type. del posts a place's cpid and, on success, removes the row that carries it.
 */
package com.ellalio.gongwan.mygw.fragment.MyCollectEvents;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.WanQuShowActivity;
import com.ellalio.gongwan.mygw.adapter.MCWanquAdapter;
import com.ellalio.gongwan.mygw.base.BaseFragment;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.LoginBean;
import com.ellalio.gongwan.mygw.bean.MCWanquBean;
import com.ellalio.gongwan.mygw.calback.MCWanquCallback;
import com.ellalio.gongwan.mygw.calback.XgPwdCallback;
import com.ellalio.gongwan.mygw.utils.DateUtils;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.ellalio.gongwan.mygw.utils.StringUtils;
import com.ellalio.gongwan.mygw.view.DividerItemDecoration;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MCWanquFragment extends BaseFragment {
    private List<Integer> mDatas;
    private MCWanquAdapter mcWanquAdapter;


    private static final int REQUEST_COUNT = 10;
    private static final int TOTAL_COUNTER = 10;
    private LRecyclerView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private static int mCurrentCounter = 0;

    private boolean isRefresh = false;

    /**
     * Filled by the ViewBinder when onCreateView binds, and cleared on unbind. initAdapter is its
     * only user.
     */
    @Bind(R.id.recV_mcwanqu)
    RecyclerView recVMcwanqu;
    // 1 while the list shows the single empty-list placeholder item
    private static int erro = 0;

    @Override
    public View initView() {
        view = View.inflate(activity, R.layout.fragment_mcwanqu, null);
        return view;
    }

    @Override
    public void initData() {
        initRecyclerView();
    }

    /**
     * Posts token, uid and the place id under the cpid key. On success it finds the row again by
     * cpid rather than by position.
     */
    private void del(final String caid, final int position) {
        Log.i(TAG, "requestData1111111111111111111");
        LoginBean loginBean = new Gson().fromJson(SPUtils.getString(getActivity(), "user", "1"), LoginBean.class);
        //利用okhttp请求网络
        String url = "https://api.example/index.php/Home/User/del_place";
        OkHttpUtils.post()
                .url(url)
                .addParams("token", SPUtils.getString(activity, "userToken", ""))
                .addParams("uid", loginBean.getArr().getUid())
                .addParams("cpid", caid)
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
                        // A body that fails to parse leaves state empty, so the else branch runs
                        // and shows whatever msg was read before the failure.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            date = jsonObject.getString("state");
                            msg = jsonObject.getString("msg");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if ("1".equals(date)) {
                            // Matches on cpid and stops at the first hit. If a refresh already
                            // removed that row, nothing is dropped and only the toast appears.
                            for (int i = 0; i < mDataAdapter.getDataList().size(); i++) {
                                if (caid.equals(mDataAdapter.getDataList().get(i).getCpid())) {
                                    mDataAdapter.remove(i);
                                    break;
                                }
                            }
                            // Rebinds all rows so the positions captured by the cancel buttons
                            // match the shortened list.
                            mDataAdapter.notifyDataSetChanged();
                            setToast(msg);
                        } else {
                            setToast(msg);
                        }
                    }
                });
    }

    /**
     * Chains DataAdapter into LRecyclerViewAdapter and LRecyclerView, then sets a one-span
     * vertical layout, the listeners and the footer texts. It then starts the first load.
     */
    private void initRecyclerView() {
        // init views
        mRecyclerView = (LRecyclerView) view.findViewById(R.id.list);

        mDataAdapter = new DataAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        //create default staggered layout manager
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing before the request also removes a placeholder row left by an earlier
                // empty result, so it can't sit beside the new rows.
                mCurrentCounter = 0;
                mDataAdapter.clear();
                requestData();
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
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

        // Starts the first load through the refresh listener above.
        mRecyclerView.refresh();

    }

    public class DataAdapter extends ListBaseAdapter<MCWanquBean.ValueBean> {
        public DataAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            // Uses list_erro_item while the list holds only the placeholder row, and mc_wanqu_item
            // for real places.
            return erro == 1 ? R.layout.list_erro_item : R.layout.mc_wanqu_item;
        }

        @Override
        public int getItemViewType(int position) {
            // Returning erro as the view type gives placeholder rows and real rows different
            // types, so RecyclerView never reuses a holder built with one layout for the other.
            return erro;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            // The placeholder bean is blank, so binding is skipped for it. Real rows fill in the
            // image, title, view count and collect time.
            if (erro != 1) {
                final MCWanquBean.ValueBean valueBean = mDataList.get(position);
                ImageView iv = holder.getView(R.id.iv);
                TextView title = holder.getView(R.id.title);
                TextView browse = holder.getView(R.id.browse);
                TextView collect_time = holder.getView(R.id.collect_time);
                Button cancel_collect = holder.getView(R.id.cancel_collect);
                // The image path is appended to the fixed host, and dw_bg shows if loading fails.
                Picasso.with(activity).load("http://api.example/" + valueBean.getPImg()).error(R.mipmap.dw_bg).into(iv);
                title.setText(StringUtils.isNull(valueBean.getPName()));
                browse.setText(StringUtils.isNull(valueBean.getBrowse()) + "人浏览");
                collect_time.setText("收藏时间：" + DateUtils.timedate(valueBean.getCTime()));

                cancel_collect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hands del the cpid so the row can be found by id once the server
                        // confirms.
                        del(valueBean.getCpid(), position);
                    }
                });
            }
        }
    }

    private void requestData() {
        // The stored user JSON is parsed only for the uid sent with the request.
        LoginBean loginBean = new Gson().fromJson(SPUtils.getString(getActivity(), "user", "1"), LoginBean.class);
        //利用okhttp请求网络
        String url = "https://api.example/index.php/Home/User/collect_place";
        Log.i(TAG, "url" + url);
        Log.i(TAG, "tttttt" + (String) SPUtils.get(activity, "uid", "c") + "UID" + loginBean.getArr().getUid());
        OkHttpUtils.post()
                .url(url)
                .addParams("token", SPUtils.getString(activity, "userToken", ""))
                .addParams("uid", loginBean.getArr().getUid())
                .build()
                .execute(new MCWanquCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // refreshComplete is called in every branch so the refresh header always
                        // closes.
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        setToast("网络不给力啊，请稍后再试");
                    }

                    @Override
                    public void onResponse(MCWanquBean response, int id) {
                        if (response.getState().equals("1")) {
                            // Only a non-null, non-empty list counts as data, and erro is cleared
                            // first so the added rows use the item layout. For example, an earlier
                            // empty load left erro at 1. A later refresh returns three places,
                            // erro becomes 0, and three mc_wanqu_item rows appear.
                            if (response.getValue() != null && response.getValue().size() > 0) {
                                erro = 0;
                                mDataAdapter.addAll(response.getValue());
                                mRecyclerView.refreshComplete(REQUEST_COUNT);
                            } else {
                                // empty list: show one placeholder item with the error layout
                                MCWanquBean.ValueBean bean = new MCWanquBean.ValueBean();
                                List<MCWanquBean.ValueBean> list = new ArrayList<>();
                                list.add(bean);
                                mDataAdapter.addAll(list);
                                // With erro at 1, the single blank row is drawn with
                                // list_erro_item and its binding is skipped.
                                erro = 1;
                                mRecyclerView.refreshComplete(REQUEST_COUNT);
                            }
                        } else {
                            // A state other than "1" shows the server's msg and adds no rows.
                            setToast(response.getMsg());
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                        }
                    }
                });
    }

    /**
     * Sets up recVMcwanqu with a vertical LinearLayoutManager, a divider decoration and an
     * MCWanquAdapter over mDatas, which holds the integers 0 to 9.
     */
    private void initAdapter() {
        mDatas = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            mDatas.add(i);
        }
        mcWanquAdapter = new MCWanquAdapter(activity, mDatas);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recVMcwanqu.setLayoutManager(layoutManager);
        recVMcwanqu.addItemDecoration(new DividerItemDecoration(activity, 1));
        recVMcwanqu.setAdapter(mcWanquAdapter);
    }

    /**
     * An item click opens WanQuShowActivity. A swipe-delete removes that entry from mDatas and
     * animates only its removal.
     */
    private void initListener() {

        // 添加子条目点击事件
        mcWanquAdapter.setOnItemClickListener(new MCWanquAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                openActivity(WanQuShowActivity.class);
            }
        });

        // 删除监听器
        mcWanquAdapter.setOnDelListener(new MCWanquAdapter.onSwipeListener() {

            @Override
            public void onDel(int pos) {
                // The range check keeps an out-of-range pos from reaching remove.
                if (pos >= 0 && pos < mDatas.size()) {
                    setToast("已删除");
                    // 移除集合中指定位置的item
                    mDatas.remove(pos);
                    // 通知RecyclerView适配器更新指定删除的item
                    mcWanquAdapter.notifyItemRemoved(pos);
                }
            }
        });

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds recVMcwanqu on the root view that BaseFragment builds. This pairs with unbind in
        // onDestroyView, which clears the field.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
