/*
 * Shows the inbox as one scrolling list that mixes user and platform notifications, fetching a
 * page through MixedNotificationsHandler whenever the infinite-scroll listener asks and the
 * handler can load more. initViews wires the adapter, scroll listener and swipe helper and empties
 * InboxCacheHandler; each page then appends its ids to that cache, and a removal deletes the id
 * there and on the server. On every resume the adapter is checked against the cache. Ids passed in
 * the arguments trigger a one-time jump to the matching detail screen.
 */
package com.dalnoren.mcclient.MyMadrid.inbox

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsTrigger
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations
import com.dalnoren.mcclient.MyMadrid.notification.model.InboxPlatformPushNotification
import com.dalnoren.mcclient.MyMadrid.notification.model.InboxUserPushNotification
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.noOpListener
import com.dalnoren.mcclient.MyMadrid.utils.extensions.runLayoutAnimation
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.views.ErrorView
import com.dalnoren.mcclient.MyMadrid.views.InfiniteRecyclerViewListener
import com.microsoft.mdp.sdk.DigitalPlatformClient

@Trackable("Inbox")
class InboxFragment : RealMadridFragment() {

    private val rvInbox: RecyclerView by findView(R.id.rvInbox)
    private val errorView: ErrorView by findView(R.id.errorView)
    private val loadingView: View by findView(R.id.loadingView)
    /**
     * Built on first use, which is initViews, so context is read then; taps and removals come back
     * to onNotificationClicked and onItemRemoved.
     */
    private val adapter by lazy { InboxAdapter(context, this::onNotificationClicked, this::onItemRemoved) }
    private val mixedNotificationsHandler by lazy { MixedNotificationsHandler(context) }
    /**
     * Set in onCreate from the two ids below and cleared by the first onResume, so the deep link
     * fires once.
     */
    private var hasArguments: Boolean = false
    /**
     * Prefers the string under IdNotification, else the id of a user push object under
     * notificationObject; a missing key or a value of another type gives null.
     */
    private val userInboxNotificationId: String? by lazy { arguments?.get("IdNotification") as? String ?: (arguments?.get("notificationObject") as? InboxUserPushNotification)?.notificationId }
    /**
     * Same lookup for platform notifications, using IdPlatformNotification and
     * InboxPlatformPushNotification.
     */
    private val appInboxNotificationId: String? by lazy { arguments?.get("IdPlatformNotification") as? String ?: (arguments?.get("notificationObject") as? InboxPlatformPushNotification)?.notificationId }
    private var viewTitle: String? = null
    private lateinit var infiniteRecyclerViewListener: InfiniteRecyclerViewListener
    /**
     * Only an empty first response shows the no-results message; later empty pages leave the list
     * as it is.
     */
    private var isFirstPageLoaded: Boolean = false

    override fun getLayout() = R.layout.activity_inbox

    override fun getViewTitle(): String =
        this.getString(R.string.Inbox).uppercase()

    override fun setViewTitle(viewTitle: String?) {
        this.viewTitle = viewTitle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hasArguments = userInboxNotificationId != null || appInboxNotificationId != null
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        rvInbox.adapter = adapter
        rvInbox.layoutManager = LinearLayoutManager(context)
        infiniteRecyclerViewListener = object : InfiniteRecyclerViewListener(rvInbox.layoutManager) {
            // page and totalItemsCount are not used; whether to fetch is left to canLoadMore.
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                if (mixedNotificationsHandler.canLoadMore()) {
                    loadData()
                }
            }
        }

        rvInbox.addOnScrollListener(infiniteRecyclerViewListener)
        ItemTouchHelper(SwipeTouchHelperCallback(context, adapter::onItemSwiped)).attachToRecyclerView(rvInbox)

        // The cache is process-wide and addAll only appends, so ids left by an earlier instance
        // are removed here.
        InboxCacheHandler.clear()
    }

    override fun loadData() {
        loadingView.visible()
        mixedNotificationsHandler.execute {
            loadingView.gone()
            adapter.onNewItems(it)
            rvInbox.runLayoutAnimation(R.anim.layout_animation_fall_down, false)
            // Ids of every page are appended, so the cache holds one copy for each item handed to
            // the adapter.
            InboxCacheHandler.addAll(it.map { item -> item.idNotification })
            if (it.isEmpty() && !isFirstPageLoaded) {
                errorView.setMessageById(R.string.ResultsNotFound)
                errorView.visible()
            }
            isFirstPageLoaded = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Ids found only once across the cache and the adapter are dropped from the adapter
        val receivedItemsIds = InboxCacheHandler.getItems() + adapter.items.map { it.idNotification }
        // Example: cache [a, b] and adapter [a, b, c] give counts a=2, b=2, c=1, so only c is
        // removed; an id still in the cache but absent from the adapter is also passed to
        // adapter.onItemRemoved.
        val itemsToRemove = receivedItemsIds.groupBy { it }.filter { it.value.size == 1 }.values.flatten()

        itemsToRemove.forEach {
            adapter.onItemRemoved(it)
        }

        if (hasArguments) {
            hasArguments = false
            deepLinkToDetail()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mixedNotificationsHandler.cancel()
    }

    private fun onNotificationClicked(notification: InboxNotification) {
        BITracker.setTrigger(
            insightsTrigger {
                triggeredBy =
                    if (notification.itemType == 0) "UserInbox_Detail" else "AppInbox_Detail"
                fromSection = "UserInbox"
                fromParams = notification.idNotification
            }
        )
        // 0 is a user notification and 1 a platform one; any other itemType only records the
        // trigger and navigates nowhere.
        when (notification.itemType) {
            0 -> {
                // Only unread user items trigger putNotification; navigation does not wait for it,
                // and noOpListener ignores its result.
                if (!notification.read) {
                    DigitalPlatformClient.getInstance().notificationsHandler.putNotification(
                        notification.idNotification,
                        noOpListener<Any>()
                    )
                }
                navigationHandler?.navigate(AppDestinations.Destination.USER_INBOX_DETAIL, bundleOf("IdNotification" to notification.idNotification))
            }
            1 -> navigationHandler?.navigate(AppDestinations.Destination.APP_INBOX_DETAIL, bundleOf("IdPlatformNotification" to notification.idNotification))
        }
    }

    private fun onItemRemoved(inboxNotification: InboxNotification) {
        // The id leaves the cache as well, so cache and adapter agree at the next onResume; the
        // server delete's result is ignored.
        InboxCacheHandler.remove(inboxNotification.idNotification)
        DigitalPlatformClient.getInstance().notificationsHandler.deleteNotification(inboxNotification.idNotification, noOpListener<Any>())
    }

    private fun deepLinkToDetail() {
        // Posting queues the navigation on the view's message queue, so it runs after onResume has
        // returned.
        rootView.post {
            appInboxNotificationId?.let {
                navigationHandler?.navigate(
                    AppDestinations.Destination.APP_INBOX_DETAIL,
                    bundleOf(
                        "IdPlatformNotification" to it
                    )
                )
            }
            // If both ids are present, both navigations run, the platform detail first.
            userInboxNotificationId?.let {
                navigationHandler?.navigate(
                    AppDestinations.Destination.USER_INBOX_DETAIL,
                    bundleOf(
                        "IdNotification" to it
                    )
                )
            }
        }
    }
}
