package com.oblazo.android.utils

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.oblazo.android.commons.utils.CorePreferenceUtils
import com.oblazo.android.server.PushServer

/**
 * Firebase side of the push SDK: hands this install's FCM token to the push service.
 */
object FirebaseUtils {

    /**
     * Reads the FCM token and registers it with the device on the push service. Nothing is sent
     * before the SDK was initialised with an app key, or when the token cannot be read.
     */
    @JvmStatic
    fun setPushToken(context: Context) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            val appKey = CorePreferenceUtils.getAppKey(context)
            if (task.isSuccessful && appKey != null) {
                val entry = PushServer.register(appKey, CorePreferenceUtils.getDeviceId(context), task.result)
                CorePreferenceUtils.setDeviceId(context, entry.deviceId)
            }
        }
    }
}
