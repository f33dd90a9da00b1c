/*
 * Receives FCM messages and token refreshes. Each message is first offered to the interceptors,
 * and only when none claims it is it built into a push notification and sent. A new token starts a
 * fresh registration task.
 */
package com.dalnoren.mcclient.MyMadrid.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dalnoren.mcclient.MyMadrid.logger.Logger
import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotificationFactory
import com.dalnoren.mcclient.MyMadrid.presentation.providers.DiContainer

class MessagingService : FirebaseMessagingService() {

    private val interceptors: List<PushMessageInterceptor> by lazy {
        listOf(
            OblazoPushInterceptor()
        )
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // any stops at the first interceptor returning true, so later interceptors are skipped.
        val intercepted = interceptors.any { it.intercept(this, message) }
        if (intercepted) return
        val notification = PushNotificationFactory.buildPushNotification(message.data)
        notification?.let {
            DiContainer.pushNotificationSender.sendNotification(notification)
        }
    }

    override fun onNewToken(newToken: String) {
        Logger.getInstance().d(TAG, "Refreshed token: $newToken")
        FcmTokenRegistrationTask(this).run()
    }

    companion object {
        private const val TAG = "MessagingService"
    }
}
