package com.dalnoren.mcclient.MyMadrid.notification.model

/**
 * Constants with the IDs to use for some known push notifications.
 */
internal object NotificationIds {

    /**
     * Fixed values rather than per-message ones, so each reuse targets one notification.
     */
    internal const val MATCH_NOTIFICATION_ID: Int = 1234567
    internal const val CHAT_NOTIFICATION_ID: Int = 2345678
}
