/*
 * A broadcast receiver that takes a PushNotification from the "notificationObject" extra and hands
 * it to the injected displayer. Intents without such a notification are ignored.
 */
package com.dalnoren.mcclient.MyMadrid.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotification

class LocalPushNotificationReceiver(private val notificationDisplayer: PushNotificationDisplayer) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        (intent.getSerializableExtra("notificationObject") as? PushNotification)?.let { notification ->
            notificationDisplayer.displayPushNotification(notification)
        }
    }

    companion object {
        const val ACTION_ID = "com.dalnoren.mcclient.MyMadrid:LOCAL_PUSH"
        /**
         * Builds a new IntentFilter matching only ACTION_ID on every access, for registering this
         * receiver.
         */
        val filter: IntentFilter
            get() = IntentFilter(ACTION_ID)
    }
}
