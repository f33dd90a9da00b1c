package com.dalnoren.mcclient.MyMadrid.fcm

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.notification.model.OblazoPushNotification
import com.dalnoren.mcclient.MyMadrid.presentation.providers.DiContainer
import com.google.firebase.messaging.RemoteMessage
import com.oblazo.android.commons.utils.CorePreferenceUtils
import com.oblazo.android.models.Push
import org.json.JSONObject

/**
 * Takes the pushes of the Oblazo platform, those whose appKey is the one Oblazo.init stored, and
 * shows them as an [OblazoPushNotification]. Any other message goes on to the default handling.
 */
class OblazoPushInterceptor : PushMessageInterceptor {

    override fun intercept(context: Context, message: RemoteMessage): Boolean {
        val push = Push(context, JSONObject(message.data as Map<*, *>))
        if (push.appKey == null || push.appKey != CorePreferenceUtils.getAppKey(context)) return false
        DiContainer.pushNotificationSender.sendNotification(OblazoPushNotification(push))
        return true
    }
}
