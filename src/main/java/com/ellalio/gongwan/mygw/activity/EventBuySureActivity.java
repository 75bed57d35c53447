/*
 * Shows an order for one event, lets the user change how many tickets to buy, and posts the order
 * to the server. onCreate binds views and calls initData, which reads the logged-in user from
 * SPUtils and the event details from the intent extras, fills the screen and computes the first
 * total. The minus and plus buttons rewrite the count in num and recompute allmoney and
 * goupiaogeshu; payment later sends exactly those two values, so the count and total it sends are
 * whatever the last button press left. On a success reply it opens WZPayActivity with the order
 * ids.
 */
package com.ellalio.gongwan.mygw.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.EventBuySureBean;
import com.ellalio.gongwan.mygw.bean.LoginBean;
import com.ellalio.gongwan.mygw.dialog.MoneyDetailDialog;
import com.ellalio.gongwan.mygw.utils.DateUtils;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.math.BigDecimal;

import okhttp3.Call;
import okhttp3.Response;

public class EventBuySureActivity extends BaseActivity {

    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    private LoginBean loginBean;
    private String aid;
    private String aTitle;
    private String beginTime;
    private String overTime;
    private String price;
    private String closeTime;
    private String youwanriqi;
    private float danjia;
    private String allmoney;
    @Bind(R.id.tv_buy_name)
    TextView tvBuyName;
    @Bind(R.id.tv_buy_time)
    TextView tvBuyTime;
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
    @Bind(R.id.tv_buy_myname)
    TextView tvBuyMyname;
    @Bind(R.id.tv_buy_phone)
    TextView tvBuyPhone;
    @Bind(R.id.tv_allmoney)
    TextView tvAllmoney;
    @Bind(R.id.tv_buy_closetime)
    TextView tvBuyClosetime;
    private Dialog dateDialog;
    /**
     * Latest ticket count as text; set by the minus/plus handlers and by showMoneyDialog.
     */
    private String nums;
    /**
     * Ticket count as an int, kept in step with num's text and sent as oNumber.
     */
    private int goupiaogeshu;
    private String TAG = getClass().getName();
    private Bundle bundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_buy_sure);
        ButterKnife.bind(this);


        txtTitle.setText("订单确认");

        initData();

    }

    private void initData() {
        Gson gson = new Gson();

        // The stored "user" string is parsed as LoginBean JSON; the name and phone shown and sent
        // in the order come from its getArr().
        loginBean = gson.fromJson(SPUtils.getString(getApplication(), "user", "1"), LoginBean.class);

        // Expects the intent to carry extras with aid, aTitle, beginTime, overTime, price and
        // closeTime; getExtras returns null when there are none.
        Bundle bundle = getIntent().getExtras();
         aid = bundle.getString("aid");
         aTitle = bundle.getString("aTitle");
         beginTime = bundle.getString("beginTime");
         overTime = bundle.getString("overTime");
         price = bundle.getString("price");
         closeTime = bundle.getString("closeTime");

        Log.i("Stpname", "initData: " + aid);

        tvBuyName.setText(aTitle);
        tvBuyMyname.setText(loginBean.getArr().getNickname());
        tvBuyPhone.setText(loginBean.getArr().getPhone());
        tvMoney.setText("¥" + price);
        tvBuyTime.setText(beginTime + "   至   " + overTime);
        tvBuyClosetime.setText(closeTime);

        // price must be a decimal string, since both Float.parseFloat and the BigDecimal
        // constructor throw on anything else or on null.
        danjia = Float.parseFloat(price);
        // The starting count comes from num's text in the layout and must parse as an int.
        goupiaogeshu = Integer.parseInt((String) num.getText());
        // The total is price times count, then turned into a double's text: price "12.5" with
        // count 2 gives 25.0, so the label reads "¥25.0".
        allmoney = String.valueOf(new BigDecimal(price).multiply(BigDecimal.valueOf(goupiaogeshu)).doubleValue());
        tvAllmoney.setText("¥" + allmoney);
        Log.i(TAG, " : "+ allmoney);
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
                // The count never goes below 1; at 1 a toast is shown and nothing changes.
                if (i == 1) {
                    setToast("不能再减少啦");
                } else {
                    Log.i("jian", "onClick: aaaaaaaaasssssss");

                    // Decrement, then write the new count to num, nums and goupiaogeshu so all
                    // three agree before the total is recomputed.
                    --i;
                    nums = String.valueOf(i);
                    num.setText(nums);
                    goupiaogeshu = i;

                    allmoney = String.valueOf(new BigDecimal(price).multiply(BigDecimal.valueOf(i)).doubleValue());
                    tvAllmoney.setText("¥" + allmoney);


                }
            }
        });
        jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = Integer.parseInt((String) num.getText());
                // There is no upper limit on the count here.
                i++;
                nums = String.valueOf(i);
                num.setText(nums);
                goupiaogeshu = i;
                // Same total rule as initData: price "12.5" and a new count of 3 give "37.5".
                allmoney = String.valueOf(new BigDecimal(price).multiply(BigDecimal.valueOf(i)).doubleValue());
                tvAllmoney.setText("¥" + allmoney);
            }
        });
    }

    /**
     * 查看详情弹窗
     */
    private void showMoneyDialog() {
        // The dialog receives the unit price, the count as shown and the event title.
        nums = (String) num.getText();
        MoneyDetailDialog.getInstance(price,nums,aTitle).show(getSupportFragmentManager(), "DialogLogout");

    }


    @OnClick({R.id.rl_money_detail, R.id.tv_buy_payment, R.id.imgbtn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_money_detail:
                showMoneyDialog();
                break;
            case R.id.tv_buy_payment:
                // The trimmed text of the time label is run through DateUtils.dataOne and kept in
                // youwanriqi before the order is sent.
                youwanriqi = DateUtils.dataOne(tvBuyTime.getText().toString().trim());
                Log.i("youwanriqi", "onViewClicked: "+ youwanriqi);
                payment();
                break;
            case R.id.imgbtn_back:
                finish();
                break;

        }
    }

    /**
     * Posts the order as form parameters: user id and token from SPUtils, the event id, the
     * current count, the user's name and phone, and allmoney as both oTotal and oRealTotal.
     */
    private void payment() {
        String url = "https://gwapi.example/index.php/Home/Activity/order";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("uid", SPUtils.getString(getApplication(), "uid", ""))
                .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))
                .addParams("aid", aid)
                .addParams("oNumber", goupiaogeshu + "")
                .addParams("contactName", loginBean.getArr().getNickname())
                .addParams("contactPhone", loginBean.getArr().getPhone())
                .addParams("oTotal", allmoney)
                .addParams("oRealTotal", allmoney)
                .addParams("name", loginBean.getArr().getNickname())
                .addParams("phone", loginBean.getArr().getPhone())
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        // Turns the HTTP body into a string; that string is what onResponse
                        // receives.
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any network or parsing failure only shows a toast; no state on the
                        // screen changes.
                        setToast("网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        EventBuySureBean info = new Gson().fromJson(response, EventBuySureBean.class);

                        Log.i(TAG, "onResponse: buy"+response);

                        Log.i(TAG, "onResponse: buy"+ goupiaogeshu+ "jjj"+ allmoney);


                        // Only state "1" counts as success; a null or other state shows the
                        // server's msg instead.
                        if (info.getState() != null && "1".equals(info.getState())) {
                            Log.i(TAG, "onResponse: 成功");
                            // The payment screen gets the order number, order id, the total and
                            // the event title.
                            bundle = new Bundle();
                           String orderSn = info.getOrderData().getOrderSn();
                            bundle.putString("orderSn", orderSn);
                            bundle.putString("oid", info.getOrderData().getOid());
                            bundle.putString("allmoney", allmoney);
                            bundle.putString("aTitle", aTitle);

                            openActivity(WZPayActivity.class, bundle);


                        }else {
                            setToast(info.getMsg());
                        }


                    }
                });

    }
}
