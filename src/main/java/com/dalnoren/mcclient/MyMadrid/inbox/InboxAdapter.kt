/*
 * Shows inbox notifications in a RecyclerView, picking a holder from each item's type: 0 uses the
 * user holder and 1 uses the app holder, both built from the same row layout. User rows are bold
 * and show the unread indicator until read; app rows never show the indicator. New items are
 * appended after their diff is dispatched, while swipes, removals by id and clicks change the list
 * in place and notify the affected position. Clicks and swipes are reported through the two
 * callbacks given to the constructor.
 */
package com.dalnoren.mcclient.MyMadrid.inbox

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.base.FontProvider
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.calculateDiff
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isValidPosition
import com.dalnoren.mcclient.MyMadrid.utils.extensions.replace
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility

/**
 * Inbox adapter
 *
 * Shows list of available notifications available for current user
 */
class InboxAdapter(private val context: Context,
                   private val onNotificationClicked: (InboxNotification) -> Unit,
                   private val onItemRemoved: (InboxNotification) -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The only store of rows; every position passed to notify calls indexes this list.
     */
    private val data: MutableList<InboxNotification> = mutableListOf()

    /**
     * Returns the backing list itself, so later changes to the adapter show through it.
     */
    val items: List<InboxNotification>
        get() = data

    /**
     * The notification's itemType chooses the holder, and any value other than 0 or 1 makes
     * onCreateViewHolder throw.
     */
    override fun getItemViewType(position: Int): Int = data[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(context)
                        .inflate(R.layout.item_inbox, parent, false)
                UserInboxHolder(view)
            }

            1 -> {
                val view = LayoutInflater.from(context)
                        .inflate(R.layout.item_inbox, parent, false)
                AppInboxHolder(view)
            }

            else -> throw IllegalStateException("Unknown ViewType")
        }
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val notification = data[position]
        when (holder) {
            is UserInboxHolder -> {
                holder.tvNotificationType.text = context.getString(R.string.InboxMessageTypeNotification)
                holder.tvNotificationText.text = notification.text
                // Unread notifications get bold text, and both text views share the chosen
                // typeface.
                val typeface = FontProvider.fontForStyle(context, if (notification.read) Typeface.NORMAL else Typeface.BOLD)
                holder.tvNotificationText.typeface = typeface
                holder.tvNotificationType.typeface = typeface
                holder.viewIndicator.toggleVisibility(!notification.read)
                holder.tvNotificationDate.text = Utils.getTimeAgo(context, notification.notificationDate)
            }
            is AppInboxHolder -> {
                // App rows get no read styling; their indicator is already hidden when the holder
                // is created.
                holder.tvNotificationType.text = context.getString(R.string.InboxMessageTypeComunication)
                holder.tvNotificationText.text = notification.text
                holder.tvNotificationDate.text = Utils.getTimeAgo(context, notification.notificationDate)
            }
        }
    }

    /**
     * On new items
     *
     * New items of the inbox are added and refreshed in the screen as soon as they are retrieved
     */
    fun onNewItems(newList: List<InboxNotification>) {
        // First, calculate diff based on old list
        data.calculateDiff(data + newList).dispatchUpdatesTo(this)

        // Then! Update the list
        data.addAll(newList)
    }

    /**
     * On item swiped
     *
     * Typical situation when any item of the inbox is swiped and removed
     */
    fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        // The position must still be valid in data; the notification is read before the removal so
        // it can be reported afterwards.
        val notification = data[position]
        data.remove(notification)
        notifyItemRemoved(position)
        // The removed notification is reported only after the row has been removed and notified.
        onItemRemoved(notification)
    }

    /**
     * On item removed
     *
     * Removes the notification with the given id, if it is in the list
     */
    fun onItemRemoved(notificationId: String) {
        // Only the first row with this id is removed; when the id is absent, for example after the
        // row was already swiped away, nothing changes.
        val position = data.indexOfFirst { it.idNotification == notificationId }
        if (position != -1) {
            data.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    private fun onItemClicked(position: Int) {
        // The notification passed to the callback is the one captured here, before the read copy
        // replaces it, so an unread item is reported with read still false.
        val notification = data[position]
        // When an item is clicked, mark it as read
        data.replace(position, notification.copy(read = true))
        // Rebinding the row redraws it with normal weight and hides its indicator, because the
        // stored copy is now read.
        notifyItemChanged(position)
        onNotificationClicked(notification)
    }

    /**
     * User inbox holder
     */
    inner class UserInboxHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Swipeable {
        /**
         * Unlike the app holder, this holder implements Swipeable and keeps its indicator view
         * public, since binding toggles it.
         */
        val tvNotificationType: TextView by findView<TextView>(R.id.tvNotificationType)
        val tvNotificationText: TextView by findView<TextView>(R.id.tvNotificationText)
        val tvNotificationDate: TextView by findView<TextView>(R.id.tvNotificationDate)
        val viewIndicator: View by findView<View>(R.id.viewIndicator)

        init {
            itemView.setOnClickListener {
                // Clicks are handled only when isValidPosition() holds, so adapterPosition is used
                // as an index into data only then.
                if (isValidPosition()) {
                    onItemClicked(adapterPosition)
                }
            }
        }
    }

    /**
     * App / System / Comm holder
     */
    inner class AppInboxHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvNotificationType: TextView by findView<TextView>(R.id.tvNotificationType)
        val tvNotificationText: TextView by findView<TextView>(R.id.tvNotificationText)
        val tvNotificationDate: TextView by findView<TextView>(R.id.tvNotificationDate)
        private val viewIndicator: View by findView<View>(R.id.viewIndicator)

        init {
            // App rows never show the unread indicator, so it is hidden once per holder rather
            // than on each bind.
            viewIndicator.gone()
            itemView.setOnClickListener {
                if (isValidPosition()) {
                    onItemClicked(adapterPosition)
                }
            }
        }
    }
}
