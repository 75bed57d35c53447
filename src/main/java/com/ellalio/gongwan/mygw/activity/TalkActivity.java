/*
 * Keeps the visible transcript as plain strings in messages, which back a simple list adapter.
 * onCreate loads the stored conversation with the peer once, and each send adds a local line. This
 * class registers no message listener, so the list changes only on load and on send.
 */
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
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;

/**
 * 聊天：附加数据 phone（聊天账号）、userName。
 * 消息经聊天服务（EMClient）发给该账号，打开时列出与它的会话。
 */
public class TalkActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Backing list of the adapter. notifyDataSetChanged must follow every change, or the ListView
     * keeps showing stale rows.
     */
    private ArrayList<String> messages = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private EditText et_msg;
    private String phone, userName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk);
        Bundle bundle = getIntent().getExtras();
        phone = bundle.getString("phone");
        userName = bundle.getString("userName");
        ((TextView) findViewById(R.id.txt_title)).setText(userName);
        findViewById(R.id.imgbtn_back).setOnClickListener(this);
        findViewById(R.id.btn_send).setOnClickListener(this);
        et_msg = (EditText) findViewById(R.id.et_msg);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messages);
        ((ListView) findViewById(R.id.lv_talk)).setAdapter(adapter);
        Log.i(TAG, "talk to " + phone);
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(phone);
        // A peer with no stored conversation leaves the list empty.
        if (conversation != null) {
            for (EMMessage message : conversation.getAllMessages()) {
                // Messages this device sent are labelled "我", and all others get the userName
                // passed in.
                String who = message.direct() == EMMessage.Direct.SEND ? "我" : userName;
                messages.add(who + "：" + ((EMTextMessageBody) message.getBody()).getMessage());
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                // Empty input sends nothing. Text that is only spaces still goes out, because only
                // the length is checked.
                if (et_msg.getText().length() > 0) {
                    EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(et_msg.getText().toString(), phone));
                    // The line is added as soon as sendMessage returns, without waiting for any
                    // send result.
                    messages.add("我：" + et_msg.getText());
                    adapter.notifyDataSetChanged();
                    // Cleared only after the list line is built, because that line reads the
                    // field's current text.
                    et_msg.setText("");
                }
                break;
            case R.id.imgbtn_back:
                finish();
                break;
        }
    }
}
