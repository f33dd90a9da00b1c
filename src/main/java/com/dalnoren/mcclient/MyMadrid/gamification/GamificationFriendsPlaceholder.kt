/*
 * Shows a small grid of the user's friends with a link to see them all. On creation it inflates
 * its layout, sets up the grid and asks FriendsHandler for the friend IDs. The response listener
 * hides the loading view, turns each ID into a PresentationFriend whose avatar URL comes from a
 * configured template, and gives a random subset to FriendsPlaceholderAdapter. The adapter reports
 * taps through two method references: a friend tap opens that friend's public profile, and
 * view-more opens the friends screen.
 */
package com.dalnoren.mcclient.MyMadrid.gamification

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.friends.FriendsHandler
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.AnalyticsTrackerHandler
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.OpenFriendsEvent
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.extensions.findNavigationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isTablet
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.views.PlaceholderView
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.service.ServiceResponseListener

class GamificationFriendsPlaceholder @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PlaceholderView(context, attrs, defStyleAttr) {

    /**
     * These views resolve by id from the layout inflated in init, so they must not be read before
     * inflate runs.
     */
    private val tvTitle: TextView by findView(R.id.tvTitle)
    private val recyclerViewFriends: RecyclerView by findView(R.id.recyclerViewFriends)
    private val loadingView: View by findView(R.id.loadingView)

    companion object {
        // Column counts differ from the display limits below. A tablet shows up to 5 friends in 3
        // columns, which is two rows. A phone shows up to 4 friends in 5 columns.
        private const val TABLET_SPAN_COUNT = 3
        private const val PHONE_SPAN_COUNT = 5

        private const val TABLET_FRIENDS_SIZE = 5
        private const val PHONE_FRIENDS_SIZE = 4
    }

    //Create RecyclerView Adapter to manage the dynamic list of friends
    private val adapter =
        FriendsPlaceholderAdapter(context, this::onFriendClicked, this::onViewMoreClicked)

    /**
     * Property initializers and init blocks run in declaration order, so adapter already exists
     * here when it is attached and when the callbacks use it.
     */
    init {
        inflate(context, R.layout.view_placeholder_friends, this)
        tvTitle.text = context.getString(R.string.Friends)
        recyclerViewFriends.layoutManager =
            GridLayoutManager(getContext(), if (context.isTablet) TABLET_SPAN_COUNT else PHONE_SPAN_COUNT)
        recyclerViewFriends.adapter = adapter

        //Get friends ID's
        val cancelable = FriendsHandler.getInstance()
            .getFriendsIDs(context, true,
                object : ServiceResponseListener<List<String>> {
                    // Both callbacks hide the loading view before filling the adapter, so the
                    // spinner goes away whether the request succeeds or fails.
                    override fun onResponse(response: List<String>) {
                        loadingView.gone()
                        val list =
                            (response as List<String>).map { createPresentationFriend(it) }

                        // Shuffling before take picks a random sample on each load. For example,
                        // 10 IDs on a phone give 4 random friends, while 2 IDs give both. take
                        // never fails on short lists.
                        adapter.onFriends(
                            list.shuffled()
                                .take(if (context.isTablet) TABLET_FRIENDS_SIZE else PHONE_FRIENDS_SIZE)
                        )
                    }

                    // On error the adapter receives an empty list, so no friends are shown.
                    override fun onError(e: DigitalPlatformClientException) {
                        loadingView.gone()
                        adapter.onFriends(
                            listOf<PresentationFriend>()
                                .shuffled()
                                .take(if (context.isTablet) TABLET_FRIENDS_SIZE else PHONE_FRIENDS_SIZE)
                        )
                    }
                })

        //Store cancel operation
        addCancelable(cancelable)
    }

    /**
     * The BI trigger is set before navigating, so it is recorded ahead of the profile screen
     * opening.
     */
    private fun onFriendClicked(presentationFriend: PresentationFriend) {
        BITracker.setTriggeredBy(
            "ViewFriendProfile",
            null,
            null,
            presentationFriend.friendId,
            null
        )
        // The safe call means a tap does nothing when no navigation handler is found for this
        // context.
        context.findNavigationHandler()?.navigate(
            AppDestinations.Destination.FRIEND_PUBLIC_PROFILE,
            bundleOf("IdUser" to presentationFriend.friendId)
        )
    }

    /**
     * An analytics event tagged with the context language is sent, then a BI trigger is set,
     * before the full friends screen opens.
     */
    private fun onViewMoreClicked() {
        AnalyticsTrackerHandler.getInstance().trackCustomEvent(OpenFriendsEvent(context.language))
        BITracker.setTriggeredBy("FriendsGamification_ViewAll")
        context.findNavigationHandler()
            ?.navigate(AppDestinations.Destination.FRIENDS_SOCIAL_PROFILE)
    }

    //Get friend url avatar
    private fun createPresentationFriend(friendId: String): PresentationFriend {

        //Get avatar url picture
        val avatarPictureUrl: String? =
            AppConfigurationHandler.getInstance().urlFriendAvatar.replace("{0}", friendId)

        // "{0}" in the configured template becomes the ID, so a template of "avatars/{0}" with ID
        // "abc" gives "avatars/abc". fanType stays null here.
        return PresentationFriend(friendId, avatarPictureUrl, null)
    }

}
