/*
 * Screen that shows the activity_demo layout and writes the literal text "demo" into its single
 * text view.
 */
package com.ellalio.gongwan.mygw;

import android.os.Bundle;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.base.BaseActivity;

public class DemoActivity extends BaseActivity {

    private TextView demo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
        // The cast assumes R.id.demo in activity_demo is a TextView.
        demo= (TextView) findViewById(R.id.demo);
        demo.setText("demo");
    }
}
