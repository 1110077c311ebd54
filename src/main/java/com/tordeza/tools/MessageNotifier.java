/*
 * Turns a pushed MqttModel message into a system notification, at most once per message id. It
 * records the id, builds a sound-and-vibrate notification showing the message title, and picks the
 * activity to open from type and sub_type. The notification is posted only when an activity
 * matched. A static counter supplies both the PendingIntent request code and the notification id,
 * so each posted notification stays separate.
 */
package com.tordeza.tools;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.tordeza.R;
import com.tordeza.activity.DiscussionTopicDetailActivity;
import com.tordeza.activity.WebActivity;
import com.tordeza.exam.activity.NewMyExamActivity;
import com.tordeza.model.response.MqttModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.ConcurrentSkipListSet;

public class MessageNotifier {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by every caller in the process; it starts at 0 and advances once per posted
     * notification.
     */
    public static int notificationId = 0;
    /**
     * Ids of messages already handled. An id is added before routing, so a message whose type
     * matches no activity is still never shown later. A null id makes contains throw
     * NullPointerException, because this set rejects nulls.
     */
    public static ConcurrentSkipListSet<String> messageIds = new ConcurrentSkipListSet<String>();

    public static void showNotification(Context context, MqttModel mqttModel) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, mqttModel}, null, changeQuickRedirect, true, 6241)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, mqttModel}, null, changeQuickRedirect, true, 6241);
            return;
        }
        if (mqttModel == null || messageIds.contains(mqttModel.getMsgId())) {
            return;
        }

        messageIds.add(mqttModel.getMsgId());

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.mipmap.logo)
                .setContentTitle("示例应用")
                .setContentText(mqttModel.title);
        builder.setWhen(System.currentTimeMillis());
        builder.setTicker("你有一条新消息");
        builder.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE);

        Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.mipmap.message_logo_large);
        builder.setLargeIcon(bm);
        // Replaces the logo set as the small icon above.
        builder.setSmallIcon(R.mipmap.message_logo);
        builder.setAutoCancel(true);

        Intent intent = null;
        // Type "2" opens WebActivity with the link, title and body. Type "1" opens the exam list
        // for sub_type "1", or a discussion topic for sub_type "2". Anything else leaves intent
        // null, and nothing is posted.
        if (TextUtils.equals(mqttModel.type, "2")) {
            intent = new Intent(context, WebActivity.class);
            intent.putExtra("type", 7);
            intent.putExtra("address", mqttModel.content_url);
            intent.putExtra("newsTitle", mqttModel.title);
            intent.putExtra("newsIntro", mqttModel.body);
            intent.putExtra("imageAddress", "http://cdn.medapp.example/ic_launcher.png");
        } else if (TextUtils.equals(mqttModel.type, "1")) {
            if (TextUtils.equals(mqttModel.sub_type, "1")) {
                intent = new Intent(context, NewMyExamActivity.class);
            } else if (TextUtils.equals(mqttModel.sub_type, "2")) {
                intent = new Intent(context, DiscussionTopicDetailActivity.class);
                intent.putExtra("topicId", mqttModel.param);
                intent.putExtra("from", 0);
            }
        }
        if (intent != null) {
            intent.putExtra("msgid", mqttModel.getMsgId());
            intent.putExtra("has_read", false);

            // The request code is the notification id, so each notification keeps its own
            // PendingIntent and extras, since extras are ignored when matching.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // notify below uses the current notificationId and then increments it, so the posted
            // id always equals the request code used for this PendingIntent.
            builder.setContentIntent(pendingIntent);

            ((NotificationManager) context.getSystemService(
                    Context.NOTIFICATION_SERVICE)).notify(notificationId++, builder.build());
        }
    }
}
