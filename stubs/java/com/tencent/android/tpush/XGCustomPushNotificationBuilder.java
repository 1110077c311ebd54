/*
 * Stand-in for XGCustomPushNotificationBuilder of Tencent XG push (com.tencent.android.tpush, served
 * by no registry): holds the sound, defaults and icons the app sets for push notifications
 * (XGPushManager.setDefaultNotificationBuilder keeps it). The stand-in receives no notification
 * pushes, so nothing builds a notification from it.
 */
package com.tencent.android.tpush;

import android.net.Uri;

public class XGCustomPushNotificationBuilder {
    Uri sound;
    int defaults;
    int largeIcon;
    Integer icon;

    public XGCustomPushNotificationBuilder setSound(Uri sound) {
        this.sound = sound;
        return this;
    }

    public XGCustomPushNotificationBuilder setDefaults(int defaults) {
        this.defaults = defaults;
        return this;
    }

    public XGCustomPushNotificationBuilder setNotificationLargeIcon(int largeIcon) {
        this.largeIcon = largeIcon;
        return this;
    }

    public XGCustomPushNotificationBuilder setIcon(Integer icon) {
        this.icon = icon;
        return this;
    }
}
