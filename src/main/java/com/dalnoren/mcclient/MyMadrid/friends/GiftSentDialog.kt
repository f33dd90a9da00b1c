/*
 * Tells the user a virtual good was sent as a gift to a friend. newInstance puts both the friend
 * and the gift configuration in the arguments bundle. When the data view is created, the dialog
 * reads them lazily to show the friend's alias and avatar and the gift picture. It offers a single
 * OK label and no callbacks.
 */
package com.dalnoren.mcclient.MyMadrid.friends

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView
import com.microsoft.mdp.sdk.model.friends.Friend
import com.microsoft.mdp.sdk.model.virtualgood.FanVirtualGoodConfiguration

class GiftSentDialog : RealMadridDialogContainerView() {

    private val tvTitle: TextView by findView(R.id.tvTitle)
    private val tvFriendName: TextView by findView(R.id.tvFriendName)
    private val ivFriend: ImageView by findView(R.id.ivFriend)
    private val ivVirtualGood: ImageView by findView(R.id.ivVirtualGood)

    private val friend: Friend? by lazy { arguments?.get("friend") as? Friend }
    /**
     * Both keys must match those written in newInstance. A missing or mistyped value gives null.
     */
    private val virtualGood: FanVirtualGoodConfiguration? by lazy { arguments?.get("virtualGood") as? FanVirtualGoodConfiguration }

    override fun onDataViewCreated(v: View) {
        tvTitle.text = getString(R.string.GiftSended)

        // The alias is shown here, not the name.
        tvFriendName.text = friend?.alias

        ivFriend.loadImage(friend?.avatarUrl, R.drawable.img_avatar_default)

        // Unlike the avatar, no default drawable is passed for the gift picture.
        ivVirtualGood.loadImage(virtualGood?.pictureUrl)

        // Only the OK label is given, the second label is null, and no click handlers are passed.
        setGenericButtons(getString(R.string.OK), null)
    }

    override fun getDataContainer(): Int {
        return R.layout.dialog_gift_sent
    }

    override fun sendCloseEvent() {
    }

    companion object {
        fun newInstance(
            friend: Friend,
            virtualGood: FanVirtualGoodConfiguration
        ): DialogFragment = GiftSentDialog().apply {
            arguments = bundleOf(
                "friend" to friend,
                "virtualGood" to virtualGood
            )
        }
    }

}
