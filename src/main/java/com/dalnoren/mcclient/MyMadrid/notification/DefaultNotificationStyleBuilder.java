/*
 * Fallback notification style that shows the data's "message" value as expandable big text, or an
 * empty string when it is missing. Map input is first converted to a Bundle so both overloads
 * share one path.
 */
package com.dalnoren.mcclient.MyMadrid.notification;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.dalnoren.mcclient.MyMadrid.utils.extensions.AndroidExtensionsKt;

import java.util.Map;

public class DefaultNotificationStyleBuilder implements NotificationStyleBuilder {

    @Override
    public int getNotificationId() {
        // Each call takes the current time in milliseconds truncated to int, so successive
        // notifications usually get different ids and stay separate rather than replacing one
        // another; the truncation can give a negative id.
        return (int)System.currentTimeMillis();
    }

    @Override
    public NotificationCompat.Style buildStyle(Context context, Map<String, String> notificationData) {
        return buildStyle(context, AndroidExtensionsKt.toBundle(notificationData));
    }

    @Override
    public NotificationCompat.Style buildStyle(Context context, Bundle notificationData) {
        String notificationMessage = notificationData.getString("message", "");

        return new NotificationCompat.BigTextStyle().bigText(notificationMessage);
    }

}
