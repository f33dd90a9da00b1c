/*
 * Reports true only for a chat notification that arrives while BackgroundHandler.isInForeground()
 * holds and the current screen is ChatFragment.
 */
package com.dalnoren.mcclient.MyMadrid.notification.sender

import com.dalnoren.mcclient.MyMadrid.insights.internal.NavigationTracker
import com.dalnoren.mcclient.MyMadrid.notification.model.ChatPushNotification
import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotification
import com.dalnoren.mcclient.MyMadrid.utils.handlers.BackgroundHandler

internal class ChatPushNotificationInterceptor (
    private val backgroundHandler: BackgroundHandler,
    private val navigationTracker: NavigationTracker
) : PushNotificationSendInterceptor {

    /**
     * The screen check compares the exact class name string, so a renamed fragment would no longer
     * match.
     */
    override fun intercept(pushNotification: PushNotification): Boolean =
        pushNotification is ChatPushNotification
                && BackgroundHandler.isInForeground()
                && NavigationTracker.currentScreenClassName() == "ChatFragment"
}
