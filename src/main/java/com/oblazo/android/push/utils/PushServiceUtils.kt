package com.oblazo.android.push.utils

import android.content.Context

import androidx.core.app.NotificationManagerCompat

import com.google.firebase.messaging.RemoteMessage
import com.oblazo.android.commons.models.ErrorCode
import com.oblazo.android.commons.utils.CorePreferenceUtils
import com.oblazo.android.commons.utils.ErrorUtils
import com.oblazo.android.commons.utils.Log
import com.oblazo.android.push.api.Client
import com.oblazo.android.push.api.requests.EventRequest
import com.oblazo.android.push.models.Push
import com.oblazo.android.push.models.PushNotification

import org.json.JSONException
import org.json.JSONObject

/**
 * ServiceUtils PUSH module.
 *
 * @suppress
 */
internal object PushServiceUtils {

    private val TAG = "[IND]PushServiceUtils"
    // region public methods

    /**
     * Retro compatibility: indicates whether a push is secure (event ACK is sent and secured data is enabled)
     *
     * @param context Application Context
     * @param remoteMessage Push message
     * @return Boolean indicating if the push is secure
     */
    fun isPushSecure(
        context: Context,
        remoteMessage: RemoteMessage
    ): Boolean {
        // Wraps the message's data map in a JSONObject so both overloads share the same Push-based
        // check.
        return isPushSecure(context, Push(context, JSONObject(remoteMessage.data)))
    }

    /**
     * Indicates whether a push is secure (event ACK is sent and secured data is enabled)
     *
     * @param context Application Context
     * @param push Push message
     * @return Boolean indicating if the push is secure
     */
    fun isPushSecure(context: Context, push: Push): Boolean {
        // Both must hold: a push that doesn't request an event ACK is never secure, whatever the
        // secured-data preference says.
        return push.sendEventAck && CorePreferenceUtils.getSecuredDataEnabled(context)
    }

    /**
     * @param context Application Context
     * @param enabled Indicates whether the device status is enabled or not.
     * @param deviceStatus Indicates the state in which OS device notifications are configured.
     * @return Status of the device (enabled and allowed)
     */
    fun getPushDeviceStatus(context: Context, enabled: Boolean, deviceStatus: Int): Int {
        // Default result, kept whenever none of the branches below assigns a different value.
        var status = if (enabled) 1 else 0
        // A deviceStatus of -1 means no explicit value was given, so it is derived from the stored
        // OS status and the current OS notification setting.
        if (deviceStatus == -1) {
            // Get current preference
            val currentStatus = PushPreferenceUtils.getDeviceOSStatus(context)
            // Get current notifications status
            if (!PushPreferenceUtils.getDeviceEnabledAction(context)) {
                val isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
                if (isEnabled) {
                    PushPreferenceUtils.setDeviceOSStatus(context, 1)
                    status = 1
                } else {
                    // Stored as -1 here, not 0. The branch below checks only for a stored 0 or 1,
                    // so a stored -1 triggers neither transition there.
                    PushPreferenceUtils.setDeviceOSStatus(context, -1)
                    status = 0
                }
            } else {
                if (currentStatus == 0
                    && NotificationManagerCompat.from(context).areNotificationsEnabled()
                ) {
                    // The OS subscription preference has changed to true
                    PushPreferenceUtils.setDeviceOSStatus(context, 1)
                    status = 1
                } else if (currentStatus == 1
                    && !NotificationManagerCompat.from(context).areNotificationsEnabled()
                ) {
                    // The OS subscription preference has changed to disabled
                    PushPreferenceUtils.setDeviceOSStatus(context, 0)
                    status = 0
                }
            }
        } else if (deviceStatus == 1 && !NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            status = 0
        } else {
            status = deviceStatus
        }
        return status
    }

    /**
     * Validates if the data parameter comes from a notification from the Oblazo platform.
     * It checks if appKey is the same.
     *
     * @param context Application context
     * @param remoteMessage push's data map
     * @return Boolean indicating if it's a notification from Oblazo platform
     */
    fun isPushOblazo(context: Context, remoteMessage: Map<String, String>): Boolean {
        val log = Log(TAG, context)
        val dataJson = JSONObject(remoteMessage)
        try {
            // toString(4) pretty-prints with a 4-space indent and can throw JSONException, which
            // is caught below.
            log.i("Data: ${dataJson.toString(4)}").writeLog()
            val messageRemote = Push(context, dataJson) // parse json to object
            //validate appKey
            log.d("appKey: ${messageRemote.appKey}").writeLog()
            // Only pushes whose appKey equals the stored one are shown and acknowledged. A null
            // appKey is always rejected.
            if (messageRemote.appKey != null && messageRemote.appKey == CorePreferenceUtils.getAppKey(
                    context
                )
            ) {
                // The notification is shown before the received event is sent.
                val pushNotification = PushNotification(messageRemote)
                pushNotification.showNotification(context = context)
                sendPushEventReceived(context, messageRemote)
                return true
            }
            return false
        } catch (e: JSONException) {
            // Parse failures are logged and reported as not coming from the platform.
            log.e(ErrorUtils.showError(ErrorCode.GENERAL_ERROR, "isPushOblazo: " + e.localizedMessage)).writeLog()
        }
        return false
    }
    // endregion

    /**
     * Sends the event ack for a push to the backend
     *
     * @param context Application Context
     * @param push Push message
     */
    fun sendPushEventReceived(context: Context, push: Push) {

        // Send broadcast
        ServiceUtils.sendPushToBroadcast(context, push)

        // The broadcast above is always sent. The ACK broadcast and the event request go out only
        // when the push asks for an ACK and the OS allows notifications.
        if(push.sendEventAck && NotificationManagerCompat.from(context).areNotificationsEnabled()){
            // Send broadcast for backwards compatibility
            ServiceUtils.sendPushAckToBroadcast(context, push)
            // Send push event ACK
            val requestEvent = EventRequest(context).also {
                // A non-numeric applicationId makes toInt throw NumberFormatException.
                push.applicationId?.let { applicationId ->
                    it.applicationId = applicationId.toInt()
                }
                if (CorePreferenceUtils.getSecuredDataEnabled(context)) { //If sendEventAck is true => is secured
                    it.pushSecure = true
                }
                it.pushId = push.pushId.toString()
            }
            Client.postPushReceivedEvent(requestEvent)
        }
    }
}
