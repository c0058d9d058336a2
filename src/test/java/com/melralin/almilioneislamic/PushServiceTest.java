/*
 * Delivers FCM messages to MyFirebaseMessagingService by building the service and starting it with
 * a messaging Intent, which is how FirebaseMessagingService receives them. It then reads what was
 * posted through Robolectric's shadow of the NotificationManager. Title and body travel as
 * RemoteMessage notification extras, so each message has a notification part. The test shows that
 * every message is posted under id 0 on "channel_id", so a newer message replaces the older one.
 */
package com.melralin.almilioneislamic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    private static void push(String title, String body) {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "sender").putExtra(RemoteMessage.EXTRA_TITLE, title).putExtra(RemoteMessage.EXTRA_BODY, body);
        // startCommand(0, 1) passes no flags and start id 1, the same as a first start.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    @Test
    public void eachMessageReplacesNotificationZero() {
        ShadowNotificationManager notifications = shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        push("Quiz", "A new question is waiting");
        Notification first = notifications.getNotification(0);
        assertEquals("channel_id", first.getChannelId());
        assertEquals("Quiz", first.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A new question is waiting", first.extras.getString(Notification.EXTRA_TEXT));

        push("Quiz", "Come back and play");
        // The second message reuses id 0, so it replaces the first notification instead of adding
        // one.
        assertEquals(1, notifications.size());
        assertEquals("Come back and play", notifications.getNotification(0).extras.getString(Notification.EXTRA_TEXT));

        // A data-only message has no notification part: it shows nothing and leaves the last one.
        Robolectric.buildService(MyFirebaseMessagingService.class,
                new Intent(FirebaseMessagingService.ACTION).putExtra("from", "sender")).create().startCommand(0, 1);
        assertEquals(1, notifications.size());
        assertEquals("Come back and play", notifications.getNotification(0).extras.getString(Notification.EXTRA_TEXT));
    }
}
