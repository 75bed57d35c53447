package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;

import java.util.ArrayList;

/**
 * 聊天：附加数据 phone（聊天账号）、userName。
 * 聊天服务的替身：消息只保存在本页。
 */
public class TalkActivity extends BaseActivity implements View.OnClickListener {

    private ArrayList<String> messages = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private EditText et_msg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk);
        Bundle bundle = getIntent().getExtras();
        ((TextView) findViewById(R.id.txt_title)).setText(bundle.getString("userName"));
        findViewById(R.id.imgbtn_back).setOnClickListener(this);
        findViewById(R.id.btn_send).setOnClickListener(this);
        et_msg = (EditText) findViewById(R.id.et_msg);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messages);
        ((ListView) findViewById(R.id.lv_talk)).setAdapter(adapter);
        Log.i(TAG, "talk to " + bundle.getString("phone"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                if (et_msg.getText().length() > 0) {
                    messages.add("我：" + et_msg.getText());
                    adapter.notifyDataSetChanged();
                    et_msg.setText("");
                }
                break;
            case R.id.imgbtn_back:
                finish();
                break;
        }
    }
}
