/*
 * Shows the account section of a public profile with the user's name, photo, profile avatar and
 * the chat, gift and add/delete buttons. update fills these views from a FriendExtended and starts
 * an avatar request whose cancelable goes to the base class, so the request stops when the view is
 * cancelled or destroyed. The isFriend flag decides which buttons are shown, the label and icon of
 * the add/delete button, and which callback a click calls. Clicks go to actionsClickListener, for
 * example AccountViewActionsHandler, which does the server work.
 */
package com.dalnoren.mcclient.MyMadrid.friends.publicprofile

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.friends.model.FriendExtended
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.drawable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.views.DecoratedFanImageView
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.base.Option
import com.microsoft.mdp.sdk.model.fan.ProfileAvatar
import com.microsoft.mdp.sdk.model.friends.Friend
import com.microsoft.mdp.sdk.service.ServiceResponseListener

class PublicProfileAccountPlaceholder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PublicProfilePlaceholderView(context, attrs, defStyleAttr) {

    private val imgUser by findView<DecoratedFanImageView>(R.id.imgUser)
    private val tvUserName by findView<TextView>(R.id.tvUserName)
    private val imgUserAvatar by findView<ImageView>(R.id.imgUserAvatar)
    private val tvStartChat by findView<TextView>(R.id.tvStartChat)
    private val tvSendGift by findView<TextView>(R.id.tvSendGift)
    private val tvAddDeleteFriend by findView<TextView>(R.id.tvAddDeleteFriend)

    /**
     * Each callback gets the Friend from the last update, so the listener needs no state of its
     * own.
     */
    interface ActionsClickListener {
        fun onStartChat(friend: Friend)
        fun onSendGift(friend: Friend)
        fun onAdd(friend: Friend)
        fun onDelete(friend: Friend)
    }

    /**
     * While this is null, button clicks are ignored.
     */
    var actionsClickListener: ActionsClickListener? = null

    init {
        // Inflates into this view, so the child lookups above work only after this call.
        View.inflate(context, R.layout.view_public_profile_account, this)
        // Animates children as they appear or disappear, such as the chat and gift buttons when
        // isFriend changes.
        layoutTransition = LayoutTransition()
        // These labels do not depend on the friend, so they are set once here and not in update.
        tvStartChat.text = context.getString(R.string.FriendDetailsBeginChat)
        tvSendGift.text = context.getString(R.string.FriendDetailsSendGift)
    }

    override fun update(friend: FriendExtended) {
        // Uses the alias when present and falls back to the real name when it is null.
        tvUserName.text = friend.alias ?: friend.name
        // Passes a new timestamp on each update rather than a fixed value.
        imgUser.loadImage(friend.avatarUrl, lastUpdate = System.currentTimeMillis())
        // Each update adds one more cancelable to the composite; earlier ones stay there until the
        // whole view is cancelled.
        addCancelable(
            MdpCancelable(
                DigitalPlatformClient.getInstance().fanHandler.getUserProfileAvatar(
                    friend.idUserFriend,
                    object : ServiceResponseListener<Option<ProfileAvatar>> {
                        override fun onResponse(response: Option<ProfileAvatar>) {
                            // Calling the Option gives the avatar or null, and null leaves the
                            // current avatar image in place.
                            val avatar = response()
                            if (avatar != null) {
                                imgUserAvatar.loadImage(avatar.pictureUrl)
                            }
                        }

                        // Errors are ignored, so a failed lookup looks the same as having no
                        // avatar.
                        override fun onError(e: DigitalPlatformClientException) {}
                    }
                )
            )
        )

        if (friend.isFriend) {
            tvStartChat.visible()
            tvSendGift.visible()
            tvStartChat.setOnClickListener { actionsClickListener?.onStartChat(friend) }
            tvSendGift.setOnClickListener { actionsClickListener?.onSendGift(friend) }
        } else {
            // GONE removes the buttons from the layout, and clearing their listeners stops a
            // hidden button from acting for an earlier friend.
            tvStartChat.visibility = View.GONE
            tvSendGift.visibility = View.GONE
            tvStartChat.setOnClickListener(null)
            tvSendGift.setOnClickListener(null)
        }
        tvAddDeleteFriend.text = context.getString(
            if (friend.isFriend) R.string.FriendDetailsDelete else R.string.FriendDetailsAdd
        )
        tvAddDeleteFriend.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            context.drawable(
                if (friend.isFriend) R.drawable.ic_delete
                else R.drawable.ic_add_friend
            ),
            null,
            null
        )
        // The flag is read when the button is clicked, from the friend captured in this update;
        // the next update replaces this listener.
        tvAddDeleteFriend.setOnClickListener {
            if (friend.isFriend) actionsClickListener?.onDelete(friend)
            else actionsClickListener?.onAdd(friend)
        }
    }
}
