/*
 * Channel ID strings for the general, match and chat channels, each prefixed with the package
 * name.
 */
package com.dalnoren.mcclient.MyMadrid.notification.sender

object PushNotificationChannels {
    const val CHANNEL_GENERAL = "com.dalnoren.mcclient.MyMadrid_notification_channel_general"
    const val CHANNEL_MATCH = "com.dalnoren.mcclient.MyMadrid_notification_channel_match"
    const val CHANNEL_CHAT = "com.dalnoren.mcclient.MyMadrid_notification_channel_chat"
}
