/*
 * Shows a weather web page. It binds the views, sets the title, and loads the "weather" URL from
 * the launching intent's extras into the web view with JavaScript enabled. The back button
 * finishes the activity.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;

public class WanQuWeatherActivity extends BaseActivity {

    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.wv_wanqu_weather)
    WebView wvWanquWeather;
    private Bundle bundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wanqu_weather);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        txtTitle.setText("天气状况");
        bundle = getIntent().getExtras();
        String weather = bundle.getString("weather");
        // The "weather" extra must be present and non-null. An empty string skips loading and
        // leaves the page blank.
        if (weather.length()>0){
            wvWanquWeather.getSettings().setJavaScriptEnabled(true);
            wvWanquWeather.loadUrl(weather);
        }

    }

    @OnClick(R.id.imgbtn_back)
    public void onViewClicked() {
        finish();
    }
}
