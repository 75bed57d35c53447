// Stand-in for Umeng push (com.umeng.message; not served, needs the Umeng cloud): the SDK's own push service,
// which here receives nothing and only logs what it is started with.
package com.umeng.message;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

public class UmengBaseIntentService extends IntentService {
    public UmengBaseIntentService() {
        super("UmengBaseIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.i("UmengBaseIntentService", "onHandleIntent: " + intent);
    }
}
