// Stands in for com.bigkoo:alertview (AlertView): an action sheet on android.app.AlertDialog (every caller
// uses Style.ActionSheet and no message); the rows are destructive then others, numbered from 0 in that
// order, and cancel reports -1.
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {
    public enum Style {
        ActionSheet, Alert
    }

    private final AlertDialog mDialog;

    /**
     * msg and style are ignored here, so a plain list dialog is always built, unlike AlertView,
     * which shows the message, centres Style.Alert and colours destructive rows red.
     */
    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, final OnItemClickListener onItemClickListener) {
        List<String> items = new ArrayList<>();
        if (destructive != null) items.addAll(Arrays.asList(destructive));
        if (others != null) items.addAll(Arrays.asList(others));
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title);
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (onItemClickListener != null) onItemClickListener.onItemClick(AlertView.this, which);
            }
        };
        builder.setItems(items.toArray(new String[0]), click);
        if (cancel != null) builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (onItemClickListener != null) onItemClickListener.onItemClick(AlertView.this, -1);
            }
        });
        mDialog = builder.create();
    }

    public void show() {
        mDialog.show();
    }
}
