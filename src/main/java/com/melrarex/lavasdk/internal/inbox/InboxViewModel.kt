package com.melrarex.lavasdk.internal.inbox

import android.util.Log

import com.melrarex.lavasdk.InboxListener
import com.melrarex.lavasdk.InboxMessage
import com.melrarex.lavasdk.ResultListener
import com.melrarex.lavasdk.internal.InboxManager

/**
 * Keeps its own list of messages. The positions passed in index this list, and the listener gets
 * the whole list on every reload.
 */
internal class InboxViewModel(private val listener: LoadInboxListener) : InboxListener {

    private var messages = mutableListOf<InboxMessage>()

    fun fetchRemoteMessages(refresh: Boolean = false) {
        if (refresh) {
            listener.onRefreshingStart()
        } else {
            listener.onLoadingStart()
        }

        InboxManager.getMessages(this)
    }

    private fun markMessageAt(position: Int, read: Boolean) {
        val messageIds = listOf(messages[position].messageId)

        // The change is applied and shown before the server answers. If the server reports
        // failure, the flag at the same position is flipped back.
        messages[position] = messages[position].copy(read = read)
        listener.reloadMessageAt(position, messages)

        InboxManager.changeMessagesState(messageIds, read, object : ResultListener {
            override fun onResult(success: Boolean, message: String) {
                if (!success) {
                    Log.e("InboxViewModel", "Mark Message Read failed: $message")
                    messages[position] = messages[position].copy(read = !read)
                    listener.reloadMessageAt(position, messages)
                }
            }

        })
    }

    fun deleteMessageAt(position: Int) {
        val targetMessage = messages[position]
        val messageIds = listOf(targetMessage.messageId)
        messages.removeAt(position)
        listener.reloadMessageAt(position, messages)

        InboxManager.deleteMessages(messageIds, object : ResultListener {
            override fun onResult(success: Boolean, message: String) {
                if (!success) {
                    Log.e("InboxViewModel", "Delete Message failed: $message")
                    // If the server reports failure, the removed message is put back at its
                    // original index.
                    messages.add(position, targetMessage)
                    listener.reloadMessageAt(position, messages)
                }
            }

        })
    }

    fun markMessageReadAt(position: Int) {
        markMessageAt(position, read = true)
    }

    fun markMessageUnreadAt(position: Int) {
        markMessageAt(position, read = false)
    }

    override fun onInboxMessage(success: Boolean, message: String, messages: List<InboxMessage>) {
        // A failed fetch leaves the previous local list unchanged.
        if (!success) {
            listener.onLoadingFail(message)
            return
        }

        // The existing list is refilled rather than replaced.
        this.messages.clear()
        this.messages.addAll(messages)
        listener.onLoadingSuccess(messages)
    }

}
