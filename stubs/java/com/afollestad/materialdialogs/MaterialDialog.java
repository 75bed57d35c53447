// Stands in for com.afollestad:material-dialogs 0.9 (MaterialDialog and its Builder) on android.app.AlertDialog:
// title, content, positive/negative buttons with their callbacks, an optional progress bar, cancelable.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.widget.ProgressBar;

/**
 * This stub is built on android.app.AlertDialog, whereas the library's MaterialDialog extends a
 * plain Dialog through its own base class, so anything that checks for or shadows AlertDialog
 * treats the two differently.
 */
public class MaterialDialog extends AlertDialog {
    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    protected MaterialDialog(Builder b) {
        super(b.context);
        setTitle(b.title);
        setMessage(b.content);
        setCancelable(b.cancelable);
        if (b.positiveText != null) setButton(BUTTON_POSITIVE, b.positiveText, click(b.onPositive, DialogAction.POSITIVE));
        if (b.negativeText != null) setButton(BUTTON_NEGATIVE, b.negativeText, click(b.onNegative, DialogAction.NEGATIVE));
        if (b.progress) {
            ProgressBar bar = b.indeterminate ? new ProgressBar(b.context)
                    : new ProgressBar(b.context, null, android.R.attr.progressBarStyleHorizontal);
            if (!b.indeterminate) bar.setMax(b.max);
            setView(bar);
        }
    }

    private DialogInterface.OnClickListener click(final SingleButtonCallback callback, final DialogAction action) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) callback.onClick(MaterialDialog.this, action);
            }
        };
    }

    public static class Builder {
        private final Context context;
        private CharSequence title, content, positiveText, negativeText;
        private SingleButtonCallback onPositive, onNegative;
        private boolean progress, indeterminate, cancelable = true;
        private int max;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder title(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(@NonNull CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(@NonNull CharSequence text) {
            positiveText = text;
            return this;
        }

        public Builder negativeText(@NonNull CharSequence text) {
            negativeText = text;
            return this;
        }

        public Builder onPositive(@NonNull SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder onNegative(@NonNull SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        public Builder progress(boolean indeterminate, int max) {
            progress = true;
            this.indeterminate = indeterminate;
            this.max = max;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
