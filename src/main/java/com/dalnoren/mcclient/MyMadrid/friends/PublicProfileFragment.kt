/*
 * Shows another user's profile. The friend's id comes from the fragment arguments, either from a
 * serialized Friend or from a friend push notification. loadData then fetches that user's contact
 * record and hands it, wrapped together with the id, to the account and friends placeholders. The
 * placeholders and ad views are registered as lifecycle observers in initViews, and ads are
 * configured only after a successful lookup. Account actions go through a lazily built handler
 * whose callbacks either remove the friend and close the screen or show a confirmation dialog.
 * onDestroy clears the feeds timeline cache and cancels that handler.
 */
package com.dalnoren.mcclient.MyMadrid.friends

import android.os.Bundle
import android.view.View
import com.google.android.gms.ads.AdSize
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.dfp.DfpAdConfig
import com.dalnoren.mcclient.MyMadrid.dfp.DfpAdsHandler
import com.dalnoren.mcclient.MyMadrid.friends.helper.FeedsTimelineHelper
import com.dalnoren.mcclient.MyMadrid.friends.model.FriendExtended
import com.dalnoren.mcclient.MyMadrid.friends.publicprofile.AccountViewActionsHandler
import com.dalnoren.mcclient.MyMadrid.friends.publicprofile.PublicProfileAccountPlaceholder
import com.dalnoren.mcclient.MyMadrid.friends.publicprofile.PublicProfileFriendsPlaceholder
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable
import com.dalnoren.mcclient.MyMadrid.notification.model.FriendPushNotification
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.InfoDialog
import com.dalnoren.mcclient.MyMadrid.views.AdvertisementView
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.fan.FanContact
import com.microsoft.mdp.sdk.model.friends.Friend
import com.microsoft.mdp.sdk.service.ServiceResponseListener

@Trackable(name = "PublicProfile")
class PublicProfileFragment : RealMadridFragment() {

    /**
     * The friend passed in the arguments; stays null when the screen is opened from a notification
     * or without a "friend" entry.
     */
    private var friendInfo: Friend? = null

    private var viewTitle: String? = null
    /**
     * Id used for the lookup in loadData; when neither argument supplies one it stays null and
     * nothing is loaded.
     */
    private var friendId: String? = null

    internal val accountPlaceholder: PublicProfileAccountPlaceholder by findView(R.id.accountPlaceholderView)
    internal val friendsPlaceholder: PublicProfileFriendsPlaceholder by findView(R.id.friendsPlaceholderView)
    /**
     * Declared nullable, so every use of this view goes through a safe call.
     */
    private val accountPlaceholderAdvertisementView: AdvertisementView? by findView(R.id.accountPlaceholderAdvertisementView)
    private val friendsPlaceholderViewAdvertisementView: AdvertisementView by findView(R.id.friendsPlaceholderViewAdvertisementView)

    /**
     * Created on first access; onFriendDeleted and onFriendInvitationSent are passed as its result
     * callbacks.
     */
    internal val accountViewActionsHandler by lazy {
        AccountViewActionsHandler(context,
                ::onFriendDeleted,
                ::onFriendInvitationSent)
    }

    override fun setViewTitle(viewTitle: String?) {
        this.viewTitle = viewTitle
    }

    override fun getViewTitle(): String? {
        return getString(R.string.Profile)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast gives null instead of throwing when the entry is missing or is not a
        // Friend.
        friendInfo = arguments?.getSerializable("friend") as? Friend
        // A Friend's idUserFriend wins. If there is no Friend, or its id is null, the
        // notification's friendId is used. With only a notificationObject whose friendId is set,
        // that id is chosen.
        friendId = friendInfo?.idUserFriend ?: (arguments?.get("notificationObject") as? FriendPushNotification)?.friendId
    }

    override fun getLayout(): Int {
        return R.layout.activity_friend_profile
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // As lifecycle observers, the placeholders and ad views can respond to this fragment's
        // lifecycle events themselves.
        lifecycle.addObserver(accountPlaceholder)
        lifecycle.addObserver(friendsPlaceholder)
        accountPlaceholderAdvertisementView?.let { lifecycle.addObserver(it) }
        lifecycle.addObserver(friendsPlaceholderViewAdvertisementView)
    }

    override fun loadData() {
        // The request is wrapped in an MdpCancelable and handed to addCancelable.
        friendId?.let { id ->
            addCancelable(
                    MdpCancelable(DigitalPlatformClient.getInstance().fanHandler.getUserById(id, object : ServiceResponseListener<Any> {
                        override fun onError(e: DigitalPlatformClientException) {
                        }

                        override fun onResponse(response: Any) {
                            // The cast is unchecked, so a response of any other type throws
                            // ClassCastException here.
                            response as FanContact
                            val friendExtended = FriendExtended(response, id)
                            // Ads are configured only once a profile has arrived, and before the
                            // placeholders are filled.
                            loadAds()
                            accountPlaceholder.update(friendExtended)
                            friendsPlaceholder.update(friendExtended)
                            // The actions handler is attached last, so action clicks are wired
                            // only after both placeholders hold the loaded data.
                            accountPlaceholder.actionsClickListener = accountViewActionsHandler
                        }
                    }))
            )
        }
    }

    internal fun loadAds() {
        // Each ad view gets its own screen path; both use the same top-banner slot and the
        // standard banner size.
        accountPlaceholderAdvertisementView?.setConfig(createDfpAdConfig("gamification/profile"))
        friendsPlaceholderViewAdvertisementView.setConfig(createDfpAdConfig("gamification/friends"))
    }

    override fun onDestroy() {
        super.onDestroy()
        // super runs first; then cached timeline data is dropped and pending account actions are
        // cancelled.
        FeedsTimelineHelper.cleanCache()
        accountViewActionsHandler.cancel()
    }

    /**
     * Called back by the actions handler. A failure changes nothing. On success, the friend is
     * removed through the FriendsHandler singleton by idUserFriend and the screen closes.
     */
    internal fun onFriendDeleted(success: Boolean, friend: Friend) {
        if (success) {
            FriendsHandler.getInstance().deleteFriend(friend.idUserFriend)
            finish()
        }
    }

    /**
     * Only a successful invitation produces feedback; a failure shows nothing.
     */
    internal fun onFriendInvitationSent(success: Boolean) {
        if (success) RealMadridDialogContainerView.showDialog(context, InfoDialog.newInstance(getString(R.string.MessageInvitationSendedSuccess)))
    }

    /**
     * Shared by both ad views; only the screen path differs between them.
     */
    private fun createDfpAdConfig(screen: String): DfpAdConfig = DfpAdsHandler.createDfpAdConfig(context, screen, "banner_top", listOf(AdSize.BANNER))
}
