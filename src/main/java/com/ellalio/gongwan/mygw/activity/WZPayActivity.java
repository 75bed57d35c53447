/*
 * Pays for a host activity order by overriding show to read "aTitle", "orderSn" and "allmoney";
 * the "oid" extra is not read.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;

/**
 * 玩主活动支付：orderSn、oid、allmoney、aTitle
 */
public class WZPayActivity extends IndentPayActivity {

    @Override
    protected void show(String name, String number, String money) {
        Bundle bundle = getIntent().getExtras();
        super.show(bundle.getString("aTitle"), bundle.getString("orderSn"), bundle.getString("allmoney"));
    }
}
