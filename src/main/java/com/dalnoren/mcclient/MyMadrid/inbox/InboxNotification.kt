package com.dalnoren.mcclient.MyMadrid.inbox

import java.util.Date

/**
 * One row of the inbox, built from either a user notification (itemType 0) or a platform
 * notification (itemType 1). The timestamp orders the mixed list.
 */
data class InboxNotification(
    val idNotification: String,
    val itemType: Int,
    val text: String,
    val timestamp: Date,
    val read: Boolean,
    val notificationDate: Date
)
