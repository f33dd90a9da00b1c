/*
 * Contract per notification type: matches tests whether a handler applies; handle acts and must
 * call completion when finished.
 */
package com.dalnoren.mcclient.MyMadrid.notification.handler

import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotification

interface PushNotificationItemHandler {
    fun matches(pushNotification: PushNotification): Boolean
    fun handle(pushNotification: PushNotification, completion: () -> Unit)
}
