/*
 * Shows an order's name, number and amount, and starts payment through Payment.pay when the pay
 * button is tapped. onCreate reads the extras "body", "orderNumber" and "price" and passes them to
 * show. The subclasses shown override show to read their own keys and then call super.show, so
 * number and money are set before any tap.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;

import payment.Payment;

/**
 * 订单支付：显示传入的订单（活动订单：orderNumber、price、body）并支付。
 * 其它支付页继承本页，只改读取附加数据的键。
 */
public class IndentPayActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read by onClick at pay time and written only in this class's show.
     */
    private String number, money;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indent_pay);
        ((TextView) findViewById(R.id.txt_title)).setText("支付");
        findViewById(R.id.imgbtn_back).setOnClickListener(this);
        findViewById(R.id.btn_pay).setOnClickListener(this);
        Bundle bundle = getIntent().getExtras();
        show(bundle.getString("body"), bundle.getString("orderNumber"), bundle.getString("price"));
    }

    protected void show(String name, String number, String money) {
        this.number = number;
        this.money = money;
        ((TextView) findViewById(R.id.tv_name)).setText(name);
        ((TextView) findViewById(R.id.tv_order)).setText("订单号：" + number);
        ((TextView) findViewById(R.id.tv_money)).setText("¥ " + money);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pay:
                // A false result only shows a toast and the page stays open, so the user can tap
                // pay again.
                if (!Payment.pay(number, money)) {
                    setToast("支付未完成");
                }
                break;
            case R.id.imgbtn_back:
                finish();
                break;
        }
    }
}
