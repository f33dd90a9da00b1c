/*
 * Fetches the user's favorite contents page by page and hands back their ids. Each page response
 * either requests the next page, passing its continuation token and the results gathered so far,
 * or delivers the whole list. Every page request is added to one composite, so cancel() reaches
 * the request that is currently running.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers.likes

import android.content.Context

import com.dalnoren.mcclient.MyMadrid.base.CompositeCancelable
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.utils.tasks.ParametrizedTask
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.favorite.FavoriteContent
import com.microsoft.mdp.sdk.model.favorite.PagedFavoriteContent
import com.microsoft.mdp.sdk.service.ServiceResponseListener

/*
 * Async task that loads our like list, contains the logic to support paging
 * if the user likes a lot of content.
 */
class LoadLikesTask(private val context: Context) : ParametrizedTask<List<String>> {

    /**
     * Gathers the request for each page, so that a single cancel covers the whole chain of pages.
     */
    private val cancelable = CompositeCancelable()

    companion object {
        // Number of favorites asked for in each page request.
        private const val FAVORITE_CONTENT_PAGE_SIZE = 50
    }

    override fun execute(callback: (List<String>) -> Unit) {
        // Stops any earlier load before a new chain of pages begins.
        cancel()
        loadFavoriteContentsPage(context) {
            // Contents whose idContent is null are left out by mapNotNull.
            callback(it.mapNotNull { content ->
                content.idContent
            })
        }
    }

    /*
     * Load favorites, calls itself again to accumulate results if there
     * is more content to be loaded.
     */
    fun loadFavoriteContentsPage(
        context: Context,
        continuationToken: String? = null,
        currentResults: List<FavoriteContent> = emptyList(),
        callback: (List<FavoriteContent>) -> Unit
    ) {
        cancelable.addCancelable(
            MdpCancelable(
                DigitalPlatformClient.getInstance().contentsHandler.getPagedFavoriteContent(
                    FAVORITE_CONTENT_PAGE_SIZE,
                    continuationToken,
                    object :
                        ServiceResponseListener<PagedFavoriteContent> {
                        override fun onResponse(response: PagedFavoriteContent) {
                            val currentPage = response

                            // This shadows the parameter, and a null page result adds nothing. For
                            // example, pages of 50, 50 and 20 items, with hasMoreResults true on
                            // the first two, take three requests and deliver 120 contents.
                            val currentResults = currentResults + (currentPage.results ?: emptyList())
                            // Only an explicit true continues the paging. False or null ends it.
                            if (currentPage.hasMoreResults == true) {
                                loadFavoriteContentsPage(
                                    context,
                                    currentPage.continuationTokenB64,
                                    currentResults,
                                    callback
                                )
                            } else {
                                callback(currentResults)
                            }
                        }

                        // A failed page still answers the callback, with only the contents
                        // gathered from earlier pages.
                        override fun onError(e: DigitalPlatformClientException) {
                            callback(currentResults + emptyList())
                        }
                    })
            ))
    }

    /**
     * Also runs at the start of execute.
     */
    override fun cancel() {
        cancelable.cancel()
    }
}
