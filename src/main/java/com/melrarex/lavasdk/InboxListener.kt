package com.melrarex.lavasdk

/** The inbox messages fetched from the server (empty on failure). */
interface InboxListener {
    fun onInboxMessage(success: Boolean, message: String, messages: List<InboxMessage>)
}
