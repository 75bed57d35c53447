/*
 * Shows a content-sized dialog anchored bottom-center with three text options. The two action
 * options send their clicks to the listener passed to the constructor, and the cancel option only
 * dismisses the dialog. onCreate must set the layout before initView looks up the views, and
 * initListener needs those views to attach the handlers.
 */
package com.ellalio.gongwan.mygw.utils.HeadUtils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.R;

public class SelectHarderDialog extends Dialog {
    private TextView mTaking,mPhone,mCancel;
    private View.OnClickListener mListener;
    public SelectHarderDialog(Context context, View.OnClickListener listener) {
        // The listener is only stored here. It is attached in onCreate, so the value given at
        // construction is the one both action options use.
        super(context, R.style.transparentDialog);
        mListener=listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_harder);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams WL = window.getAttributes();
            // Anchors the window to the bottom edge, centered horizontally, and wraps it to its
            // content instead of the theme's default size.
            window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            WL.height = WindowManager.LayoutParams.WRAP_CONTENT;
            WL.width = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(WL);
        }
        initView();
        initListener();
    }

    private void initView(){
        mTaking=(TextView)findViewById(R.id.select_harder_taking);
        mPhone=(TextView)findViewById(R.id.select_harder_phone);
        mCancel=(TextView)findViewById(R.id.select_harder_cancel);
    }

    private void initListener(){
        // Both action options share one listener, which receives the clicked TextView and can tell
        // the options apart by it.
        mTaking.setOnClickListener(mListener);
        mPhone.setOnClickListener(mListener);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
