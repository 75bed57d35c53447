/*
 * Pays for a ticket order by ignoring the base keys and showing the serialized ValueBean's name,
 * order number and real total.
 */
package com.ellalio.gongwan.mygw.activity;

import com.ellalio.gongwan.mygw.bean.TicketsBean;

/**
 * 门票订单支付：valueBean（TicketsBean.ValueBean）
 */
public class TicketPayActivity extends IndentPayActivity {

    @Override
    protected void show(String name, String number, String money) {
        TicketsBean.ValueBean valueBean = (TicketsBean.ValueBean) getIntent().getSerializableExtra("valueBean");
        super.show(valueBean.getPName(), valueBean.getPoOrderNum(), valueBean.getPoRealTotal());
    }
}
