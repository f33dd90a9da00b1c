package com.oblazo.android.utils

import android.content.Context

import com.huawei.hms.push.RemoteMessage
import com.oblazo.android.commons.utils.Log

import org.json.JSONObject

/**
 * Utils to manage Huawei push messages and Oblazo notifications.
 *
 */
internal object HMSUtils {
    private const val TAG = "[IND]HMSUtils"

    /**
     * Shows the notification received by Oblazo.
     *
     * @param context Context.
     * @param remoteMessage RemoteMessage.
     * @return Whether the notification was shown. False if the message has no data.
     */
    fun pushNotificationOblazo(context: Context, remoteMessage: RemoteMessage): Boolean {
        // Only the sender and recipient are logged here, not the payload.
        Log(TAG, context).d(
            """
            From: ${remoteMessage.from}
            To: ${remoteMessage.to}
            """.trimIndent()
        ).writeLog()
        // The data map is converted to JSON and shown through the same path as Firebase messages;
        // a message without data shows nothing.
        remoteMessage.data?.let { data ->
            return FirebaseUtils.showNotification(context, JSONObject(data))
        }
        return false
    }
}
