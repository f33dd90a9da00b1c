/*
 * Keeps one process-wide, ordered list of notification id strings that the inbox screen fills,
 * prunes and reads; duplicates are kept and remove drops only the first match.
 */
package com.dalnoren.mcclient.MyMadrid.inbox

object InboxCacheHandler {
    private val notifications = mutableListOf<String>()

    fun getItems(): List<String> {
        return notifications
    }

    fun clear() {
        notifications.clear()
    }

    fun add(notificationId: String) {
        notifications.add(notificationId)
    }

    fun addAll(notificationIds: List<String>) {
        notifications.addAll(notificationIds)
    }

    fun remove(notificationId: String) {
        notifications.remove(notificationId)
    }
}
