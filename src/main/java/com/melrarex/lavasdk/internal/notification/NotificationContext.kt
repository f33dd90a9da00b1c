package com.melrarex.lavasdk.internal.notification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 NotificationContext is a data class that holds:
 - a NotificationMetaDataInfo instance,
 - a MetaData instance,
 - a map of String keys and values.
 */
@Parcelize
data class NotificationContext(
    val info: NotificationMetaDataInfo,
    val metadata: MetaData? = null,
    val data: Map<String, String> = emptyMap()
) : Parcelable {
    /**
     An optional message ID.
     If the info's inbox_message is true and inbox_message_id is not null and its length is greater than 0, this value will be equal to inbox_message_id. Otherwise, it will be null.
     */
    val messageIdMaybe: String?
        get() = if (info.inbox_message == true && !info.inbox_message_id.isNullOrEmpty()) info.inbox_message_id else null

    /**
     If the info's repeat_title is not false, this returns info.title. Otherwise, it returns null.
     */
    fun inAppTitle(): String? = if (info.repeat_title != false) info.title else null

    /**
     If the info's url_type equals DEEP_LINK, ignoring case, this value will be true. Otherwise, it will be false.
     */
    val isDeepLink: Boolean
        get() = info.url_type?.equals(DEEP_LINK, ignoreCase = true) == true

    /**
     * Only constructor properties are parcelled; messageIdMaybe, isDeepLink and inAppTitle are
     * recomputed from info after unparcelling.
     */
    companion object {
        const val IN_NOTIFICATION_CENTER = "in_notification_center"
        /**
         * isDeepLink compares url_type with this ignoring case, so "Deep_Link" matches too; a null
         * url_type never matches.
         */
        const val DEEP_LINK = "deep_link"
    }
}
