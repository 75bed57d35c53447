// Stand-in for EaseUI (Hyphenate's UI kit; not served in this version, and needs the Hyphenate cloud).
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.model.EaseNotifier;

public class EaseUI {
    private static final EaseUI instance = new EaseUI();
    private final EaseNotifier notifier = new EaseNotifier();

    public static EaseUI getInstance() {
        return instance;
    }

    public boolean init(Context context, EMOptions options) {
        EMClient.getInstance().init(context, options);
        return true;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }
}
