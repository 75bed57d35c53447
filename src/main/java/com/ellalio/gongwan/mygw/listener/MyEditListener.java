/*
 * Ties an EditText to the "nickName" value in preferences. Before each edit the field is reset to
 * the stored value if the two differ, and after each edit the field's text is saved. mResetting
 * blocks the reset while setText runs inside beforeTextChanged, so the change it causes does not
 * start another reset.
 */
package com.ellalio.gongwan.mygw.listener;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.ellalio.gongwan.mygw.utils.SPUtils;

public class MyEditListener implements TextWatcher {
    private Context mContext;
    private EditText mEditText;
    private boolean mResetting;

    public MyEditListener(Context context, EditText et) {
        mContext = context;
        mEditText = et;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        if (!mResetting) {
            // The default is the current text, so when nothing is stored the values match and no
            // reset happens.
            String stored = SPUtils.getString(mContext,"nickName",mEditText.getText().toString());
            if (!mEditText.getText().toString().equals(stored)) {
                mResetting = true;
                mEditText.setText(stored);
                mResetting = false;
            }
        }

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        SPUtils.saveString(mContext,"nickName",mEditText.getText().toString());
    }
}
