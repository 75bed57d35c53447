/*
 * Holds the app's two dialog kinds. At most one waiting dialog exists at a time, kept in a static
 * field, while confirm dialogs are shown and forgotten.
 */
package com.ellalio.gongwan.mygw.utils;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The app's two dialogs: a waiting dialog (one at a time) and a confirm dialog.
 */
public class MaterialDialogUtils {

    /**
     * The single waiting dialog; null when none is shown.
     */
    private static MaterialDialog progressDialog;

    public static void showPorgressDialog(Context context, String content) {
        // Closing first keeps two calls in a row from leaving an earlier dialog on screen with no
        // reference to it.
        closePorgressDialog();
        // The dialog can't be cancelled, so only closePorgressDialog removes it; every caller must
        // call it on both success and failure.
        progressDialog = new MaterialDialog.Builder(context)
                .content(content)
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    public static void closePorgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing it makes a second close do nothing.
            progressDialog = null;
        }
    }

    /**
     * Each button runs its callback; the dialog isn't stored.
     */
    public static void baseDialog(Context context, String content, MaterialDialog.SingleButtonCallback onPositive,
                                  MaterialDialog.SingleButtonCallback onNegative) {
        new MaterialDialog.Builder(context)
                .title("提示")
                .content(content)
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(onPositive)
                .onNegative(onNegative)
                .show();
    }
}
