// Stands in for mylhyl CircleDialog 2.x (com.mylhyl.circledialog), written from the app's callers:
// a builder for a rounded dialog with title, text, an item list and negative/positive buttons.
package com.mylhyl.circledialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;

import java.util.List;

public class CircleDialog {

    public static class Builder {
        private final FragmentActivity activity;
        private String title, text, negative, positive;
        private int titleColor = Color.BLACK;
        private Object items;
        private AdapterView.OnItemClickListener itemListener;
        private View.OnClickListener negativeListener, positiveListener;
        private boolean cancelable = true, canceledOnTouchOutside = true;
        private final DialogParams dialogParams = new DialogParams();
        private final ButtonParams negativeParams = new ButtonParams();

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) { this.title = title; return this; }

        public Builder setTitleColor(int color) { titleColor = color; return this; }

        public Builder setText(String text) { this.text = text; return this; }

        /** items: a String[] or a List of values shown by their toString(). */
        public Builder setItems(Object items, AdapterView.OnItemClickListener listener) {
            this.items = items;
            itemListener = listener;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            negative = text;
            negativeListener = listener;
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            positive = text;
            positiveListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }

        public Builder setCanceledOnTouchOutside(boolean cancel) { canceledOnTouchOutside = cancel; return this; }

        public Builder configDialog(ConfigDialog config) { config.onConfig(dialogParams); return this; }

        public Builder configNegative(ConfigButton config) { config.onConfig(negativeParams); return this; }

        public BaseCircleDialog show() {
            BuilderDialog dialog = new BuilderDialog();
            dialog.builder = this;
            dialog.setCanceledBack(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.animStyle = dialogParams.animStyle;
            if (items != null) dialog.setGravity(Gravity.BOTTOM);
            dialog.show(activity.getSupportFragmentManager(), "circleDialog");
            return dialog;
        }
    }

    /** The dialog the builder shows. */
    public static class BuilderDialog extends BaseCircleDialog {
        Builder builder;

        @Override
        public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
            final Builder b = builder;
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(dp(12));
            root.setBackground(bg);
            if (b.title != null) root.addView(text(context, b.title, 18, b.titleColor));
            if (b.text != null) root.addView(text(context, b.text, 15, Color.DKGRAY));
            if (b.items != null) {
                Object[] array = b.items instanceof Object[] ? (Object[]) b.items : ((List<?>) b.items).toArray();
                ListView listView = new ListView(context);
                listView.setAdapter(new ArrayAdapter<Object>(context, android.R.layout.simple_list_item_1, array) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        TextView tv = (TextView) super.getView(position, convertView, parent);
                        tv.setGravity(Gravity.CENTER);
                        return tv;
                    }
                });
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        dismiss();
                        if (b.itemListener != null) b.itemListener.onItemClick(parent, view, position, id);
                    }
                });
                root.addView(listView);
            }
            LinearLayout buttons = new LinearLayout(context);
            if (b.negative != null) buttons.addView(button(context, b.negative, b.negativeParams.textColor, b.negativeListener));
            if (b.positive != null) buttons.addView(button(context, b.positive, 0xFF007AFF, b.positiveListener));
            root.addView(buttons);
            return root;
        }

        private TextView text(Context context, String s, int sp, int color) {
            TextView tv = new TextView(context);
            tv.setText(s);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            tv.setTextColor(color);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(dp(16), dp(14), dp(16), dp(6));
            return tv;
        }

        private TextView button(Context context, String s, int color, final View.OnClickListener listener) {
            TextView tv = text(context, s, 17, color);
            tv.setPadding(0, dp(14), 0, dp(14));
            tv.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) listener.onClick(v);
                }
            });
            return tv;
        }

        private int dp(int dp) {
            return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
