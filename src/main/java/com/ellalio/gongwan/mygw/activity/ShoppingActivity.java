/*
 * Shows a two-column grid of goods that can be redeemed with points, under a header with the
 * user's avatar, nickname and point balance. onCreate finds the views, then attaches click
 * handlers, then builds the list, and the list's initial refresh fires the first request. Each
 * refresh empties the adapter and posts the stored uid and token. A successful reply fills both
 * the grid and the header, while any failure only stops the refresh indicator and shows a toast.
 * Tapping an item opens a detail screen with that item's goods bean.
 */
package com.ellalio.gongwan.mygw.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.github.jdsjlzx.ItemDecoration.GridItemDecoration;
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
import com.ellalio.gongwan.mygw.bean.PresentBean;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * mDataAdapter is shared by the refresh listener, the network callback and the item click
 * listener, so all three see the same list.
 */
public class ShoppingActivity extends BaseActivity {


    /**
     * Passed to refreshComplete after every request, whether it succeeds or fails.
     */
    private static final int REQUEST_COUNT = 30;//加载数量
    private static final int TOTAL_COUNTER = 10;//总数

    /**
     * Static, so it is shared by every instance of this activity; it is reset to 0 on each refresh
     * and read in onLoadMore.
     */
    private static int mCurrentCounter = 0;
    private LRecyclerView mRecyclerView;
    private DataAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private ImageButton imgbtn_more;
    private ImageButton imgbtn_back;
    private TextView txt_title;
    private View headView;
    private TextView integral;
    private CircleImageView circleImageView;
    private TextView record;
    private String TAG = "ShoppingActivity";
    private TextView tv_name;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping);
        // initView has to run first, because initClick uses record and imgbtn_back and initList
        // adds headView, and all of these are still null until initView sets them.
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
        record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the record screen and finishes this one, so going back from the record
                // screen does not return here.
                openActivity(IntegralRecordActivity.class);
                finish();
            }
        });

    }


    private void initView() {
        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_title.setText("周边");
        mRecyclerView = (LRecyclerView) findViewById(R.id.list);
        imgbtn_more = (ImageButton) findViewById(R.id.imgbtn_more);
        imgbtn_back = (ImageButton) findViewById(R.id.imgbtn_back);
        imgbtn_more.setVisibility(View.GONE);

        //   integral的头布局
        headView = View.inflate(this, R.layout.shopping_head, null);
        // The header is inflated with no parent, so its children are looked up on headView rather
        // than on the activity; it only enters the layout when the adapter adds it as a header.
        integral = (TextView) headView.findViewById(R.id.integral);
        circleImageView = (CircleImageView) headView.findViewById(R.id.circleImageView);
        record = (TextView) headView.findViewById(R.id.record);
        tv_name = (TextView) headView.findViewById(R.id.tv_name);

    }


    //    初始化集合
    private void initList() {
        // The plain data adapter is wrapped so that headView scrolls as the first row above the
        // grid.
        mDataAdapter = new DataAdapter(this);
//        创建预设的adapter
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
//        添加头布局
        mLRecyclerViewAdapter.addHeaderView(headView);
//        设置adapter
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        // 0 is GAP_HANDLING_NONE, so the layout does not move items around to close gaps between
        // columns of uneven height.
        mLayoutManager.setGapStrategy(0);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Adds 8-unit spacing between cells both across and down, drawn in bg_gray.
        final GridItemDecoration divider = new GridItemDecoration.Builder(this)

                .setHorizontal(R.dimen.Size8)
                .setVertical(R.dimen.Size8)
                .setColorResource(R.color.bg_gray)
                .build();
        mRecyclerView.addItemDecoration(divider);


        //设置LRecyclerView监听
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The counter and the list are cleared before the request, so the reply replaces
                // the old items rather than being appended to them.
                mCurrentCounter = 0;
                mDataAdapter.clear();
                requestData();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Both branches mark the list as having no more pages, so the footer shows its
                // all-loaded hint; new data comes only from pull-to-refresh.
                if (mCurrentCounter <= TOTAL_COUNTER) {
                    mRecyclerView.setNoMore(true);
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }

        });
        mRecyclerView.setHeaderViewColor(R.color.gray, R.color.gray ,R.color.bg_gray);
        mRecyclerView.setFooterViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        mRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        // Starts a refresh right away, which runs onRefresh and therefore requestData, so data
        // loads when the screen opens.
        mRecyclerView.refresh();
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is used directly as an index into the adapter's data list, and the bean
                // is passed as a Serializable under the key "goodsBean".
                PresentBean.GoodsBean goodsBean = mDataAdapter.getDataList().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("goodsBean",goodsBean);
                openActivity(PresentActivity.class,bundle);
            }
        });


    }

    /**
     * 请求网络数据
     */
    private void requestData() {
        // The uid and userToken values are read from shared preferences and are sent as empty
        // strings if they are missing.
        String url = "https://api.playhub.example/index.php/Home/User/integral_shop";
//加载网络
        OkHttpUtils
                .post()
                .url(url)
                .addParams("uid", SPUtils.getString(this, "uid", ""))
                .addParams("token", SPUtils.getString(this, "userToken", ""))
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        // The whole body is read here as a string, and that string is what
                        // onResponse receives.
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Stops the refresh indicator; the list was already cleared in onRefresh,
                        // so the grid stays empty.
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        setToast("网络不给力啊");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "onResponse" + response);

                        PresentBean bean = new Gson().fromJson(response, PresentBean.class);
                        // A state of "1" counts as success; any other value shows the server's msg
                        // instead.
                        if (bean.getState().equals("1")) {

                            // The items are added to the list that was just cleared, and
                            // notifyDataSetChanged then redraws the grid with them.
                            mDataAdapter.addAll(bean.getGoods());
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                            mDataAdapter.notifyDataSetChanged();
//加载用户信息
                            Picasso.with(ShoppingActivity.this).load("http://api.playhub.example/" + bean.getUser().getUImg()).into(circleImageView);
                            integral.setText("玩豆："+bean.getUser().getUIntegral());
                            tv_name.setText(bean.getUser().getNickname());
                        } else {
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                            setToast(bean.getMsg());
                        }
                    }
                });
    }


    //   自定义adapter

    class DataAdapter extends ListBaseAdapter<PresentBean.GoodsBean> {
        public DataAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            // Every grid cell inflates this layout; the adapter's base class supplies mDataList.
            return R.layout.shopping_activity_item;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // The item is looked up in mDataList by the bound position.
            PresentBean.GoodsBean goodsBean = mDataList.get(position);
            ImageView iv = holder.getView(R.id.iv);
            TextView name = (TextView) holder.getView(R.id.name);
            RadioButton price = holder.getView(R.id.price);
            TextView price1 = (TextView) holder.getView(R.id.price1);

            // As in the header, the relative image path is prefixed with the host before loading.
            Picasso.with(ShoppingActivity.this).load("http://api.playhub.example/" + goodsBean.getIgImg()).into(iv);
            // The point cost fills both the price views; if it or the name is null, the view is
            // left unchanged and keeps its current text.
            if (goodsBean.getIgIntegral() != null) {
                price.setText(goodsBean.getIgIntegral());
                price1.setText(goodsBean.getIgIntegral());
            }

            if (goodsBean.getIgName() != null) {
                name.setText(goodsBean.getIgName());
            }
        }
    }
}
