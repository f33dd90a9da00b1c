/*
 * Reads the PushNotification stored under a fragment's "notificationObject" argument, returning
 * null when the fragment has no arguments or the value is missing or of another type.
 */
package com.dalnoren.mcclient.MyMadrid.notification;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotification;

public class PushNotificationUtils {

    public static PushNotification getPushFromArguments(Fragment fragment) {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            return null;
        }
        Object pushobj = fragment.getArguments().get("notificationObject");
        if (pushobj instanceof PushNotification) {
            return (PushNotification) pushobj;
        }
        return null;
    }
}
