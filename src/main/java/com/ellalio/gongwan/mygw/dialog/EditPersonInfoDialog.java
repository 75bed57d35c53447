/*
 * A text-entry dialog that passes the trimmed contents of its text box to a caller-set callback
 * and then closes when the confirm view is tapped, while the cancel image only closes it. The
 * views are looked up in onCreate, so setHintData, setText and setListener need the dialog to have
 * been created first, or mEdit and mMore are still null. setListener fills mMore with a
 * remaining-count message and attaches an EditChangedListener to the text box. setCallback must be
 * called before the confirm view is tapped.
 */
package com.ellalio.gongwan.mygw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.listener.EditChangedListener;

public class EditPersonInfoDialog extends Dialog implements View.OnClickListener{
    private EditText mEdit;
    private TextView mDetermine,mMore;
    private ImageView mCancel;
    private Context mContext;
    private EditContentCallback callback;
    public void setCallback(EditContentCallback callback) {
        this.callback = callback;
    }


    public EditPersonInfoDialog(Context context) {
        super(context, R.style.baseialog);
        mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_persion_info);
        initView();
        initListener();
    }

    private void initView() {
        mMore = (TextView) findViewById(R.id.edit_person_info_more);
        mDetermine = (TextView) findViewById(R.id.edit_person_info_determine);
        mCancel = (ImageView) findViewById(R.id.edit_person_info_cancel);
        mEdit = (EditText) findViewById(R.id.edit_person_info_ET);
    }
    private void initListener() {
        mDetermine.setOnClickListener(this);
        mCancel.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.edit_person_info_cancel:
                dismiss();
                break;
            case R.id.edit_person_info_determine:
                // Surrounding spaces are trimmed first, so "  abc " reaches the callback as "abc".
                callback.getEditContent(mEdit.getText().toString().trim());
                dismiss();
                break;
        }
    }
    public void setHintData(String s){
        mEdit.setHint(s);
    }
    public void setText(String s){
        mEdit.setText(s);
    }
    public void setListener(int num,int currentNum){
        EditChangedListener listener = new EditChangedListener(mContext,mMore,num,mEdit);
        // Both messages show num minus currentNum, so a limit of 20 with 5 characters used shows
        // 15 in the second message.
        if(currentNum ==num){
            mMore.setText("最多"+(num-currentNum)+"个字");
        }else{
            mMore.setText("还能输入"+(num-currentNum)+"字符");
        }
        // Each call adds one more watcher, so calling setListener twice leaves two attached.
        mEdit.addTextChangedListener(listener);
    }

    public  interface EditContentCallback{
        void getEditContent(String content);
    }
}
