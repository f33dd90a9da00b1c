package com.melrarex.lavasdk

import java.time.Instant

/**
 * Data object for inbox messages
 *
 * @property title the message title
 * @property messageId the id of the message
 * @property createdAt the datetime when the message was created
 * @property expiresAt the datetime when the message expires
 * @property read boolean value indicating whether the message has been read
 * @property payload the message payload
 */
data class InboxMessage(
    val title: String,
    val messageId: String,
    val createdAt: Instant,
    val expiresAt: Instant,
    val read: Boolean,
    val payload: String
) {

    /**
     * Only the payload is carried over; title, id, dates and read flag are dropped. The flags are
     * the string "true" because the map holds only strings.
     */
    fun toNotificationData(): Map<String, String> {
        return mapOf(
            "message" to payload,
            "lava_notification" to "true",
            "lava_inbox_message" to "true"
        )
    }
}
