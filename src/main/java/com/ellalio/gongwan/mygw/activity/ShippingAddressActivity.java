/*
 * Collects recipient name, phone and region in three fields and posts them, with the stored uid
 * and token, to the address_add endpoint when save is tapped. The server's "msg" is shown as a
 * toast, and the page closes only when "state" is "1", so a rejected entry keeps the typed values.
 * A network failure shows a fixed toast instead.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收货地址：收货人、电话、地址，保存到服务器（address_add）
 */
public class ShippingAddressActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bound once in onCreate; addressAdd reads their text at the moment save is tapped.
     */
    private EditText et_name, et_phone, et_region;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_address);
        ((TextView) findViewById(R.id.txt_title)).setText("收货地址");
        findViewById(R.id.imgbtn_back).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        et_name = (EditText) findViewById(R.id.et_name);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_region = (EditText) findViewById(R.id.et_region);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                addressAdd();
                break;
            case R.id.imgbtn_back:
                finish();
                break;
        }
    }

    /**
     * No field is checked here: empty inputs are posted as empty strings, and the server decides.
     */
    private void addressAdd() {
        OkHttpUtils.post().url("https://api.example/index.php/Home/User/address_add")
                .addParams("token", SPUtils.getString(this, "userToken", ""))
                .addParams("uid", SPUtils.getString(this, "uid", ""))
                .addParams("uaName", et_name.getText().toString())
                .addParams("uaPhone", et_phone.getText().toString())
                .addParams("uaRegion", et_region.getText().toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        setToast("保存失败，请检查网络");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            setToast(object.getString("msg"));
                            // getString turns a numeric JSON state into text, so both state 1 and
                            // state "1" match and close the page.
                            if ("1".equals(object.getString("state"))) {
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
