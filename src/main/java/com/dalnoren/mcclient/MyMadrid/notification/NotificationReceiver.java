package com.dalnoren.mcclient.MyMadrid.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalnoren.mcclient.MyMadrid.activities.RealMadridActivity;
import com.dalnoren.mcclient.MyMadrid.activities.VirtualTicketActivity;

/**
 * Forwards each broadcast's extras to the activity it was built with. Each constructor sets only
 * one of the fields. The main activity (MainActivity, the full form of the older
 * RealMadridMainActivity) registers its own LocalPushNotificationReceiver.
 */
public class NotificationReceiver extends BroadcastReceiver {
    VirtualTicketActivity virtualTicketActivity;
    RealMadridActivity realMadridActivity;

    public NotificationReceiver(VirtualTicketActivity virtualTicketActivity) {
        this.virtualTicketActivity = virtualTicketActivity;
    }

    public NotificationReceiver(RealMadridActivity realMadridActivity) {
        this.realMadridActivity = realMadridActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (virtualTicketActivity != null) {
            virtualTicketActivity.showNotification(intent.getExtras());
        }
        if (realMadridActivity != null) {
            realMadridActivity.showNotification(intent.getExtras());
        }
    }
}
