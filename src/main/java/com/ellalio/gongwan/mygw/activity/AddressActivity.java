/*
 * Lets the user pick a city from a bottom address dialog and stores its name in the shared static
 * Constants.SY_CITY. The city label shows that value on entry, or a placeholder while it is null.
 * Each tap on the label builds a fresh dialog, and onAddressSelected closes it and saves the
 * choice.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.utils.Constants;
import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;
import com.smarttop.library.widget.BottomDialog;
import com.smarttop.library.widget.OnAddressSelectedListener;

/**
 * 选择城市：选中的城市存入 Constants.SY_CITY（首页城市）
 */
public class AddressActivity extends BaseActivity implements View.OnClickListener, OnAddressSelectedListener {

    /**
     * Replaced on every tap of the city label; onAddressSelected dismisses the latest one, which
     * exists by then because the listener is attached only after it is built.
     */
    private BottomDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ((TextView) findViewById(R.id.txt_title)).setText("选择城市");
        findViewById(R.id.imgbtn_back).setOnClickListener(this);
        TextView tvCity = (TextView) findViewById(R.id.tv_city);
        tvCity.setText(Constants.SY_CITY == null ? "选择城市" : Constants.SY_CITY);
        tvCity.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_city:
                dialog = new BottomDialog(this);
                dialog.setOnAddressSelectedListener(this);
                dialog.show();
                break;
            case R.id.imgbtn_back:
                finish();
                break;
        }
    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        dialog.dismiss();
        // A selection with no city only closes the dialog and keeps the page open with the old
        // SY_CITY.
        if (city != null) {
            Constants.SY_CITY = city.name;
            finish();
        }
    }
}
