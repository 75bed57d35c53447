/*
 * Keeps an EditText's text within mMaxLen characters and shows in mCounter how many are left. It
 * is a TextWatcher, so it must be added to the EditText with addTextChangedListener; only
 * afterTextChanged does work.
 */
package com.ellalio.gongwan.mygw.listener;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Keeps the text of an EditText within maxLen characters and shows in the counter TextView how
 * many are left.
 */
public class EditChangedListener implements TextWatcher {
    private Context mContext;
    private TextView mCounter;
    private int mMaxLen;
    private EditText mEditText;

    public EditChangedListener(Context context, TextView counter, int maxLen, EditText et) {
        mContext = context;
        mCounter = counter;
        mMaxLen = maxLen;
        mEditText = et;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Deleting the tail edits the Editable and so calls afterTextChanged again; in that pass
        // the length equals mMaxLen, so nothing is deleted and the counter is set to the same
        // text. Pasting 13 characters with mMaxLen 10 deletes 10 to 13 and leaves 10.
        if (editable.length() > mMaxLen) {
            editable.delete(mMaxLen, editable.length());
        }
        // At this point the length is never over mMaxLen, so left is never negative: 10 minus 10
        // is 0, which shows the "最多10个字" text, and 10 minus 7 is 3, which shows "还能输入3字符".
        int left = mMaxLen - editable.length();
        mCounter.setText(left == 0 ? "最多" + mMaxLen + "个字" : "还能输入" + left + "字符");
    }
}
