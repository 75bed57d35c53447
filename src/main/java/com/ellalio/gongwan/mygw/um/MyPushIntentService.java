/*
 * Handles Umeng push messages. The "body" extra is parsed as JSON into a UMessage and its fields
 * are logged. A notification is then built from the message's title and text, and tapping it opens
 * NCRActivity.
 */
package com.ellalio.gongwan.mygw.um;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.NCRActivity;
import com.umeng.message.UmengMessageService;
import com.umeng.message.common.UmLog;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class MyPushIntentService extends UmengMessageService {
    private static final String TAG = MyPushIntentService.class.getName();
    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            String message = intent.getStringExtra("body");
            // A null or malformed body throws here, and the catch below then logs the error and
            // shows no notification.
            UMessage msg = new UMessage(new JSONObject(message));
            UmLog.d(TAG,"message="+message);    //消息体
            UmLog.d(TAG,"custom="+msg.custom);  //自定义消息的内容
            UmLog.d(TAG,"title="+msg.title);    //通知标题
            UmLog.d(TAG,"text="+msg.text);      //通知内容
            Log.i(TAG, "onMessage: "+message);
            NotificationManager mNotificationManager = (NotificationManager) this
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder mBuilder=new NotificationCompat.Builder(this);
            Intent intent1 = new Intent(this, NCRActivity.class);
            // With request code 0 and FLAG_UPDATE_CURRENT, each message reuses one PendingIntent
            // and replaces its extras rather than creating another.
            PendingIntent contentItent = PendingIntent.getActivity(this, 0,
                    intent1, PendingIntent.FLAG_UPDATE_CURRENT);
            // Auto-cancel removes the notification when it is tapped, and only vibration is taken
            // from the system defaults.
            mBuilder.setContentTitle(msg.title)
                    .setContentText(msg.text)
                    .setWhen(System.currentTimeMillis())
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setOngoing(false)
                    .setContentIntent(contentItent)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setSmallIcon(R.mipmap.logo_gw)
                    .setAutoCancel(true);
            // Fixed id 1 makes each new push replace the previous notification instead of adding
            // another.
            mNotificationManager.notify(1, mBuilder.build());
        } catch (Exception e) {
            UmLog.e(TAG, e.getMessage());

        }
    }
}
