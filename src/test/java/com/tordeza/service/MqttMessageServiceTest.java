/*
 * Connects MqttMessageService, publishes a message on the MOBILE topic and waits for a
 * notification. It then checks the notification's text and the intent it opens. The connection is
 * closed in finally whether or not the assertions pass.
 */
package com.tordeza.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.tordeza.activity.DiscussionTopicDetailActivity;
import com.tordeza.testing.ServerReplacement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;

/** A message the backend pushes on the app's MQTT topic shows a notification that opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MqttMessageServiceTest {

    @Test
    public void aPushedMessageShowsANotificationThatOpensTheTopic() throws Exception {
        ServerReplacement.reset();
        MqttMessageService service = Robolectric.buildService(MqttMessageService.class).create().get();
        // onHandleIntent is called directly on the test thread rather than through the service's
        // own intent delivery.
        service.onHandleIntent(new Intent("ACTION_CONNECT"));
        ShadowNotificationManager notifications = shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        try {
            // until the subscription is in; the app drops a message id it has seen
            for (int i = 0; i < 100 && notifications.size() == 0; i++) {
                // The same msg_id is sent every round, because the earlier ones may arrive before
                // the subscription exists.
                ServerReplacement.publish("MOBILE", "{\"msg_id\":\"m-77\",\"title\":\"New reply\",\"type\":\"1\",\"sub_type\":\"2\",\"param\":\"42\"}");
                Thread.sleep(100);
                // A short idle runs whatever the service posted to the main looper, such as the
                // notification.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            }
            // Exactly one, though several identical messages may land; this relies on the repeated
            // msg_id being dropped.
            assertEquals(1, notifications.size());
            Notification shown = notifications.getAllNotifications().get(0);
            assertEquals("New reply", shown.extras.getString(Notification.EXTRA_TEXT));
            // The shadow returns the Intent wrapped in the notification's PendingIntent.
            Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
            assertEquals(DiscussionTopicDetailActivity.class.getName(), opens.getComponent().getClassName());
            // The payload's param "42" must come through as the topicId extra.
            assertEquals("42", opens.getStringExtra("topicId"));
        } finally {
            // Closing in finally keeps a failed assertion from leaving the broker connection open.
            service.onHandleIntent(new Intent("ACTION_CLOSE"));
        }
    }
}
