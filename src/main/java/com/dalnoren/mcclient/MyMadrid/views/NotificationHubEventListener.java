/*
 * Callbacks a notification card sends its host when it is tapped or leaves the screen.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.view.View;

import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotification;

public interface NotificationHubEventListener {

    public void onNotificationClicked(View sender, PushNotification pushNotification);
    public void onNotificationHidden(View sender);
}
