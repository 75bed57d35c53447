/*
 * Lists the place entries the server returns for the stored uid and token, with pull-to-refresh, a
 * delete button on each row and tap-to-open details. onCreate finds the views, wires the back
 * button and builds the LRecyclerView; its refresh listener clears the adapter and calls
 * yourselfPlace, which fills DataAdapter from the Gson-parsed reply. When a successful reply has
 * no places, the static erro flag becomes 1 and a single blank ValueBean is added, so the adapter
 * renders one error row and item taps are ignored. A row's delete button calls launchPlacedel,
 * which removes that row by pid on success.
 */
package com.ellalio.gongwan.mygw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.FindWanQuBean;
import com.ellalio.gongwan.mygw.bean.FindWanQuBean.ValueBean;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.ellalio.gongwan.mygw.utils.StringUtils;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FindWanQuActivity extends BaseActivity {
    private DataAdapter    mDataAdapter             = null;
    private LRecyclerView         mRecyclerView        = null;
    private LRecyclerViewAdapter  mLRecyclerViewAdapter = null;
    private static final int TOTAL_COUNTER         = 10;
    private static final int REQUEST_COUNT         = 10;
    /**
     * Static, so the counter is shared by every instance of this screen; the refresh listener
     * resets it to 0.
     */
    private static int mCurrentCounter        = 0;
    private TextView   txt_title;
    private ImageButton    imgbtn_more;
    private ImageButton imgbtn_back;
    private String TAG = "FindWanQuActivity";
    /**
     * Static flag shared across instances and read by DataAdapter: 1 means the last load returned
     * no places and the list holds one placeholder row, 0 means real rows. It controls row layout,
     * view type, binding and click handling, so it must be set before the adapter is notified.
     */
    private static int erro = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_wan_qu);
        initView();
        initClick();
        initList();

    }

    private void initClick() {
        imgbtn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        txt_title = (TextView) findViewById(R.id.txt_title);
        imgbtn_more = (ImageButton) findViewById(R.id.imgbtn_more);
        imgbtn_back = (ImageButton) findViewById(R.id.imgbtn_back);
        txt_title.setText("发现的玩区");
        imgbtn_more.setVisibility(View.GONE);
        mRecyclerView = (LRecyclerView) findViewById(R.id.list);
        imgbtn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * LRecyclerViewAdapter wraps DataAdapter to add the refresh header and load-more footer; the
     * one-column vertical staggered grid stacks rows like a plain list.
     */
    private void initList() {
        mDataAdapter = new DataAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        manager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears old rows before fetching, so a refresh replaces the list instead of
                // appending to it, since yourselfPlace uses addAll.
                mCurrentCounter = 0;
                mDataAdapter.clear();
                yourselfPlace();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Both branches mark the list as having no more data, so reaching the end never
                // asks for another page and all rows come from the single refresh request.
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
        // Starts the first load through the refresh listener set above, so that listener has to be
        // registered before this call.
        mRecyclerView.refresh();
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // While erro is 1 the only row is the blank placeholder, which carries no pid, so
                // taps on it are ignored.
                if (erro == 1) {
                    return;
                }
                // The click position is used directly as the index into the adapter's data list;
                // the selected pid goes to WanQuDetailActivity under the key "pid".
                ValueBean valueBean = (ValueBean) mDataAdapter.getDataList().get(position);
                Intent intent = new Intent(FindWanQuActivity.this,WanQuDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("pid",valueBean.getPid());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }


    /**
     * Shows the server's msg whether or not the delete succeeded. Only state "1" removes the row,
     * found by its pid when the reply arrives.
     */
    private void launchPlacedel(final String pid, final int position) {
        String url ="https://api.example/index.php/Home/User/launch_placeDel";
        OkHttpUtils
                .post()//
                .url(url)//
                .addParams("token",SPUtils.getString(this,"userToken",""))
                .addParams("uid", SPUtils.getString(this,"uid",""))
                .addParams("pid", pid)
                .build()//
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {

                        return response.body().string();

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, response);
                        try {
                            JSONObject object = new JSONObject(response);
                            String state = object.getString("state");
                            setToast(object.getString("msg"));
                            if ("1".equals(state)) {
                                // Searches by pid instead of using the bound position, so the
                                // right row is removed even if the list changed while the request
                                // was pending; only the first match is removed.
                                for (int i = 0; i < mDataAdapter.getDataList().size(); i++) {
                                    if (TextUtils.equals(pid, ((ValueBean) mDataAdapter.getDataList().get(i)).getPid())) {
                                        mDataAdapter.remove(i);
                                        mDataAdapter.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fetches the whole list in one request. The only caller is onRefresh, which has already
     * cleared the adapter.
     */
    private void yourselfPlace(){
        String url ="https://api.example/index.php/Home/User/launch_place";
        OkHttpUtils
                .post()//
                .url(url)//
                .addParams("uid", SPUtils.getString(this,"uid",""))
                .addParams("token", SPUtils.getString(this,"userToken",""))
                .build()//
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError" + e.getMessage());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, response);
                        // State "1" means success; for any other state the server's msg is shown
                        // as a toast.
                        FindWanQuBean bean = new Gson().fromJson(response, FindWanQuBean.class);

                        if (bean.getState().equals("1")) {
                            if (bean.getValue() != null && bean.getValue().size() > 0) {
                                erro = 0;
                                mDataAdapter.addAll(bean.getValue());
                                // Ends the refresh indicator, always passing the fixed
                                // TOTAL_COUNTER rather than the number of rows received.
                                mRecyclerView.refreshComplete(TOTAL_COUNTER);
                                mDataAdapter.notifyDataSetChanged();
                            } else  {
                               // erro is set before addAll and notify so DataAdapter uses the
                               // error layout for the blank ValueBean added next. For example, a
                               // success reply with an empty value array yields exactly one
                               // placeholder row, and taps on it are ignored.
                               erro = 1;
                                List<ValueBean> list = new ArrayList<ValueBean>();
                                list.add(new ValueBean());
                                mDataAdapter.addAll(list);
                                mRecyclerView.refreshComplete(TOTAL_COUNTER);
                                mDataAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // On a failing state the adapter stays as onRefresh cleared it, so no
                            // rows show and erro keeps its previous value.
                            setToast(bean.getMsg());
                            mRecyclerView.refreshComplete(TOTAL_COUNTER);

                        }


                    }
                });
    }


    /**
     * An inner class, so it can read erro and call launchPlacedel; each real row binds one
     * ValueBean.
     */
    class DataAdapter extends ListBaseAdapter<ValueBean> {

        public DataAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            // Every row takes its layout from the current erro value, so all rows use either the
            // error layout or the place layout.
            return   erro == 1 ?  R.layout.list_erro_item:R.layout.find_wan_qu_item;
        }

        @Override
        public int getItemViewType(int position) {
            // Returning erro as the view type means a switch between placeholder and real rows
            // creates new holders instead of reusing ones inflated with the other layout.
            return erro;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // The placeholder row binds nothing and shows the error layout as inflated.
            if (erro!=1) {
                final ValueBean placeBean = mDataList.get(position);
                ImageView iv_wanqu = holder.getView(R.id.iv_wanqu);
                TextView state = holder.getView(R.id.state);
                Button bt_delete = holder.getView(R.id.bt_delete);
                TextView tv_title = holder.getView(R.id.tv_title);
                iv_wanqu.setScaleType(ImageView.ScaleType.CENTER_CROP);

                tv_title.setText(StringUtils.isNull(placeBean.getPName()));
                // The bean's image path is appended to a fixed host prefix, and Picasso loads it
                // asynchronously into the centre-cropped image view.
                Picasso.with(FindWanQuActivity.this).load("http://api.example/" + placeBean.getPImg()).into(iv_wanqu);
                // The listener captures this row's bean, so delete targets the pid bound here even
                // if the row later moves.
                bt_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        launchPlacedel(placeBean.getPid(), position);
                    }
                });

                // Maps the review code to a label: "0" pending, "1" accepted, "-1" not accepted.
                // Any other value leaves the state text unchanged.
                switch (StringUtils.isNull(placeBean.getpExamine())) {
                    case "0":
                        state.setText("待采纳");
                        break;
                    case "1":
                        state.setText("已采纳");
                        break;
                    case "-1":
                        state.setText("未采纳");
                        break;
                }
            }
        }
    }

}
