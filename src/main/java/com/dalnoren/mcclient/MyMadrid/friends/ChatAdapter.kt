/*
 * Binds a chat's messages to RecyclerView rows, oldest first at position 0. Callers prepend older
 * history with onMessages and append live messages with onNewMessage. getItemViewType returns a
 * layout resource id, chosen by whether the sender is the current user, and onCreateViewHolder
 * inflates that id directly. While rows are bound, the adapter watches for the first message sent
 * before lastReadDate and tells the listener once.
 */
package com.dalnoren.mcclient.MyMadrid.friends

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility
import com.microsoft.mdp.sdk.model.messages.Message

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChatAdapter(
    private var chatInfo: ChatFragment.ChatInfo,
    private var lastReadDate: Date?,
    private val lastReadMessageListener: LastReadMessageListener?
) : RecyclerView.Adapter<ChatAdapter.MessageViewHolder>() {

    private val dfToday: SimpleDateFormat by lazy { SimpleDateFormat("HH:mm", Locale.US) }
    private val dfPast: SimpleDateFormat by lazy { SimpleDateFormat("dd/MM HH:mm", Locale.US) }

    private val messages: MutableList<Message> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        // viewType is the layout resource id returned by getItemViewType, so it can be inflated as
        // is.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return MessageViewHolder(view)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val message = messages[position]

        holder.tvText.text = message.text

        // The avatar is shown only on the last message of a run from the same sender
        val isLast = messages.getOrNull(position + 1)?.idSender != message.idSender
        // The last row has no next message, so getOrNull gives null and the avatar shows if its
        // sender is non-null. Senders A, A, B give false, true, true.
        holder.ivUser.toggleVisibility(isLast, false)

        // The sender id replaces the "{0}" placeholder in the configured avatar URL template. Rows
        // with a null sender skip the load.
        message.idSender?.let { idSender ->
            holder.ivUser.loadImage(AppConfigurationHandler.getInstance().getUrlFriendAvatar().replace("{0}", idSender), R.drawable.img_avatar_default)
        }

        // Messages from today show only HH:mm. Older ones also show dd/MM, with Locale.US keeping
        // the digits fixed.
        if (Utils.isToday(message.timeStampSent))
            holder.tvHour.text = dfToday.format(message.timeStampSent)
        else
            holder.tvHour.text = dfPast.format(message.timeStampSent)

        // Clearing lastReadDate before notifying means the listener fires at most once per
        // adapter. It fires on the first bound message sent strictly before that date.
        lastReadDate?.let {date ->
            message.timeStampSent?.let { timeStampSent ->
                if (timeStampSent < date) {
                    this.lastReadDate = null
                    lastReadMessageListener?.onLastUnreadMessageReached()
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The comparison ignores case. A match picks the "me" layout, and anything else, including
        // a null sender, gets the "them" layout.
        return if (messages[position].idSender.equals(chatInfo.idUser, true))
            R.layout.chat_message_me
        else
            R.layout.chat_message_them
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    fun onMessages(oldMessages: List<Message>) {
        // Older messages go in at the head in their given order, so existing rows shift down by
        // oldMessages.size.
        messages.addAll(0, oldMessages)
        notifyItemRangeInserted(0, oldMessages.size)
    }

    fun onNewMessage(message: Message) {
        messages.add(message)
        // The previous last row is rebound because its avatar visibility depends on the next
        // sender. With 3 messages, row 1 is refreshed and row 2 is inserted.
        if (messages.size > 1)
            notifyItemChanged(messages.size - 2)
        notifyItemInserted(messages.size - 1)
    }

    interface LastReadMessageListener {
        fun onLastUnreadMessageReached()
    }

    class MessageViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val tvText: TextView by findView(R.id.tvText)
        val ivUser: ImageView by findView(R.id.ivUser)
        val tvHour: TextView by findView(R.id.tvHour)
    }

}
