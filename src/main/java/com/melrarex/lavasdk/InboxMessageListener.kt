package com.melrarex.lavasdk

/** Told when the user opens a message in the inbox screen. */
interface InboxMessageListener {
    fun onViewMessage(message: InboxMessage)
}
