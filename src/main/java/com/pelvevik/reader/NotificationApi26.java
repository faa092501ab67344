package com.pelvevik.reader;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;

/**
 * API 26 calls kept out of line so older devices never load them.
 */
public final class NotificationApi26 {
    public static NotificationChannel newChannel(String id, String name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static Notification.Builder newBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }
}
