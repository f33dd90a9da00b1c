/*
 * Adapter for a horizontal-style list of friend avatars that can end with a "view more" cell. The
 * backing list mixes PresentationFriend and ViewMoreItem objects. getItemViewType maps each class
 * to a view type, and onCreateViewHolder inflates the matching layout. onFriends rebuilds the list
 * and animates the change. Clicks go through the holders to the constructor callbacks.
 */
package com.dalnoren.mcclient.MyMadrid.gamification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.extensions.calculateDiff
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isValidPosition
import com.dalnoren.mcclient.MyMadrid.utils.extensions.replace
import com.dalnoren.mcclient.MyMadrid.views.DecoratedFanImageView

internal class FriendsPlaceholderAdapter(
    private val context: Context,
    private val onFriendClicked: (PresentationFriend) -> Unit,
    private val onViewMoreClicked: () -> Unit = {},
    private val isViewMoreEnabled: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val ITEM_TYPE_FRIEND = 0
        private const val ITEM_TYPE_VIEW_MORE = 1
    }

    // Only PresentationFriend and ViewMoreItem may be stored here; any other element makes
    // getItemViewType throw.
    private val data = mutableListOf<Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            ITEM_TYPE_FRIEND -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_placeholder_friend, parent, false)
                return FriendViewHolder(view)
            }
            ITEM_TYPE_VIEW_MORE -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_placeholder_friend_view_more, parent, false)
                return ViewMorePlaceholder(view)
            }
            else -> throw IllegalStateException("Unknown view type")
        }
    }

    // The view-more cell has nothing to bind, so the safe cast skips it and only friend cells are
    // filled.
    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        (h as? FriendViewHolder)?.apply {
            val item = data[position] as PresentationFriend
            // Assumes the root of item_placeholder_friend is a DecoratedFanImageView; any other
            // root would throw a ClassCastException here.
            with(itemView as DecoratedFanImageView) {
                loadImage(item.avatarImageUrl)
                setFanType(item.fanType)
            }
        }
    }

    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int) = data[position].let {
        when (it) {
            is PresentationFriend -> ITEM_TYPE_FRIEND
            is ViewMoreItem -> ITEM_TYPE_VIEW_MORE
            else -> throw IllegalStateException("Unknown view type")
        }
    }

    fun onFriends(friends: List<PresentationFriend>) {
        // For example, three friends with view more enabled give four items, the last a
        // ViewMoreItem. An empty list gives just the view-more cell.
        val resultData = if (isViewMoreEnabled) friends + ViewMoreItem() else friends
        // The diff is taken while data still holds the old items, so it must run before replace.
        // Swapping the two lines would compare the new list with itself and dispatch no changes.
        data.calculateDiff(resultData).dispatchUpdatesTo(this)
        data.replace(resultData)
    }

    class ViewMoreItem

    inner class FriendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener {
                if (isValidPosition()) {
                    // The item is read at click time from adapterPosition, not captured at bind,
                    // so it follows later list updates.
                    val item = data[adapterPosition]
                    onFriendClicked(item as PresentationFriend)
                }
            }
        }
    }

    inner class ViewMorePlaceholder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener {
                if (isValidPosition()) {
                    onViewMoreClicked()
                }
            }
        }
    }
}
