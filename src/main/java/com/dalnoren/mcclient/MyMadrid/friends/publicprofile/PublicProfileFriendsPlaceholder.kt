/*
 * Shows a titled friends section built around a grid RecyclerView. Its column count depends on the
 * device type, and update is overridden with an empty body.
 */
package com.dalnoren.mcclient.MyMadrid.friends.publicprofile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.friends.model.FriendExtended
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isTablet

class PublicProfileFriendsPlaceholder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PublicProfilePlaceholderView(context, attrs, defStyleAttr) {

    /**
     * Span counts give the number of grid columns per device type.
     */
    companion object {
        private const val PHONE_SPAN_COUNT = 5
        private const val TABLET_SPAN_COUNT = 3

        private const val PHONE_FRIENDS_SIZE = 4
        private const val TABLET_FRIENDS_SIZE = 5
    }

    private val tvTitle by findView<TextView>(R.id.tvTitle)
    private val recyclerViewFriends by findView<RecyclerView>(R.id.recyclerViewFriends)
    private val loadingView by findView<View>(R.id.loadingView)

    init {
        View.inflate(context, R.layout.view_placeholder_friends, this)
        tvTitle.text = context.getString(R.string.Friends)
        // The column count is fixed once at construction, for example a phone gets 5 columns and a
        // tablet 3.
        recyclerViewFriends.layoutManager = GridLayoutManager(
            context,
            if (context.isTablet) TABLET_SPAN_COUNT else PHONE_SPAN_COUNT
        )
    }

    override fun update(friend: FriendExtended) {

    }
}
