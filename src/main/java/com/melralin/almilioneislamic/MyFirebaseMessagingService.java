/*
 * Receives Firebase Cloud Messaging callbacks: a new token is only logged. A message carrying a
 * notification payload is posted as a system notification with its title and body, the default
 * notification sound and the launcher icon.
 */
package com.melralin.almilioneislamic;

import androidx.core.app.NotificationCompat;

import android.app.NotificationManager;
import android.media.RingtoneManager;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String s) {
        Log.d("FCM Service", "Refreshed token received");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("FCM Service", "From: " + remoteMessage.getFrom());

        // getNotification() returns null for a data-only message, which shows nothing.
        if (remoteMessage.getNotification() == null) {
            return;
        }
        Log.d("FCM Service", "Notification Message Body: " + remoteMessage.getNotification().getBody());

        // Built against a fixed channel id; BigTextStyle lets a long body expand, and auto-cancel
        // removes the notification when it is tapped.
        String mChannelId = "channel_id"; // The id of the channel.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, mChannelId)
                        .setContentTitle(remoteMessage.getNotification().getTitle())
                        .setContentText(remoteMessage.getNotification().getBody())
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setStyle(new NotificationCompat.BigTextStyle())
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setAutoCancel(true);

        NotificationManager mNotifyMgr =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // A constant id means each new message replaces the previous notification instead of
        // stacking.
        int notificationId = 0;
        mNotifyMgr.notify(notificationId, mBuilder.build());
    }
}
