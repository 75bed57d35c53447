// Stands in for liangmutian MyPicker (com.example.liangmutian.mypicker), written from the app's callers: a dialog at
// the bottom with a wheel of strings; "确定" reports the shown item, the title text on the left cancels.
package com.example.liangmutian.mypicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

public class DataPickerDialog extends Dialog {

    public interface OnDataSelectedListener {
        void onDataSelected(String itemValue, int position);

        void onCancel();
    }

    public DataPickerDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Lays out a bar (title left, "确定" right) over the pickers, at the bottom of the screen at full width. */
    static void setContent(final Dialog dialog, String title, final Runnable ok, final Runnable cancel, View... pickers) {
        Context context = dialog.getContext();
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setPadding(pad, pad, pad, pad);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        TextView okView = new TextView(context);
        okView.setText("确定");
        okView.setGravity(Gravity.END);
        okView.setPadding(pad, pad, pad, pad);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ok.run();
            }
        });
        bar.addView(titleView);
        bar.addView(okView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (View picker : pickers) {
            picker.setPadding(pad, 0, pad, 0);
            row.addView(picker);
        }
        root.addView(row);
        dialog.setContentView(root);
        dialog.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(android.content.DialogInterface d) {
                cancel.run();
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static class Builder {
        private final Context context;
        private List<String> data;
        private int selection;
        private String title = "";
        private OnDataSelectedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setData(List<String> data) {
            this.data = data;
            return this;
        }

        public Builder setSelection(int selection) {
            this.selection = selection;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnDataSelectedListener(OnDataSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public DataPickerDialog create() {
            DataPickerDialog dialog = new DataPickerDialog(context);
            final NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setMinValue(0);
            picker.setMaxValue(data.size() - 1);
            picker.setDisplayedValues(data.toArray(new String[data.size()]));
            picker.setWrapSelectorWheel(false);
            picker.setValue(selection);
            setContent(dialog, title, new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onDataSelected(data.get(picker.getValue()), picker.getValue());
                }
            }, new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onCancel();
                }
            }, picker);
            return dialog;
        }
    }
}
