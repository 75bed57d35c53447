/*
 * Renders one ticket order passed as a serialized ValueBean. It shows the image loaded by Picasso
 * from a fixed base plus the bean's image path, the name, and a multi-line info block. Text fields
 * go through StringUtils.isNull and times through DateUtils.timesTwo before they are joined. When
 * the bean has a consume code, that code is also shown as text and as a QR code.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.TicketsBean;
import com.ellalio.gongwan.mygw.utils.DateUtils;
import com.ellalio.gongwan.mygw.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.Arrays;

/**
 * 门票订单详情：附加数据 valueBean（TicketsBean.ValueBean）
 */
public class IndentDetailsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indent_details);
        ((TextView) findViewById(R.id.txt_title)).setText("订单详情");
        findViewById(R.id.imgbtn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The "valueBean" extra is a precondition: every line below reads from it without a null
        // check.
        TicketsBean.ValueBean valueBean = (TicketsBean.ValueBean) getIntent().getSerializableExtra("valueBean");
        Picasso.with(this).load("http://api.tickets.example/" + valueBean.getPImg())
                .into((ImageView) findViewById(R.id.indent_iv));
        ((TextView) findViewById(R.id.indent_name)).setText(StringUtils.isNull(valueBean.getPName()));
        // The states array must stay in the same order as the codes on the next line, because a
        // code's index picks its label.
        String[] states = {"待付款", "待消费", "待评价", "退款"};
        // Maps poStatus "0" to "3" onto the states index, so "2" gives index 2, which is 待评价. Any
        // other value, null included, gives -1, and the status line is left empty.
        int status = Arrays.asList("0", "1", "2", "3").indexOf(valueBean.getPoStatus());
        ((TextView) findViewById(R.id.tv_info)).setText("订单号：" + StringUtils.isNull(valueBean.getPoOrderNum())
                + "\n订单状态：" + (status < 0 ? "" : states[status])
                + "\n下单时间：" + DateUtils.timesTwo(valueBean.getPoTime())
                + "\n游玩日期：" + DateUtils.timesTwo(valueBean.getPoPlayDate())
                + "\n地点：" + StringUtils.isNull(valueBean.getPAddress())
                + "\n单价：¥ " + StringUtils.isNull(valueBean.getPPrice())
                + "\n数量：" + StringUtils.isNull(valueBean.getPoNumber())
                + "\n总价：¥ " + StringUtils.isNull(valueBean.getPoTotal())
                + "\n实付：¥ " + StringUtils.isNull(valueBean.getPoRealTotal())
                + "\n取票人：" + StringUtils.isNull(valueBean.getPoTicketMan())
                + "\n电话：" + StringUtils.isNull(valueBean.getPoTicketPhone()));
        ImageView qr = (ImageView) findViewById(R.id.QRcode);
        // With no consume code the QR view is hidden, and the consumeCode label keeps its layout
        // text.
        if (valueBean.getConsumeCode() != null) {
            ((TextView) findViewById(R.id.consumeCode)).setText("商家验证号：" + valueBean.getConsumeCode());
            // The QR bitmap is encoded synchronously from the same code string, with size 50.
            qr.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(valueBean.getConsumeCode(), 50));
        } else {
            qr.setVisibility(View.GONE);
        }
    }
}
