package com.melrarex.lavasdk.internal.inbox

import com.melrarex.lavasdk.InboxMessage

/** What InboxViewModel tells the inbox screen while loading and changing messages. */
internal interface LoadInboxListener {
    fun onLoadingStart()
    fun onRefreshingStart()
    fun onLoadingSuccess(messages: List<InboxMessage>)
    fun onLoadingFail(errorMessage: String)
    fun reloadMessageAt(position: Int, messages: List<InboxMessage>)
}

/** The actions of a message's menu in the inbox list. */
internal interface InboxMenuListener {
    fun deleteMessageAt(position: Int)
    fun markMessageReadAt(position: Int)
    fun markMessageUnreadAt(position: Int)
}
