/*
 * Asks the user to confirm deleting a friend. newInstance stores the friend in the arguments
 * bundle, and the dialog reads it lazily when its view is built to show name and avatar. The No
 * and Yes buttons report false or true through onOptionClicked, then dismiss. The callback is a
 * plain field, not part of the bundle, so the caller sets it after creating the dialog.
 */
package com.dalnoren.mcclient.MyMadrid.friends

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView
import com.microsoft.mdp.sdk.model.friends.Friend

class FriendDeleteConfirmationDialog : RealMadridDialogContainerView() {

    private val tvTitle: TextView by findView(R.id.tvTitle)
    private val tvFriendName: TextView by findView(R.id.tvFriendName)
    private val ivFriend: ImageView by findView(R.id.ivFriend)

    /**
     * Reads the "friend" key written by newInstance. A missing or non-Friend value gives null,
     * leaving the name text null.
     */
    private val friend: Friend? by lazy { arguments?.get("friend") as? Friend }

    var onOptionClicked: ((positive: Boolean) -> Unit)? = null

    override fun onDataViewCreated(v: View?) {
        tvTitle.text = getString(R.string.DeleteFriendConfirmation)

        tvFriendName.text = friend?.name

        ivFriend.loadImage(friend?.avatarUrl, R.drawable.img_avatar_default)

        // Labels are passed No then Yes, matching the false and true lambdas. Each lambda calls
        // the callback before dismiss().
        setGenericButtons(getString(R.string.No), getString(R.string.Yes), {
            onOptionClicked?.invoke(false)
            dismiss()
        }, {
            onOptionClicked?.invoke(true)
            dismiss()
        })
    }

    override fun getDataContainer(): Int {
        return R.layout.dialog_friend_delete_confirmation
    }

    override fun sendCloseEvent() {
    }

    companion object {
        @JvmStatic
        fun newInstance(
            friend: Friend
        ) = FriendDeleteConfirmationDialog().apply {
            // This key must match the one read by the lazy friend property.
            arguments = bundleOf(
                "friend" to friend
            )
        }
    }

}
