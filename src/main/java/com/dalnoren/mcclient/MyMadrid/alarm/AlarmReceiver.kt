/*
 * Turns a fired alarm broadcast into a notification: it reads the Bundle under EXTRA_ALARM,
 * rebuilds the Alarm with fromBundle and shows its message under the app name. If the extra is
 * missing, or lacks an id or message, onReceive does nothing. Each notification is posted with the
 * current time in milliseconds, truncated to Int, as its id, so alarms that fire at different
 * moments do not replace one another.
 */
package com.dalnoren.mcclient.MyMadrid.alarm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.SplashActivity
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color

class AlarmReceiver : BroadcastReceiver() {

    ////////////////////////////////////////////////////////////
    ////////////// Functions
    ////////////////////////////////////////////////////////////

    override fun onReceive(context: Context, intent: Intent) = intent
        .getParcelableExtra<Bundle>(AlarmIntentFactory.EXTRA_ALARM)
        ?.let(Alarm::fromBundle)
        ?.let { alarm ->

            // Notification
            NotificationCompat
                .Builder(context, "com.dalnoren.mcclient.MyMadrid_notification_channel_general")
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(alarm.message)
                .setColor(context.color(R.color.rm_blue))
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .also {
                    // Only alarms with a deep-link action get a content intent; without one the
                    // notification has nothing to open.
                    alarm.deepLinkingAction?.let { action ->
                        it.setContentIntent(
                            Intent(context, SplashActivity::class.java)
                                .apply {
                                    // The action string becomes the intent's data URI.
                                    data = Uri.parse(action)
                                    // CLEAR_TASK only works together with NEW_TASK, and it clears
                                    // any existing task before SplashActivity starts, so the app
                                    // opens from the splash screen.
                                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK.or(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                .let { intent ->
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                        // From API 31 a mutability flag is required. Intents that
                                        // differ in data get separate PendingIntents despite the
                                        // shared request code 0, while an equal URI reuses and
                                        // updates the existing one.
                                        PendingIntent.getActivity(
                                            context,
                                            0,
                                            intent,
                                            PendingIntent.FLAG_MUTABLE.or(PendingIntent.FLAG_UPDATE_CURRENT)
                                        )
                                    } else {
                                        PendingIntent.getActivity(
                                            context,
                                            0,
                                            intent,
                                            PendingIntent.FLAG_UPDATE_CURRENT
                                        )
                                    }
                                }
                        )
                    }
                }
                .build()
                .let { notification ->
                    context.getSystemService(Context.NOTIFICATION_SERVICE)
                        .let { it as NotificationManager }
                        .notify(System.currentTimeMillis().toInt(), notification)
                }

        } ?: Unit
}
