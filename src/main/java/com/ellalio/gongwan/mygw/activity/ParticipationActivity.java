/*
 * Lists the users signed up for one activity and lets the organiser check each user's verification
 * code, either typed in or read from a QR code. onCreate reads the activity's details from the
 * intent extras and builds the views. initListView then starts a refresh, which pages rows from
 * the server through launchActivityUserRow. Each response updates the static paging counters,
 * rebuilds the header and appends rows. Tapping an unchecked row stores that row's ids and
 * position and opens the popup; verify posts the code and, on success, marks that stored row as
 * checked. The last row's footer shows a business code, fetched by businessCode and kept in
 * SconsumeCode.
 */
package com.ellalio.gongwan.mygw.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.bumptech.glide.Glide;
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
import com.ellalio.gongwan.mygw.bean.ParticipationActivityBean;
import com.ellalio.gongwan.mygw.utils.DateUtils;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.ellalio.gongwan.mygw.utils.StringUtils;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

//报名该活动的用户信息
public class ParticipationActivity extends BaseActivity implements View.OnClickListener, QRCodeView.Delegate {
    /**
     * Set to the class name in onCreate and used only as the log tag; it is null until then.
     */
    private String TAG;
    private ImageButton imgbtn_back;
    private TextView txt_title;
    private LRecyclerView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Total row count reported by the server's num field. Because it is static, every instance of
     * this activity shares it, and it outlives a single instance. The load-more listener compares
     * it with mCurrentCounter.
     */
    private static int TOTAL_COUNTER = 0;
    /**
     * Only passed to refreshComplete; the request never sends a page size, so the server decides
     * how many rows a page holds.
     */
    private static int REQUEST_COUNT = 30;
    /**
     * Rows received so far across pages; reset to 0 on refresh and increased by each page's size
     * in onResponse.
     */
    private static int mCurrentCounter = 0;
    private QRCodeView mQRCodeView;
    private ImageButton illumination;
    /**
     * Tracks the flashlight state, because the illumination button toggles between open and close
     * based on this flag alone.
     */
    private boolean isIlluminationShow = false;
    //弹窗
    private PopupWindow pop;
    private View windowView;
    private EditText popAuthCode;//核对验证码
    private ImageButton popSaoMa;//扫描按钮
    private Button popVerify;//核对验证码按钮
    /**
     * Container for the scanner and flashlight button; it is made visible in place of the list
     * while scanning and hidden again after a scan or verify.
     */
    private RelativeLayout rl_pop;
    /**
     * Index into the adapter's data list, not into the wrapped adapter that also counts headers.
     * It is set when an unchecked row's state is tapped and read by verify to mark that row.
     */
    private int mPosition;
    /**
     * userId and oid are copied from the tapped row and sent by verify, so they always describe
     * the row that last opened the popup.
     */
    private String userId = "";
    private String oid = "";
    /**
     * Logged by verify, but the request sends the text in popAuthCode instead of this value.
     */
    private String consumeCode = "";
    private String pid = "";
    private String aid = "";
    private String place = "";
    private String price = "";
    private String aimg = "";
    private String title = "";
    private String beginTime = "";
    /**
     * One-based page number sent as "p"; reset to 1 on refresh and incremented only when more rows
     * remain.
     */
    private int pagerNumber = 1;
    /**
     * Business code shown in the last row's footer. It stays null until a list response or
     * businessCode supplies one, and a non-null value switches the footer button from fetch mode
     * to display mode.
     */
    private String SconsumeCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.participation_activity);
        // The popup views must exist before initOnClick attaches listeners to popSaoMa and
        // popVerify.
        popInitView();
        TAG = this.getClass().getName();
        // getExtras must be non-null, or this line throws. beginTime must hold a numeric seconds
        // value and pid must be present, because the adapter parses the first and calls equals on
        // the second.
        aid = getIntent().getExtras().getString("aid");
        place = getIntent().getExtras().getString("place");
        price = getIntent().getExtras().getString("price");
        aimg = getIntent().getExtras().getString("aimg");
        title = getIntent().getExtras().getString("title");
        beginTime = getIntent().getExtras().getString("beginTime");
        pid = getIntent().getExtras().getString("pid");
        initView();
        initData();
        initOnClick();
        // Runs last because it starts a refresh whose request needs aid and the views found in
        // initView.
        initListView();
    }

    private void popInitView() {
        // Only the popup's content is inflated here; the PopupWindow itself is created lazily in
        // ShowPopWindow on first use.
        windowView = getLayoutInflater().inflate(R.layout.participation_activity_pop, null);
        //核对验证码
        popAuthCode = (EditText) windowView.findViewById(R.id.authCode);
        //扫描二维码
        popSaoMa = (ImageButton) windowView.findViewById(R.id.sao_ma);
        //核对
        popVerify = (Button) windowView.findViewById(R.id.verify);
        popVerify.setVisibility(View.VISIBLE);
        popSaoMa.setVisibility(View.VISIBLE);
        popVerify.setVisibility(View.VISIBLE);
        popAuthCode.setOnClickListener(this);
        popSaoMa.setOnClickListener(this);
        popVerify.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the camera that startCamera opened during a scan before the activity is torn
        // down.
        mQRCodeView.stopCamera();
        super.onDestroy();
    }

    private void initListView() {
        //初始化适配器
        mDataAdapter = new ParticipationActivity.DataAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // A staggered grid with one span behaves as a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Paging state is reset before clearing so the next response is counted from zero
                // and appended to an empty list.
                pagerNumber = 1;
                mCurrentCounter = 0;
                mDataAdapter.clear();
                launchActivityUserRow();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with num 45 and 30 rows loaded, page 2 is requested; once 45 rows are
                // loaded, setNoMore stops further requests.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    // loading more
                    pagerNumber++;
                    launchActivityUserRow();
                } else {
                    Log.i(TAG, "setOnLoadMoreListener");
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mRecyclerView.setHeaderViewColor(R.color.gray, R.color.gray,
                R.color.bg_gray);
        mRecyclerView.setFooterViewColor(R.color.gray, R.color.gray, R.color.bg_gray);
        mRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        // Starts a refresh so the listener above loads page 1; this is the screen's first data
        // request.
        mRecyclerView.refresh();
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }

    private void initOnClick() {
        imgbtn_back.setOnClickListener(this);
        popSaoMa.setOnClickListener(this);
        popVerify.setOnClickListener(this);
        illumination.setOnClickListener(this);
    }

    private void initData() {
        txt_title.setText("参与信息");
    }

    private void initView() {
        imgbtn_back = (ImageButton) findViewById(R.id.imgbtn_back);
        txt_title = (TextView) findViewById(R.id.txt_title);
        mRecyclerView = (LRecyclerView) findViewById(R.id.list);
        rl_pop = (RelativeLayout) findViewById(R.id.rl_pop);
        illumination = (ImageButton) findViewById(R.id.illumination);
        rl_pop.setVisibility(View.GONE);
        mQRCodeView = (QRCodeView) findViewById(R.id.zbarview);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.sao_ma:
                //扫描二维码/悬浮框
                pop.dismiss();
                mRecyclerView.setVisibility(View.GONE);
                rl_pop.setVisibility(View.VISIBLE);
                mQRCodeView.setVisibility(View.VISIBLE);
                illumination.setVisibility(View.VISIBLE);
                // The camera is started and the scan box shown first. The delegate is then
                // registered so that a spotted code reaches onScanQRCodeSuccess.
                mQRCodeView.startCamera();
                mQRCodeView.showScanRect();
                mQRCodeView.setDelegate(this);
                mQRCodeView.startSpot();
                break;
            case R.id.verify:
                //验证码
                if (TextUtils.isEmpty(popAuthCode.getText())) {
                    Toast.makeText(ParticipationActivity.this, "请输入验证码", Toast.LENGTH_LONG).show();
                    return;
                }
                verify();
                break;
            case R.id.illumination:
                //闪光灯
                if (!isIlluminationShow) {
                    mQRCodeView.openFlashlight();
                    isIlluminationShow = true;
                } else {
                    mQRCodeView.closeFlashlight();
                    isIlluminationShow = false;
                }
                break;
        }
    }

    //参与该活动的用户信息,aid
    private void launchActivityUserRow() {
        String url = "https://api.app.example/index.php/Home/User/launch_activityUserRow";
        // token and uid come from shared preferences and default to empty strings when absent.
        OkHttpUtils.post()
                .url(url)
                .addParams("token", SPUtils.getString(ParticipationActivity.this, "userToken", ""))
                .addParams("uid", SPUtils.getString(ParticipationActivity.this, "uid", ""))
                .addParams("aid", aid)
                .addParams("p", "" + pagerNumber)
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError" + e.getMessage());
                        // refreshComplete is called on failure too, so the list's loading header
                        // or footer stops spinning.
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        Toast.makeText(ParticipationActivity.this, "网络异常", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, response);
                        // The whole page is parsed at once. The state field is compared with "1";
                        // any other value just shows the server's msg.
                        ParticipationActivityBean bean = new Gson().fromJson(response, ParticipationActivityBean.class);
                        if (bean.getState().equals("1")) {
                            // Example: num "45" with 30 rows in value sets TOTAL_COUNTER to 45 and
                            // mCurrentCounter to 30, so loading more stays enabled.
                            TOTAL_COUNTER = Integer.parseInt(bean.getNum());
                            mCurrentCounter += bean.getValue().size();
                            // The header is rebuilt on every page; addHead removes the previous
                            // one first so headers do not stack.
                            addHead(bean.getNeedNum(), bean.getJoinNum());
                            // Each page overwrites the code, so a later page without one resets it
                            // to whatever the bean returns.
                            SconsumeCode = bean.getConsumeCode();
                            mDataAdapter.addAll(bean.getValue());
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                            mDataAdapter.notifyDataSetChanged();
                        } else {
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                            Toast.makeText(ParticipationActivity.this, bean.getMsg(),
                                    Toast.LENGTH_LONG).show();
                        }
                    }

                });
    }

    //扫描二维码成功，隐藏扫描框，显示报名用户信息列表
    @Override
    public void onScanQRCodeSuccess(String result) {
        // The camera is stopped and the list restored before the scanned text is placed in the
        // popup. The user must still press verify; nothing is sent automatically.
        mQRCodeView.stopCamera();
        mQRCodeView.setVisibility(View.GONE);
        rl_pop.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        popAuthCode.setText(result);
        pop.showAtLocation(mRecyclerView, Gravity.NO_GRAVITY, 0, 0);
        Log.i(TAG, result);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Toast.makeText(ParticipationActivity.this, "异常", Toast.LENGTH_SHORT).show();
        Log.i(TAG, "Error");
    }

    //点击核对按钮
    private void verify() {
        Log.i(TAG, "verify");
        Log.i(TAG, userId + "userId------" + oid + "oid-------" + consumeCode + "consumeCode");
        String url = "https://api.app.example/index.php/Home/User/dandyCheck";
        // Sends the userId and oid of the row that opened the popup together with the typed or
        // scanned code.
        OkHttpUtils.post()
                .url(url)
                .addParams("uid", SPUtils.getString(ParticipationActivity.this, "uid", ""))
                .addParams("token", SPUtils.getString(ParticipationActivity.this, "userToken", ""))
                .addParams("userId", userId)
                .addParams("oid", oid)
                .addParams("consumeCode", popAuthCode.getText().toString())
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(ParticipationActivity.this, "网络异常", Toast.LENGTH_LONG).show();
                        popAuthCode.setText("");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        //点击核对后，数据清空
                        popAuthCode.setText("");
                        Log.i(TAG, response + "response");
                        try {
                            JSONObject object = new JSONObject(response);
                            Toast.makeText(ParticipationActivity.this, object.getString("msg"), Toast.LENGTH_LONG).show();
                            // On success only, the stored row's status is set to "1" so its rebind
                            // shows it as checked and it no longer opens the popup.
                            if ("1".equals(object.getString("state"))) {
                                ParticipationActivityBean.ValueBean valueBean = mDataAdapter.getDataList().get(mPosition);
                                valueBean.setDandyStatus("1");
                                mDataAdapter.getDataList().set(mPosition, valueBean);
                                // getAdapterPosition converts the data index into the wrapper
                                // adapter's position, which also counts header views, so the right
                                // item is redrawn.
                                mLRecyclerViewAdapter.notifyItemChanged(mLRecyclerViewAdapter.getAdapterPosition(false, mPosition));
                                mRecyclerView.setVisibility(View.VISIBLE);
                                rl_pop.setVisibility(View.GONE);
                            } else {
                                // Both outcomes, and a parse failure, end with the list visible
                                // and the scanner container hidden.
                                mRecyclerView.setVisibility(View.VISIBLE);
                                rl_pop.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            Toast.makeText(ParticipationActivity.this, "数据异常", Toast.LENGTH_LONG).show();
                            mRecyclerView.setVisibility(View.VISIBLE);
                            rl_pop.setVisibility(View.GONE);
                        }
                    }
                });
    }


    /**
     * Binds each ValueBean row: avatar, nickname, count, check state, a dial button and, on the
     * last row, the business-code footer.
     */
    private class DataAdapter extends ListBaseAdapter<ParticipationActivityBean.ValueBean> {

        public DataAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.participation_activity_item;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            // The row and its views are final so the click listeners below can capture them for
            // this position.
            final ParticipationActivityBean.ValueBean valueBean = mDataList.get(position);
            final CircleImageView umige = ((CircleImageView) holder.getView(R.id.umige));
            final TextView name = ((TextView) holder.getView(R.id.name));
            final TextView number = ((TextView) holder.getView(R.id.number));
            final TextView state = ((TextView) holder.getView(R.id.state));
            final ImageButton call = ((ImageButton) holder.getView(R.id.call));
            final LinearLayout foot = (LinearLayout) holder.getView(R.id.foot);
            final Button expense_code = (Button) holder.getView(R.id.expense_code);
            //拨打联系电话
            call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user places
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + valueBean.getContactPhone());
                    intent.setData(data);
                    startActivity(intent);
                }
            });
            //点击打开弹窗
            state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击弹窗，数据存储
                    if (valueBean.getDandyStatus().equals("-1")) {
                        //打开弹窗
                        ShowPopWindow();
                        userId = StringUtils.isNull(valueBean.getUid());
                        oid = StringUtils.isNull(valueBean.getOid());
                        consumeCode = StringUtils.isNull(valueBean.getConsumeCode());
                        // 记录当前点击的位置用于更新状态
                        mPosition = position;
                    }
                }
            });
            //状态改变成未核对或者已核对
            switch (valueBean.getDandyStatus()) {
                case "1":
                    state.setText("已核对");
                    break;
                case "-1":
                    state.setText("核对验证码");
                    break;
            }
            // The avatar field is a path appended to the server's base address.
            Picasso.with(ParticipationActivity.this).load("http://api.app.example/" + StringUtils.isNull(valueBean.getUImg())).into(umige);
            name.setText(StringUtils.isNull(valueBean.getNickname()));
            number.setText("X" + StringUtils.isNull(valueBean.getONumber()));
            Log.i(TAG, position + "position" + mDataList.size());
            // The footer appears only on the last row, and only after every page is loaded. Other
            // rows hide it because recycled views may still show it.
            if (position == mDataList.size() - 1) {
                if (mCurrentCounter >= TOTAL_COUNTER) {
                    foot.setVisibility(View.VISIBLE);
                    if (SconsumeCode != null) {
                        expense_code.setText(SconsumeCode);
                        expense_code.setBackgroundColor(Color.parseColor("#BABABA"));
                    } else {//当为空时，点击获取
                        // beginTime is in epoch seconds. Example: a start 30 minutes away gives
                        // 1800 > 1200, so the button is greyed with a notice; 20 minutes or less,
                        // or a past start, makes it fetch the code.
                        if (Long.parseLong(beginTime) - System.currentTimeMillis() / 1000 > 20 * 60) {
                            expense_code.setBackgroundColor(Color.parseColor("#BABABA"));
                            expense_code.setText("活动开始20分钟获取验证码");
                        } else {
                            expense_code.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    businessCode(expense_code);
                                }
                            });
                        }
                    }
                    // A pid of "0" hides the footer and button whatever the code state above
                    // decided.
                    if (pid.equals("0")) {
                        Log.i(TAG, "11111111111111111");
                        foot.setVisibility(View.GONE);
                        expense_code.setVisibility(View.GONE);
                    } else {
                        foot.setVisibility(View.VISIBLE);
                        expense_code.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                foot.setVisibility(View.GONE);
            }
        }
    }

    //添加活动头部
    private void addHead(String num, String joinNum) {
        // Removing first keeps exactly one header however many pages have been loaded.
        mLRecyclerViewAdapter.removeHeaderView();
        View view = View.inflate(this, R.layout.participation_activity_head, null);
        ImageView iv_aimg = (ImageView) view.findViewById(R.id.iv_aimg);
        TextView address = (TextView) view.findViewById(R.id.address);
        TextView beginTime1 = (TextView) view.findViewById(R.id.beginTime);
        TextView title1 = (TextView) view.findViewById(R.id.title);
        TextView price1 = (TextView) view.findViewById(R.id.price);
        TextView number = (TextView) view.findViewById(R.id.number);
        //图片
        Glide.with(this).load("http://api.app.example/" + aimg).into(iv_aimg);
        address.setText(StringUtils.isNull(place));//地点
        title1.setText(title);//活动名称
        price1.setText("人均：" + price);//人均
        beginTime1.setText(DateUtils.timedate(beginTime));//活动时间
        // Shows joined over needed, e.g. joinNum 12 and num 20 give "12/20".
        number.setText("报名者：" + joinNum + "/" + num);
        mLRecyclerViewAdapter.addHeaderView(view);
    }

    //打开弹窗
    private void ShowPopWindow() {
        // 一个自定义的布局，作为显示的内容
        if (pop == null) {
            // Created once and reused. The focusable flag lets the edit box take input.
            pop = new PopupWindow(windowView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            // 0xFFFFFF has zero alpha, so the drawable is transparent; setting a background lets
            // the window be dismissed by outside touches and back.
            pop.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
            pop.showAtLocation(findViewById(R.id.title), Gravity.NO_GRAVITY,
                    0, 0);
            // The content view is darkened to black at 80% opacity to dim the screen behind the
            // popup.
            windowView.setBackgroundColor(Color.BLACK);
            windowView.setAlpha(0.8f);
        }
        pop.showAtLocation(mRecyclerView, Gravity.NO_GRAVITY, 0, 0);
    }

    //点击获取验证码
    private void businessCode(final Button button) {
        // Requests the business code for this activity. The price and the number of rows currently
        // in the list are sent as bcPrice and bcNumber.
        String url = "https://api.app.example/index.php/Home/User/businessCode";
        OkHttpUtils.post()
                .url(url)
                .addParams("uid", SPUtils.getString(ParticipationActivity.this, "uid", ""))
                .addParams("token", SPUtils.getString(ParticipationActivity.this, "userToken", ""))
                .addParams("aid", aid)
                .addParams("bcPrice", price)
                .addParams("bcNumber", "" + mDataAdapter.getDataList().size())
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(ParticipationActivity.this, "网络异常", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, response + "setmDataAdapter");
                        try {
                            JSONObject object = new JSONObject(response);
                            if ("1".equals(object.getString("state"))) {
                                String consumeCode = object.getString("consumeCode");
                                // Stored so later rebinds of the last row show the code instead of
                                // the fetch button.
                                SconsumeCode = consumeCode;
                                // The tapped button is updated directly, so the code appears
                                // without rebinding the list.
                                button.setText(StringUtils.isNull(consumeCode));
                            }
                            // The server's message is shown whatever the state; a state other than
                            // "1" leaves the button unchanged.
                            Toast.makeText(ParticipationActivity.this, object.getString("msg"), Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
