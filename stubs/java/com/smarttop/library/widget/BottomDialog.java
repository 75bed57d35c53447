// Stands in for the smartTop address selector (com.smarttop.library), written from the app's callers: a dialog at
// the bottom of the screen holding a title and an AddressSelector.
package com.smarttop.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomDialog extends Dialog {
    private final AddressSelector selector;
    private final TextView titleView;

    public BottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, (int) (12 * density), 0, (int) (4 * density));
        root.addView(titleView);
        selector = new AddressSelector(context);
        root.addView(selector, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (300 * density)));
        setContentView(root);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        selector.setOnAddressSelectedListener(listener);
    }

    /** The listener hears when the dialog closes, by a pick, back or a tap outside. */
    public void setDialogDismisListener(final AddressSelector.OnDialogCloseListener listener) {
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.dialogclose();
            }
        });
    }

    public void setIndicatorBackgroundColor(int colorRes) {
        selector.setIndicatorBackgroundColor(colorRes);
    }

    public void setTextSelectedColor(int colorRes) {
        selector.setTextSelectedColor(colorRes);
    }
}
