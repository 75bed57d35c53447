// Stand-in for Umeng push (com.umeng.message; not served, needs the Umeng cloud). A push message is delivered by
// starting the service with the message JSON in the "body" extra; it is handed to onMessage.
package com.umeng.message;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class UmengMessageService extends IntentService {
    public UmengMessageService() {
        super("UmengMessageService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        onMessage(this, intent);
    }

    public abstract void onMessage(Context context, Intent intent);
}
