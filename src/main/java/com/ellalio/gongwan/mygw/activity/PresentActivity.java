/*
 * Shows one gift's name, required points, description and image. These come from the GoodsBean
 * passed in the launch intent under "goodsBean". Tapping exchange forwards that same bean to
 * AffirmConvertActivity and closes this screen.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.PresentBean;
import com.squareup.picasso.Picasso;

public class PresentActivity extends BaseActivity  implements View.OnClickListener {
    private PresentBean.GoodsBean goodsBean;
   private ImageButton  imgbtn_back;
    private ImageView iv_integral;
    private TextView present_name,present_describe,tv_integral,txt_title;
    private Button exchange;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.present_activity);

        // Launching without extras throws here. Without the goodsBean key, the bean is null and
        // initView fails when it reads it.
        goodsBean= (PresentBean.GoodsBean) getIntent().getExtras().getSerializable("goodsBean");
        initView();
        initClick();
    }

    private void initView() {
        imgbtn_back = (ImageButton) findViewById(R.id.imgbtn_back);
        iv_integral = (ImageView) findViewById(R.id.iv_integral);
        present_name = (TextView) findViewById(R.id.present_name);
        tv_integral = (TextView) findViewById(R.id.tv_integral);
        present_describe = (TextView) findViewById(R.id.present_describe);
        exchange = (Button) findViewById(R.id.exchange);
        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_title.setText("礼品详情");

        //赋值
        present_name.setText(goodsBean.getIgName());
        tv_integral.setText( goodsBean.getIgIntegral());
        // The description is prefixed with a fixed label.
        present_describe.setText("礼品描述:"+goodsBean.getIgContent());

        // The image path is relative to the server base; Picasso loads it asynchronously into
        // iv_integral.
        Picasso.with(this).load("http://api.example/"+goodsBean.getIgImg()).into(iv_integral);
    }

    private void initClick() {
        imgbtn_back.setOnClickListener(this);
        exchange.setOnClickListener(this);
    }

    /**
     * Handles both the back button and the exchange button, dispatching by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.exchange: //兑换   AffirmConvertActivity
                Bundle bundle=new Bundle();
                bundle.putSerializable("goodsBean",goodsBean);
                openActivity(AffirmConvertActivity.class,bundle);
                // This screen finishes after opening the confirmation, so pressing back from there
                // does not return to it.
                finish();
                break;
        }
    }


}
