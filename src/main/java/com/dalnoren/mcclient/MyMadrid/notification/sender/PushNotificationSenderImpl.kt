package com.dalnoren.mcclient.MyMadrid.notification.sender

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.notification.NotificationHandler
import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotification
import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotificationChannel
import com.dalnoren.mcclient.MyMadrid.presentation.providers.StringsProvider

/**
 * Shows a push in the system tray, on the channel the push asks for, styled by the style handler.
 * The interceptors see it first; one that consumes it means nothing is shown. Tapping the
 * notification opens the app with the push as its "notificationObject" extra.
 */
class PushNotificationSenderImpl(
    private val context: Context,
    private val stringsProvider: StringsProvider,
    private val styleHandler: PushNotificationStyleHandler,
    private val interceptors: List<PushNotificationSendInterceptor>
) : PushNotificationSender {

    private val notificationManager by lazy { NotificationManagerCompat.from(context) }

    override fun sendNotification(pushNotification: PushNotification) {
        if (interceptors.any { it.intercept(pushNotification) }) return

        NotificationHandler.createNotificationChannels(context)
        val builder = NotificationCompat.Builder(context, channelId(pushNotification.channel))
            .setSmallIcon(R.drawable.notification_icon)
            .setContentTitle(stringsProvider(R.string.app_name))
            .setContentText(pushNotification.message)
            .setColor(ContextCompat.getColor(context, R.color.rm_blue))
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setAutoCancel(true)
            .setContentIntent(contentIntent(pushNotification))
        styleHandler.applyStyle(pushNotification, builder)
        notificationManager.notify(pushNotification.id, builder.build())
    }

    override fun cancelNotification(notificationId: Int) {
        notificationManager.cancel(notificationId)
    }

    private fun channelId(channel: PushNotificationChannel): String = when (channel) {
        PushNotificationChannel.General -> PushNotificationChannels.CHANNEL_GENERAL
        PushNotificationChannel.Match -> PushNotificationChannels.CHANNEL_MATCH
        PushNotificationChannel.Chat -> PushNotificationChannels.CHANNEL_CHAT
    }

    private fun contentIntent(pushNotification: PushNotification): PendingIntent? {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return null
        intent.putExtra(PushNotificationConstants.NOTIFICATION_OBJECT, pushNotification)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        return PendingIntent.getActivity(
            context, pushNotification.id, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
