/*
 * Confirms payment for an activity order received under the "valueBean" extra. onCreate reads the
 * extra, binds the views, attaches this activity as the click listener and fills the fields, in
 * that order, since each step needs the one before it. The pay button forwards the order number,
 * amount and title to IndentPayActivity; the money-detail row opens a dialog with the price, count
 * and contact name.
 */
package com.ellalio.gongwan.mygw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.HuoDongBean;
import com.ellalio.gongwan.mygw.dialog.MoneyDetailDialog;
import com.ellalio.gongwan.mygw.utils.DateUtils;
import com.ellalio.gongwan.mygw.utils.StringUtils;

public class HuoDongPayActivity extends BaseActivity implements View.OnClickListener {

    private int TYPE;

    private ImageButton imgbtn_back;

    private TextView txt_title;

    private TextView tv_name;

    private TextView tv_rq;

    private TextView tv_jz;

    private TextView tv_rs;

    private TextView tv_jg;

    private TextView tv_gpr;

    private TextView tv_phone;

    private RelativeLayout rl_money_detail;

    private Button tv_buy_payment;

    private HuoDongBean.ValueBean value;//接收数据

    private TextView tv_allmoney;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huo_dong_pay);
        value = (HuoDongBean.ValueBean) getIntent().getSerializableExtra("valueBean");

        initView();
        initClick();
        initDate();
    }


    /**
     * Every text field goes through StringUtils.isNull except the date, which DateUtils.timedate
     * formats from getBeginTime; the total row shows getORealTotal.
     */
    private void initDate() {
        tv_name.setText(StringUtils.isNull(value.getATitle()));
        tv_rq.setText(DateUtils.timedate(value.getBeginTime()));
        tv_jg.setText(StringUtils.isNull(value.getPrice()));
        tv_rs.setText(StringUtils.isNull(value.getONumber()));
        tv_gpr.setText(StringUtils.isNull(value.getContactName()));
        tv_phone.setText(StringUtils.isNull(value.getContactPhone()));
        tv_allmoney.setText(StringUtils.isNull(value.getORealTotal()));
    }

    private void initClick() {
        imgbtn_back.setOnClickListener(this);
        rl_money_detail.setOnClickListener(this);
        tv_buy_payment.setOnClickListener(this);
    }

    private void initView() {
        imgbtn_back = (ImageButton) this.findViewById(R.id.imgbtn_back);
        txt_title = (TextView) this.findViewById(R.id.txt_title);
        txt_title.setText("支付确认");


        tv_name = (TextView) this.findViewById(R.id.tv_name);
        tv_rq = (TextView) this.findViewById(R.id.tv_rq);
        tv_jz = (TextView) this.findViewById(R.id.tv_jz);
        tv_rs = (TextView) this.findViewById(R.id.tv_rs);
        tv_jg = (TextView) this.findViewById(R.id.tv_jg);
        tv_gpr = (TextView) this.findViewById(R.id.tv_gpr);
        tv_phone = (TextView) this.findViewById(R.id.tv_phone);

        rl_money_detail = (RelativeLayout) this.findViewById(R.id.rl_money_detail);

        tv_buy_payment = (Button) findViewById(R.id.tv_buy_payment);

        tv_allmoney = (TextView) this.findViewById(R.id.tv_allmoney);

    }

    /**
     * One listener serves three views, told apart by their ids.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_money_detail:
                showMoneyDialog();
                break;
            case R.id.tv_buy_payment:
                Intent intent = new Intent(HuoDongPayActivity.this, IndentPayActivity.class);
                Bundle bundle = new Bundle();
                // The amount sent as "price" is getOTotal, not the getORealTotal shown in
                // tv_allmoney. This screen is not finished after starting payment, so going back
                // returns here.
                bundle.putString("orderNumber", StringUtils.isNull( value.getOrderSn()));
                bundle.putString("price", StringUtils.isNull( value.getOTotal()));
                bundle.putString("body",StringUtils.isNull(value.getATitle()));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.imgbtn_back:
                finish();
                break;
        }
    }

    /**
     * The contact name is passed without the isNull call the other two values get; "DialogLogout"
     * is the tag the dialog is added under in the fragment manager.
     */
    private void showMoneyDialog() {
        MoneyDetailDialog.getInstance(StringUtils.isNull(value.getPrice()),
                StringUtils.isNull(value.getONumber()),
                value.getContactName()).show(getSupportFragmentManager(), "DialogLogout");
    }
}
