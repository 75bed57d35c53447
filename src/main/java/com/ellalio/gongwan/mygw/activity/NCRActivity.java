/*
 * Shows a paged, pull-to-refresh list of the user's notification entries fetched from a POST
 * endpoint, and lets the user delete one entry or all of them. initData wires the LRecyclerView to
 * NcRecommendAdapter through an LRecyclerViewAdapter wrapper and starts a refresh. The refresh and
 * load-more listeners both lead to requestData, which posts the stored token, uid and the page
 * number. The fields number, mCurrentCounter and TOTAL_COUNTER hold the paging state; the network
 * callbacks update them to decide whether another page is requested. A successful delete calls
 * refresh() again, so the list reloads from page one.
 */
package com.ellalio.gongwan.mygw.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.base.MyListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;
import com.ellalio.gongwan.mygw.bean.NCRecommendBean;
import com.ellalio.gongwan.mygw.utils.DateUtils;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.mylhyl.circledialog.CircleDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NCRActivity extends BaseActivity {
    /**
     * Log tag built from the runtime class name.
     */
    private String TAG = getClass().getName();
    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.recV_nc_recommend)
    LRecyclerView recVNcRecommend = null;
    /**
     * Holds only the latest page returned, replaced on each non-empty response; the adapter keeps
     * the accumulated rows.
     */
    private List<NCRecommendBean.ValueBean> mDatas = new ArrayList<>();
    private NCRecommendBean ncRecommendBean;
    private NcRecommendAdapter ncRecommendAdapter = null;
    /**
     * Written by getItemViewType with the last non-null project type it reads.
     */
    private String dmProjectType = "";
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Compared with mCurrentCounter in onLoadMore. After a non-empty page it is one above the
     * loaded count, and after an empty page it equals that count.
     */
    private int TOTAL_COUNTER = 0;//请求的总条数
    /**
     * Passed to refreshComplete; it is not sent to the server, which decides the page size.
     */
    private int REQUEST_COUNT = 30; //每次加载的条数
    private int mCurrentCounter = 0;//已经加载的条数
    /**
     * Page number sent as "p"; reset to 1 on refresh.
     */
    private int number = 1;
    /**
     * Reassigned with a fresh Bundle on each navigation click.
     */
    private Bundle bundle;
    /**
     * Item currently being bound; overwritten by every onBindItemHolder call.
     */
    private NCRecommendBean.ValueBean valueBean;
    @Bind(R.id.imgbtn_detele)
    ImageButton imgbtnDetele;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nc_recommend);
        // Binding must come before the two lines below, which use txtTitle and imgbtnDetele, and
        // before initData, which uses the recycler view.
        ButterKnife.bind(this);
        txtTitle.setText("动态通知");
        // The delete-all button is shown on this screen.
        imgbtnDetele.setVisibility(View.VISIBLE);
        initData();
        Log.i(TAG, "uid:" + SPUtils.getString(getApplication(), "uid", ""));

    }

    /**
     * 初始化数据
     */
    private void initData() {
        ncRecommendAdapter = new NcRecommendAdapter(this);
        // The wrapper is what LRecyclerView takes so it can add its refresh header and load-more
        // footer; changes must be announced on the wrapper, as in onRefresh.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(ncRecommendAdapter);
        recVNcRecommend.setAdapter(mLRecyclerViewAdapter);
        recVNcRecommend.setLayoutManager(new LinearLayoutManager(this));
        recVNcRecommend.setItemAnimator(null);
        recVNcRecommend.setRefreshProgressStyle(23);//设置下拉刷新Progress的样式
        recVNcRecommend.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recVNcRecommend.setLoadingMoreProgressStyle(22);
        recVNcRecommend.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Paging state is reset and old rows are cleared before the request, so page 1
                // replaces the list instead of being appended to it.
                number = 1;
                ncRecommendAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                requestData();//数据请求

            }
        });
        recVNcRecommend.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: page 1 returns 30 rows, so mCurrentCounter = 30 and TOTAL_COUNTER = 31.
                // Since 30 < 31, page 2 is requested. If page 2 is empty, TOTAL_COUNTER becomes
                // 30, and the next scroll to the end calls setNoMore(true).
                if (mCurrentCounter < TOTAL_COUNTER) {
                    number = number + 1;//只有number上来了，返回的数据才不同
                    requestData();
                } else {
                    recVNcRecommend.setNoMore(true);
                }
            }
        });
        recVNcRecommend.setHeaderViewColor(R.color.gray, R.color.gray, R.color.bg_gray);//设置头部加载颜色
        recVNcRecommend.setFooterViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        recVNcRecommend.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        // Fires onRefresh, which loads the first page.
        recVNcRecommend.refresh();
    }

    /**
     * 数据请求
     */
    private void requestData() {
        // Each call reads the token and uid from SPUtils, with an empty string when they are
        // absent, and posts them with the current page.
        String url = "https://api.example/index.php/Home/User/dynamic";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))//用户token
                .addParams("uid", SPUtils.getString(getApplication(), "uid", "")) //用户uid
                .addParams("p", number + "")   //页码
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        // The raw body string returned here is the response argument that
                        // onResponse receives.
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError: 请求失败");
                        // Stops the header or footer loading state. Rolling number back means the
                        // next load-more asks again for the page that failed; page 1 is never
                        // decremented.
                        recVNcRecommend.refreshComplete(REQUEST_COUNT);
                        if (number > 1) {
                            number--;
                        }
                        setToast("数据请求失败");

                    }

                    @Override

                    public void onResponse(String response, int id) {
                        Log.i(TAG, "ncRecommendAdapter: " + response + "请求成功");
                        // Stops the loading indicator before parsing, so it ends whatever the body
                        // contains.
                        recVNcRecommend.refreshComplete(REQUEST_COUNT);
                        ncRecommendBean = new Gson().fromJson(response, NCRecommendBean.class);
                        // Only state "1" counts as success. Any other state rolls back the page
                        // increment like onError and shows the server's msg.
                        if ("1".equals(ncRecommendBean.getState())) {
                            if (ncRecommendBean.getValue().size() > 0) {
                                // The extra 1 keeps TOTAL_COUNTER above mCurrentCounter after any
                                // non-empty page, so scrolling to the end always tries one more
                                // page. Example: 30 already loaded plus 20 new gives TOTAL_COUNTER
                                // = 51 and mCurrentCounter = 50.
                                TOTAL_COUNTER = mCurrentCounter + ncRecommendBean.getValue().size() + 1;
                                mDatas = ncRecommendBean.getValue();
                                mCurrentCounter += mDatas.size();
                                ncRecommendAdapter.addAll(mDatas);
                                ncRecommendAdapter.notifyDataSetChanged();
                            } else {
                                // An empty page ends paging. The toast appears only when nothing
                                // at all has been loaded since the last refresh.
                                TOTAL_COUNTER = mCurrentCounter;
                                if (mCurrentCounter == 0) {
                                    setToast("暂无通知");
                                }
                            }
                        } else {
                            if (number > 1) {
                                number--;
                            }
                            setToast(ncRecommendBean.getMsg());
                        }
                    }
                });
    }

    @OnClick({R.id.imgbtn_back, R.id.imgbtn_detele})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                this.finish();
                break;
            case R.id.imgbtn_detele:
                new CircleDialog.Builder(this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setText("确定全部清空吗")
                        .setNegative("取消", null)
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                allDetele();
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * 全部删除
     */
    private void allDetele() {
        String url = "https://api.example/index.php/Home/User/dynamic_del";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))//用户token
                .addParams("uid", SPUtils.getString(getApplication(), "uid", ""))    //用户uid
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError: 请求失败");
                        setToast("数据请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "shanchu: " + response + "请求成功");
                        // Refresh runs before the message is parsed, so the list reloads even if
                        // parsing fails.
                        recVNcRecommend.refresh();//刷新界面
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String msg = jsonObject.getString("msg");
                            setToast(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * 删除单个的动态
     */
    private void oneDetele(String dmId) {
        String url = "https://api.example/index.php/Home/User/dynamic_del";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))//用户token
                .addParams("uid", SPUtils.getString(getApplication(), "uid", ""))    //用户uid
                .addParams("dmId", dmId)  //动态id
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError: 请求失败");
                        setToast("数据请求失败");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "shanchu: " + response + "请求成功");
                        recVNcRecommend.refresh();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String msg = jsonObject.getString("msg");
                            setToast(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * List adapter built on MyListBaseAdapter, whose mDataList holds the rows. It renders two
     * layouts: one with a detail section for types 1 and 2, and one with text only for everything
     * else.
     */
    private class NcRecommendAdapter extends MyListBaseAdapter<NCRecommendBean.ValueBean> {

        public NcRecommendAdapter(Context context) {
            super(context);
        }

        @Override
        public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            SuperViewHolder holder = null;
            switch (viewType) {
                case 0:
                    view = LayoutInflater.from(getApplication()).inflate(R.layout.item_nc_recommend3, parent, false);
                    holder = new Type3Holder(view);
                    break;
                case 1:
                    view = LayoutInflater.from(getApplication()).inflate(R.layout.item_nc_recommend1, parent, false);
                    holder = new Type1Holder(view);
                    break;
                case 2:
                    view = LayoutInflater.from(getApplication()).inflate(R.layout.item_nc_recommend1, parent, false);
                    holder = new Type1Holder(view);
                    break;

                case 3:
                    view = LayoutInflater.from(getApplication()).inflate(R.layout.item_nc_recommend3, parent, false);
                    holder = new Type3Holder(view);
                    break;

            }
            return holder;
        }

        @Override
        public int getItemViewType(int position) {
            String type = mDataList.get(position).getDmProjectType();
            if (type != null) {
                dmProjectType = type;
                Log.i(TAG, "getItemViewType: " + dmProjectType);
            }
            return "1".equals(type) ? 1 : "2".equals(type) ? 2 : "0".equals(type) ? 0 : 3;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            valueBean = mDataList.get(position);
            final NCRecommendBean.ValueBean item = valueBean;
            if (holder instanceof Type1Holder) {
                ((Type1Holder) holder).tv_nickname1.setText(valueBean.getUserRow().getNickname());
                ((Type1Holder) holder).tv_time1.setText(DateUtils.getTime1(valueBean.getDmTime()));
                ((Type1Holder) holder).tv_text1.setText(valueBean.getDmComment());
                ((Type1Holder) holder).tv_detail_text1.setText(valueBean.getData().getTitle());
                ((Type1Holder) holder).btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      oneDetele(item.getDmId());
                    }
                });
                // The avatar path is relative and is prefixed with the host. The avatar click,
                // which opens PersonHomePageActivity with the author's uid, is set only when an
                // image path exists.
                if (valueBean.getUserRow().getUImg() != null) {
                    //设置图片
                    Glide.with(getApplication())
                            .load("http://api.example/" + valueBean.getUserRow().getUImg())
                            .into(((Type1Holder) holder).img_head1);
                    ((Type1Holder) holder).img_head1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bundle = new Bundle();
                            bundle.putString("uid", item.getUserRow().getUid());
                            openActivity(PersonHomePageActivity.class, bundle);

                        }
                    });
                }
                // Type "1" shows the cover image; tapping the detail area opens VideoDetails with
                // the vid and the IsFollow flag.
                if ("1".equals(valueBean.getDmProjectType())) {
                    Glide.with(getApplication())
                            .load(valueBean.getData().getCoverUrl())
                            .into(((Type1Holder) holder).img_details1);
                    //跳转到视频界面
                    ((Type1Holder) holder).ll_details1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bundle = new Bundle();
                            bundle.putString("vid", item.getData().getVid());    //vid
                            Log.i(TAG, "vid: " + item.getData().getVid());
                            bundle.putInt("IsFollow", item.getIsFollow());
                            openActivity(VideoDetails.class, bundle);

                        }
                    });
                } else if ("2".equals(valueBean.getDmProjectType())) {
                    // Type "2" shows the first image, or loads null when the list is empty, which
                    // avoids calling get(0) on an empty list. Tapping opens
                    // ImagesTextDetailsActtivity with the iid.
                    List<String> imagesUrl = valueBean.getData().getImagesUrl();
                    Glide.with(getApplication())
                            .load(imagesUrl.isEmpty() ? null : imagesUrl.get(0))
                            .into(((Type1Holder) holder).img_details1);
                    //跳转到图文界面
                    ((Type1Holder) holder).ll_details1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            bundle = new Bundle();
                            bundle.putString("iid", item.getData().getIid());    //iid
                            openActivity(ImagesTextDetailsActtivity.class, bundle);

                        }
                    });
                }

            } else if (holder instanceof Type3Holder) {
                ((Type3Holder) holder).tv_nickname3.setText(valueBean.getUserRow().getNickname());
                ((Type3Holder) holder).tv_time3.setText(DateUtils.getTime1(valueBean.getDmTime()));
                ((Type3Holder) holder).tv_text3.setText(valueBean.getDmComment());
                ((Type3Holder) holder).btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        oneDetele(item.getDmId());
                    }
                });
                if (valueBean.getUserRow().getUImg() != null) {
                    //设置图片
                    Glide.with(getApplication())
                            .load("http://api.example/" + valueBean.getUserRow().getUImg())
                            .into(((Type3Holder) holder).img_head3);
                    ((Type3Holder) holder).img_head3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bundle = new Bundle();
                            bundle.putString("uid", item.getUserRow().getUid());
                            openActivity(PersonHomePageActivity.class, bundle);
                        }
                    });

                }
            }

        }

        /**
         * Views are looked up by getView when the holder is built. Java runs these field
         * initializers after super(view) returns, so the item view is already set when they run.
         */
        private class Type1Holder extends SuperViewHolder {
            private final CircleImageView img_head1 = (CircleImageView) getView(R.id.img_head1);
            private final TextView tv_nickname1 = (TextView) getView(R.id.tv_nickname1);
            private final TextView tv_time1 = (TextView) getView(R.id.tv_time1);
            private final TextView tv_text1 = (TextView) getView(R.id.tv_text1);
            private final TextView tv_detail_text1 = (TextView) getView(R.id.tv_detail_text1);
            private final ImageView img_details1 = (ImageView) getView(R.id.img_details1);
            private final LinearLayout ll_details1 = (LinearLayout) getView(R.id.ll_details1);
            private final Button btnDelete = (Button) getView(R.id.btnDelete);

            public Type1Holder(View view) {
                super(view);
            }
        }

        private class Type2Holder extends SuperViewHolder {
            public Type2Holder(View view) {
                super(view);
            }
        }

        /**
         * Holds a subset of Type1Holder's views, with no detail image, detail text or detail
         * layout.
         */
        private class Type3Holder extends SuperViewHolder {
            private final CircleImageView img_head3 = (CircleImageView) getView(R.id.img_head3);
            private final TextView tv_nickname3 = (TextView) getView(R.id.tv_nickname3);
            private final TextView tv_time3 = (TextView) getView(R.id.tv_time3);
            private final TextView tv_text3 = (TextView) getView(R.id.tv_text3);
            private final Button btnDelete = (Button) getView(R.id.btnDelete);

            public Type3Holder(View view) {
                super(view);
            }
        }
    }
}
