/*
 * Callbacks a notification banner raises when it is hidden or tapped.
 */
package com.dalnoren.mcclient.MyMadrid.notification;

import android.os.Bundle;
import android.view.View;

public interface NotificationHubEventListener {
    void onNotificationHidden(View notification);
    void onNotificationClicked(View notification, Bundle extras);
}
