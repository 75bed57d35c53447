/*
 * Shows a full-screen ad before the main screen. onCreate reads the ad from the intent, loads its
 * picture and starts a three-second countdown whose end opens MainActivity. The skip text leaves
 * for MainActivity at once. Tapping the picture opens AdsWebActivity with the ad's link when its
 * type is "1". Both tap exits cancel the shared timer first, so the countdown cannot open a second
 * screen.
 */
package com.ellalio.gongwan.mygw.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ellalio.gongwan.mygw.MainActivity;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.AdsBean;

public class AdsActivity extends BaseActivity {

    private AdsBean adsBean;
    @Bind(R.id.ads)
    ImageView ads;
    @Bind(R.id.out)
    TextView out;
    private Bundle bundle;
    /**
     * countDown creates it before any listener is set, so the click handlers and onDestroy can
     * cancel it.
     */
    private CountDownTimer timer;
    private String haImg;
    private String haType;
    private String haUrl;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From Lollipop on, lays content out behind transparent status and navigation bars so the
        // ad fills the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activitv_advertisement);
        ButterKnife.bind(this);
        bundle = getIntent().getExtras();
        // The intent extras must hold an AdsBean under "adsBean"; the ad fields are read once
        // here.
        adsBean = (AdsBean) bundle.getSerializable("adsBean");
        haImg = adsBean.getValue().getHaImg();
        haType = adsBean.getValue().getHaType();
        haUrl = adsBean.getValue().getHaUrl();
        // With no image path the view keeps its layout content, and the countdown still runs.
        if (haImg != null) {
            Glide.with(getApplication()).load("http://api.example/" + adsBean.getValue().getHaImg()).into(ads);
        }
        countDown(3);
        out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer.cancel();
                openActivity(MainActivity.class);
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
        Log.i("haType", "onResponse: "+haType);
        ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For any type other than "1", taps on the picture do nothing.
                if ("1".equals(haType)){
                    timer.cancel();
                    bundle = new Bundle();
                    bundle.putString("haUrl", haUrl);
                    openActivity(AdsWebActivity.class, bundle);
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }

            }
        });
    }
    private void countDown(long time) {
        // countDown(3) gives 3000 ms with 1000 ms ticks; ticks do nothing, and only onFinish acts.
        timer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                openActivity(MainActivity.class);
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        };
        timer.start();
    }


    @Override
    protected void onDestroy() {
        // Stops a running countdown so it cannot open MainActivity after this screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
