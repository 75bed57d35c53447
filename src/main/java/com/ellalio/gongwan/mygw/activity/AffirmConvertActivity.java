/*
 * Confirms a gift exchange. onCreate takes the chosen goods item from the intent, shows its name,
 * points and picture, and loads the user's address from the server. The address row opens
 * ShippingAddressActivity; because onRestart reloads the address, a change made there shows on
 * return. The confirm button posts the exchange with the item's points and ID, shows the server's
 * message and closes on success. Both requests send the stored token and uid.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.PresentBean;
import com.ellalio.gongwan.mygw.bean.addressShowBean;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AffirmConvertActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Log tag for both server responses.
     */
    private String TAG = "AffirmConvertActivity";

    private TextView txt_title;
    private ImageButton imgbtn_back;
    /**
     * The item being exchanged; exchangeGoods sends its points and ID.
     */
    private PresentBean.GoodsBean goodsBean;
    private RadioButton address;
    private ImageView iv;
    private TextView tv_name;
    private TextView integral;
    private RelativeLayout shipping_address;
    private Button convert;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affirm_convert);
        // Must run before initView, which reads goodsBean; the extras must hold it under
        // "goodsBean".
        goodsBean = (PresentBean.GoodsBean) getIntent().getExtras().getSerializable("goodsBean");
        initView();
        initClick();
        addressShow();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the screen comes back from being stopped, such as after
        // ShippingAddressActivity closes, so the address is fetched again.
        addressShow();
    }

    private void initView() {
        // Views are found by hand here rather than with ButterKnife, so initView must run after
        // setContentView.
        txt_title = (TextView) findViewById(R.id.txt_title);
        imgbtn_back = (ImageButton) findViewById(R.id.imgbtn_back);
        shipping_address = (RelativeLayout) findViewById(R.id.shipping_address);
        convert = (Button) findViewById(R.id.convert);
        address = (RadioButton) findViewById(R.id.address);
        tv_name = (TextView) findViewById(R.id.tv_name);
        integral = (TextView) findViewById(R.id.integral);
        iv = (ImageView) findViewById(R.id.iv);
        integral.setText(goodsBean.getIgIntegral());
        tv_name.setText(goodsBean.getIgName());
        txt_title.setText("确认兑换");
        // The goods picture path is appended to the image base address.
        Picasso.with(this).load("http://api.example/" + goodsBean.getIgImg()).into(iv);
    }


    private void initClick() {
        imgbtn_back.setOnClickListener(this);
        shipping_address.setOnClickListener(this);
        convert.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shipping_address:
                openActivity(ShippingAddressActivity.class);
                break;
            case R.id.convert:
                exchangeGoods();
                break;
            case R.id.imgbtn_back:
                finish();
                break;
        }

    }

    private void exchangeGoods() {
        // Sends itNumber as the item's point cost from goodsBean, with its ID, the token and the
        // uid.
        String url = "https://api.example/index.php/Home/User/exchange_goods";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("token", SPUtils.getString(this, "userToken", ""))
                .addParams("uid", SPUtils.getString(this, "uid", ""))
                .addParams("itNumber", goodsBean.getIgIntegral())
                .addParams("igId", goodsBean.getIgId())
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        // Reads the whole body as text for onResponse.
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }


                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, response);
                        try {
                            // Expects "state" and "msg"; if either is missing, getString throws,
                            // the catch prints it and no toast appears. Every parsed reply shows
                            // its message, and the screen closes only when state is "1".
                            JSONObject object = new JSONObject(response);
                            String status = object.getString("state");
                            String msg = object.getString("msg");
                            setToast(msg);
                            if (status.equals("1")) {
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 地址列表
     */
    private void addressShow() {
        String url = "https://api.example/index.php/Home/User/address_show";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("token", SPUtils.getString(this, "userToken", ""))
                .addParams("uid", SPUtils.getString(this, "uid", ""))
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<String>() {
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
                        // The reply maps to addressShowBean. The address button shows uaRegion
                        // only for status "1" with a non-null, non-empty uaName; otherwise it
                        // keeps its previous text.
                        addressShowBean gson = new Gson().fromJson(response, addressShowBean.class);
                        if (gson.getStatus().equals("1")) {
                            if (gson.getData().getUaName() != null) {
                                if (gson.getData().getUaName().length() != 0) {
                                    address.setText(gson.getData().getUaRegion());
                                }
                            }
                        }
                        Log.i(TAG, response);
                    }
                });
    }
}
