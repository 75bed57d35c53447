/*
 * Shows a ticket purchase confirmation screen. It reads the ticket title, unit price and pid from
 * the launching intent and the user's name and phone from the saved login record, lets the user
 * change the ticket count and pick a play date, and keeps the displayed total in step with the
 * count. Tapping the payment button posts the order with the current count, date and total, and a
 * success state opens WQPayActivity with the returned order number. The click handlers and the
 * request share goupiaogeshu, allmoney and youwanriqi, so each change must update them before
 * payment reads them.
 */
package com.ellalio.gongwan.mygw.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.BuySureBean;
import com.ellalio.gongwan.mygw.bean.LoginBean;
import com.ellalio.gongwan.mygw.calback.BuySureCallback;
import com.ellalio.gongwan.mygw.dialog.MoneyDetailDialog;
import com.ellalio.gongwan.mygw.utils.DateUtils;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

/**
 * Fields marked with Bind are filled by ButterKnife.bind in onCreate and are null before that
 * call.
 */
public class BuySureActivity extends BaseActivity {
    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.tv_buy_name)
    TextView tvBuyName;
    @Bind(R.id.tv_buy_time)
    TextView tvBuyTime;
    @Bind(R.id.rv_buy_time)
    RelativeLayout rvBuyTime;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.jian)
    LinearLayout jian;
    @Bind(R.id.num)
    TextView num;
    @Bind(R.id.jia)
    LinearLayout jia;
    @Bind(R.id.ll_ren)
    LinearLayout llRen;
    @Bind(R.id.rl_ren)
    RelativeLayout rlRen;
    @Bind(R.id.tv_buy_myname)
    TextView tvBuyMyname;
    @Bind(R.id.tv_buy_phone)
    TextView tvBuyPhone;
    @Bind(R.id.tv_allmoney)
    TextView tvAllmoney;
    @Bind(R.id.rl_money_detail)
    RelativeLayout rlMoneyDetail;
    @Bind(R.id.tv_buy_payment)
    TextView tvBuyPayment;
    private String title;//标题
    /**
     * allmoney holds the total string returned by calcTotal; it is both displayed and sent as
     * poTotal and poRealTotal.
     */
    private String price,allmoney;//单价
    /**
     * The picker sets youwanriqi to a value in seconds, but the payment branch replaces it before
     * the request uses it.
     */
    private String nums,youwanriqi;
    private Dialog dateDialog;
    private String TAG = this.getClass().getName();
    private Bundle bundle;
    private String pid;
    private LoginBean loginBean;
    private float danjia;
    /**
     * goupiaogeshu mirrors the count shown in num, and it is the count the order request sends.
     */
    private int goupiaogeshu;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_sure);
        // Must run after setContentView, because the binder looks views up in the inflated layout,
        // and before initData touches any bound field.
        ButterKnife.bind(this);
        txtTitle.setText("购票确认");
        initData();
    }

    private void initData() {
        // The stored user JSON must carry an arr object, because the nickname and phone are read
        // from it here and again in payment.
        loginBean = new Gson().fromJson(SPUtils.getString(getApplication(), "user", "1"), LoginBean.class);
        bundle = getIntent().getExtras();
        title = bundle.getString("title");
        price = bundle.getString("price");
        pid = bundle.getString("pid");
        Log.i("Stpname", "initData: " + title);
        tvBuyName.setText(title);
        tvBuyMyname.setText(loginBean.getArr().getNickname());
        tvBuyPhone.setText(loginBean.getArr().getPhone());
        tvMoney.setText("¥" + price);
        danjia = Float.parseFloat(price);
        // The count starts from whatever text the layout puts in num, so that text must be a
        // String that parses as an integer.
        goupiaogeshu = Integer.parseInt((String) num.getText());
        // Total for the starting count; for example, price "10" and count 1 give "10.0".
        allmoney = calcTotal(goupiaogeshu);
        Log.i("danjia", "initData: "+allmoney);
        tvAllmoney.setText("¥" + allmoney);

        initListener();
        requestData();
    }

    private void requestData() {

    }

    private void initListener() {
        jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = Integer.parseInt((String) num.getText());
                // The count cannot go below 1. At 1 a tap only shows a toast; otherwise the count,
                // num, goupiaogeshu and the total all move down together.
                if (i == 1) {
                    setToast("不能再减少啦");
                } else {
                    Log.i("jian", "onClick: aaaaaaaaasssssss");
                    i--;
                    nums = String.valueOf(i);
                    num.setText(nums);
                    goupiaogeshu = i;
                    allmoney = calcTotal(i);
                    tvAllmoney.setText("¥" + allmoney);
                }
            }
        });
        // There is no upper limit. Each tap adds one and recomputes the total, so price "12.5" at
        // count 3 shows "¥37.5".
        jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = Integer.parseInt((String) num.getText());
                i++;
                nums = String.valueOf(i);
                num.setText(nums);
                goupiaogeshu = i;
                allmoney = calcTotal(i);
                tvAllmoney.setText("¥" + allmoney);

            }
        });
    }

    /**
     * Multiplies the trimmed price exactly with BigDecimal, then converts the product through
     * double, so whole results print with ".0": "10" times 2 gives "20.0". A non-numeric price
     * throws NumberFormatException.
     */
    private String calcTotal(int count) {
        return String.valueOf(new BigDecimal(price.trim()).multiply(BigDecimal.valueOf(count)).doubleValue());
    }

    public void selectTime(final TextView view) {
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(BuySureActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The pattern ends with a space, which the payment branch removes with trim before
                // it converts the text.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
                String str = sdf.format(date);
                view.setText(str);
                // Seconds since the epoch; the payment branch overwrites this value from the
                // displayed text.
                youwanriqi= date.getTime()/ 1000 + "";

            }
        })
                .build();
        pvTime.show(); // 展示选择的
    }

    private void showMoneyDialog() {
        // Passes the count as text read back from num rather than goupiaogeshu; both hold the same
        // value, because every count change writes both.
        nums = (String) num.getText();
        MoneyDetailDialog.getInstance(price, nums,title)
                .show(getSupportFragmentManager(), "DialogLogout");
    }

    /**
     * A single handler for all four clickable views, dispatched by id.
     */
    @OnClick({R.id.tv_buy_time, R.id.rl_money_detail, R.id.tv_buy_payment,R.id.imgbtn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_buy_time:
                selectTime(tvBuyTime);
                break;
            case R.id.rl_money_detail:
                showMoneyDialog();
                break;
            case R.id.tv_buy_payment:
                // An empty date label means no date has been picked yet, so the order is blocked
                // with a toast.
                if(tvBuyTime.getText().toString().length()>0){
                    youwanriqi = DateUtils.dataOne(tvBuyTime.getText().toString().trim());
                    Log.i("youwanriqi", "onViewClicked: "+youwanriqi);
                    payment();
                }else{
                    setToast("请输入游玩日期");
                }

                break;
            case R.id.imgbtn_back:
                finish();
                break;
        }
    }

    /**
     * 购票订单
     */
    private void payment() {
        String url = "https://api.ticketshop.example/index.php/Home/Place/placeTicket";
        // uid and token default to empty strings when they are not stored. allmoney goes out as
        // both the total and the real total, in the format calcTotal produces.
        OkHttpUtils.post()
                .url(url)
                .addParams("uid", SPUtils.getString(getApplication(), "uid", ""))
                .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))
                .addParams("pid",pid)
                .addParams("poNumber", goupiaogeshu + "")
                .addParams("poPlayDate", youwanriqi)//游玩时间
                .addParams("poTicketMan", loginBean.getArr().getNickname())//票人
                .addParams("poTotal", allmoney)
                .addParams("poRealTotal", allmoney)
                .addParams("poTicketPhone", loginBean.getArr().getPhone())//联系电话
                .build()
                .execute(new BuySureCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "onError: ", e);
                        setToast("网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(BuySureBean response, int id) {
                        // Only a state of exactly "1" counts as success; any other state,
                        // including null, shows the server's message instead.
                        if ((response.getState() != null) && "1".equals(response.getState())) {
                            Log.i(TAG, "onResponse: 成功");
                            // bundle is replaced with a fresh one that carries the order number,
                            // total and title to WQPayActivity.
                            bundle = new Bundle();
                            bundle.putString("poOrderNum", response.getPoOrderNum() );//订单号
                            bundle.putString("allmoney", allmoney);
                            bundle.putString("title",title);
                            openActivity(WQPayActivity.class, bundle);
                        } else {
                            setToast(response.getMsg());
                        }

                    }
                });


    }
}
