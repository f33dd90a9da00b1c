package com.dalnoren.mcclient.MyMadrid.inbox

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.handlers.UserInboxHandler
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.notifications.PagedNotifications
import com.microsoft.mdp.sdk.model.platformnotifications.PagedPlatformNotifications
import com.microsoft.mdp.sdk.service.ServiceResponseListener

/**
 * Loads the inbox page by page from both sources, the user's notifications and the platform's,
 * and hands each page on as one list, newest first. A source that fails or reports no more
 * results is not asked again.
 */
class MixedNotificationsHandler(private val context: Context) : Cancelable {

    private val userMapper = UserInboxNotificationMapper()
    private val appMapper = AppInboxNotificationMapper(context)

    private var userToken: String? = null
    private var appToken: String? = null
    private var userHasMore = true
    private var appHasMore = true
    private var isLoading = false
    private var isCancelled = false

    fun canLoadMore(): Boolean = !isLoading && (userHasMore || appHasMore)

    /**
     * Requests the next page of each source that still has results and calls [onLoaded] once
     * both have answered. Nothing is requested while a page is loading.
     */
    fun execute(onLoaded: (List<InboxNotification>) -> Unit) {
        if (isLoading) return
        isCancelled = false
        isLoading = true
        val page = mutableListOf<InboxNotification>()
        var pending = (if (userHasMore) 1 else 0) + (if (appHasMore) 1 else 0)
        val done = {
            pending--
            if (pending == 0) {
                isLoading = false
                if (!isCancelled) onLoaded(page.sortedByDescending { it.timestamp })
            }
        }
        if (pending == 0) {
            isLoading = false
            onLoaded(page)
            return
        }
        if (userHasMore) {
            UserInboxHandler.getNotifications(context, userToken, object : ServiceResponseListener<PagedNotifications> {
                override fun onResponse(response: PagedNotifications?) {
                    response?.results?.let { results -> page.addAll(results.map(userMapper::map)) }
                    userToken = response?.continuationTokenB64
                    userHasMore = response?.hasMoreResults == true && userToken != null
                    done()
                }

                override fun onError(exception: DigitalPlatformClientException?) {
                    userHasMore = false
                    done()
                }
            })
        }
        if (appHasMore) {
            DigitalPlatformClient.getInstance().platformNotificationsHandler.getPlatformNotificationsByClient(
                context, appToken, context.language, object : ServiceResponseListener<PagedPlatformNotifications> {
                    override fun onResponse(response: PagedPlatformNotifications?) {
                        response?.results?.let { results -> page.addAll(results.map(appMapper::map)) }
                        appToken = response?.continuationTokenB64
                        appHasMore = response?.hasMoreResults == true && appToken != null
                        done()
                    }

                    override fun onError(exception: DigitalPlatformClientException?) {
                        appHasMore = false
                        done()
                    }
                })
        }
    }

    /**
     * Pages that arrive after this are dropped.
     */
    override fun cancel() {
        isCancelled = true
    }
}
