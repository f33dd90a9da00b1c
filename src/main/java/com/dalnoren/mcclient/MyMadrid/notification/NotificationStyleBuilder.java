/*
 * Contract for building a notification's compat style from either a Bundle or a string map, plus
 * the id to post it under.
 */
package com.dalnoren.mcclient.MyMadrid.notification;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import java.util.Map;

interface NotificationStyleBuilder {
    NotificationCompat.Style buildStyle(Context context, Bundle extras);
    NotificationCompat.Style buildStyle(Context context, Map<String, String> data);
    int getNotificationId();
}
