/*
 * Notification kinds, each carrying a display string in id.
 */
package com.melrarex.lavasdk.internal.notification

enum class NotificationType(var id: String) {
    MEDIA("Media"),
    POLL("Poll"),
    NONE("None")
}
