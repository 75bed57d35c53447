/*
 * Shows a city-entry screen with a title, a text field, a back button and a finish button. After
 * the layout is bound, onCreate sets the title and makes the finish view visible. Both buttons go
 * to onViewClicked: back closes the screen and finish shows a toast.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;

public class SetCityActivity extends BaseActivity {


    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.et_city)
    EditText etCity;
    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.imgbtn_finish)
    TextView imgbtnFinish;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setcity);
        ButterKnife.bind(this);

        txtTitle.setText("城市");
        // The finish view is made visible in code, so its visibility in the layout does not matter
        // here.
        imgbtnFinish.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.imgbtn_back, R.id.imgbtn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.imgbtn_finish:

                // Finish only shows a toast through BaseActivity's setToast, and the screen stays
                // open.
                setToast("城市修改已完成");
                break;
        }

    }
}
