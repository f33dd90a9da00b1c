/*
 * Hook that decides, for each notification, whether to intercept it.
 */
package com.dalnoren.mcclient.MyMadrid.notification.sender

import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotification

interface PushNotificationSendInterceptor {
    fun intercept(pushNotification: PushNotification): Boolean
}
