// Stand-in for EaseUI (Hyphenate's UI kit): keeps the notification info provider; a new message is only logged.
package com.hyphenate.easeui.model;

import android.content.Intent;
import android.util.Log;

import com.hyphenate.chat.EMMessage;

public class EaseNotifier {
    public interface EaseNotificationInfoProvider {
        String getDisplayedText(EMMessage message);

        String getLatestText(EMMessage message, int fromUsersNum, int messageNum);

        String getTitle(EMMessage message);

        int getSmallIcon(EMMessage message);

        Intent getLaunchIntent(EMMessage message);
    }

    private EaseNotificationInfoProvider provider;

    public void setNotificationInfoProvider(EaseNotificationInfoProvider provider) {
        this.provider = provider;
    }

    public void onNewMsg(EMMessage message) {
        Log.i("EaseNotifier", "onNewMsg");
    }
}
