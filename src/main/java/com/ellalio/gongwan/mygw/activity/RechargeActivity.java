/*
 * Top-up page that passes the typed amount to Payment.pay with no order number and shows a toast
 * when the call returns false.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;

import payment.Payment;

/**
 * 钱包充值：输入金额后支付
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ((TextView) findViewById(R.id.txt_title)).setText("充值");
        findViewById(R.id.imgbtn_back).setOnClickListener(this);
        findViewById(R.id.btn_recharge).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_recharge:
                // The amount goes through as raw text, with no parsing or range check here; an
                // empty field passes an empty string.
                if (!Payment.pay(null, ((EditText) findViewById(R.id.et_money)).getText().toString())) {
                    setToast("支付未完成");
                }
                break;
            case R.id.imgbtn_back:
                finish();
                break;
        }
    }
}
