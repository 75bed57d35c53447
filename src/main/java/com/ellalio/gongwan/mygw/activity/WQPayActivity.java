/*
 * Pays for a play-area ticket order by overriding show to read "title", "poOrderNum" and
 * "allmoney" instead of the base keys.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;

/**
 * 玩区门票支付：poOrderNum、allmoney、title
 */
public class WQPayActivity extends IndentPayActivity {

    @Override
    protected void show(String name, String number, String money) {
        Bundle bundle = getIntent().getExtras();
        super.show(bundle.getString("title"), bundle.getString("poOrderNum"), bundle.getString("allmoney"));
    }
}
