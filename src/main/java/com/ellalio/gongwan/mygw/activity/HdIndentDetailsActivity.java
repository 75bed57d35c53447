/*
 * Shows one activity order, passed in through the "valueBean" intent extra, on a detail screen,
 * and turns the order's status code into a label and an action button. The same status code is
 * switched on again when the button is tapped: "0" opens the payment screen, "1" posts a refund
 * request through tuiKuan, and "2" opens the comment screen. The call button dials either a fixed
 * number or the order's phone, chosen by the identity field. Every view update and listener reads
 * valueBean, so it is set in onCreate before initView runs.
 */
package com.ellalio.gongwan.mygw.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.HuoDongBean;
import com.ellalio.gongwan.mygw.utils.DateUtils;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.ellalio.gongwan.mygw.utils.StringUtils;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HdIndentDetailsActivity extends BaseActivity {

    private TextView txt_title, indent_name, initiator, indent_number, indent_time, price, join_number, ought_price,
    reality_price, place_person, phone, start_time, indent_state, consumeCode; private ImageView indent_iv,QRcode,consumeCodeLine;
    private Button indent_operate; private ImageButton imgbtn_back, call; private HuoDongBean.ValueBean valueBean;
    /**
     * valueBean must be read before initView, which dereferences it throughout; TAG takes the
     * runtime class name, so a subclass would log under its own name.
     */
    private TextView play_date; private String TAG; @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); setContentView(R.layout.activity_h_d_indent_details); TAG = this.getClass()
        .getName(); valueBean = (HuoDongBean.ValueBean) getIntent().getSerializableExtra("valueBean"); initView(); }
        /**
         * Binds the views, wires the call, action and back buttons, and fills the text in one
         * pass; nothing refreshes it later, so the screen shows the order as it was when the
         * activity started.
         */
        private void initView() {
        imgbtn_back = (ImageButton) findViewById(R.id.imgbtn_back);
        initiator = (TextView) findViewById(R.id.initiator);
        txt_title = (TextView) findViewById(R.id.txt_title);
        indent_iv = (ImageView) findViewById(R.id.indent_iv);
        indent_name = (TextView) findViewById(R.id.indent_name);
        play_date = (TextView) findViewById(R.id.play_date);
        indent_number = (TextView) findViewById(R.id.indent_number);
        indent_time = (TextView) findViewById(R.id.indent_time);

        price = (TextView) findViewById(R.id.price);
        join_number = (TextView) findViewById(R.id.join_number);
        ought_price = (TextView) findViewById(R.id.ought_price);
        reality_price = (TextView) findViewById(R.id.reality_price);
        place_person = (TextView) findViewById(R.id.place_person);
        phone = (TextView) findViewById(R.id.phone);

        start_time = (TextView) findViewById(R.id.start_time);
        indent_state = (TextView) findViewById(R.id.indent_state);
        indent_operate = (Button) findViewById(R.id.indent_operate);

        reality_price.setText(StringUtils.isNull(valueBean.getORealTotal()));

        consumeCode = (TextView) findViewById(R.id.consumeCode);
        QRcode = (ImageView) findViewById(R.id.QRcode);
        call = (ImageButton) findViewById(R.id.call);
        consumeCodeLine = (ImageView) findViewById(R.id.consumeCodeLine);

        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Identity "1" dials the fixed number; any other value dials valueBean's phone.
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                if (valueBean.getIdentity().equals("1")){
                    Intent intent  = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:000-0000000"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }else {
                    Intent intent  = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+valueBean.getPhone()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }


            }
        });

        // Only a non-null consume code shows the verification text and the QR image.
        // consumeCodeLine is hidden in the else branch but never made visible here, so it keeps
        // its layout visibility.
        if (valueBean.getConsumeCode()!=null){

            consumeCode.setText("商家验证号："+valueBean.getConsumeCode());
            consumeCode.setVisibility(View.VISIBLE);
            QRcode.setVisibility(View.VISIBLE);
            // The QR bitmap is encoded on the calling thread, here the main thread, with a size of
            // 50.
            Bitmap qrBitmap = QRCodeEncoder.syncEncodeQRCode(valueBean.getConsumeCode(), 50);
            QRcode.setImageBitmap(qrBitmap);

            }else {
            consumeCode.setVisibility(View.GONE);
            QRcode.setVisibility(View.GONE);
                consumeCodeLine.setVisibility(View.GONE);
            }

            Log.i(TAG, valueBean.getOStatus());
        // Codes "0" to "5" each set a label and a button text; any other code leaves both at their
        // layout defaults. The click handler below switches on the same codes, so the two switches
        // must be kept in step.
        switch (valueBean.getOStatus()) {
                    case "0":
                    indent_state.setText("订单状态：待付款");
                    indent_operate.setText("去付款");
                    break; case "1":
                    indent_state.setText("订单状态：待消费");
                    indent_operate.setText("退款");
                    break; case "2":
                    indent_state.setText("订单状态：待评价"); indent_operate.setText("去评价"); break;
                    case "3":
                    indent_state.setText("订单状态：退款处理中"); indent_operate.setText("处理中");
            break; case "4":
                    indent_state.setText("订单状态：已退款"); indent_operate.setText("已退款"); break; case "5":
                    indent_state.setText("订单状态：已评价"); indent_operate.setText("已评价"); break; }
                    Picasso.with(this)
                    .load("http://api.example/" + valueBean.getAImg())
                    .into(indent_iv);
                    indent_operate.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View v) {
                    // Only "0", "1" and "2" act; "3", "4", "5" and unknown codes leave the tap
                    // without effect. Both screen-changing branches call finish, so returning from
                    // payment or commenting skips this screen, while the refund branch stays here
                    // to show its toast.
                    switch (valueBean.getOStatus()) {
                            case "0":
                            Intent intent = new Intent(HdIndentDetailsActivity.this, HuoDongPayActivity.class); Bundle bundle
                            = new Bundle();
                            bundle.putSerializable("valueBean", valueBean); intent.putExtras(bundle);  startActivity(intent);
                            finish(); break; case "1": tuiKuan(); break; case "2": Intent intent1 = new Intent
                        (HdIndentDetailsActivity.this, CommentActivitv.class); Bundle bundle1 = new Bundle();
                        bundle1.putInt("type", 1);
                        bundle1.putString("id", valueBean.getAid()); intent1.putExtras(bundle1);
                        startActivity(intent1); finish(); break; case "3":
            break; } }

            });
            txt_title.setText("订单详情");

        imgbtn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        indent_name.setText(StringUtils.isNull(valueBean.getATitle()));
        initiator.setText(StringUtils.isNull("发起人:" + valueBean.getNickname()));
        indent_number.setText(StringUtils.isNull(valueBean.getOrderSn()));
        indent_time.setText(DateUtils.timesTwo(valueBean.getOTime()));
        start_time.setText(DateUtils.timesTwo(valueBean.getBeginTime()));

        price.setText(StringUtils.isNull(valueBean.getPrice()));
        join_number.setText(StringUtils.isNull(valueBean.getONumber()));
        ought_price.setText(StringUtils.isNull(valueBean.getOTotal()));
        place_person.setText(StringUtils.isNull(valueBean.getContactName()));
        phone.setText(StringUtils.isNull(valueBean.getContactPhone()));
    }

    /**
     * Posts a refund request for this order, identified by "oid", with the stored "uid" and
     * "userToken", which are empty strings if absent. The reply's "msg" is toasted whatever the
     * outcome, and the status label and button are not updated afterwards.
     */
    private void tuiKuan(){
        String url = "https://api.example/index.php/Home/Activity/tuikuan";
        OkHttpUtils.post().url(url)
                .addParams("uid", SPUtils.getString(this, "uid", ""))
                .addParams("token", SPUtils.getString(this, "userToken", ""))
                .addParams("oid", valueBean.getOId())
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        // The body is read to a string on the background thread, so onResponse
                        // receives plain text; an OkHttp body can be consumed only once.
                        return response.body().string();
                    }

                    // On a transport error a short failure message is toasted.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        setToast("退款申请失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A reply that is not JSON or lacks "msg" only prints a stack trace, so
                        // the user sees no message.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            setToast(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
