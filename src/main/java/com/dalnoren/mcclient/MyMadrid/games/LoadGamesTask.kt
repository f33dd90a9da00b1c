/*
 * Fetches every page of the games content type in the device language, chaining one request per
 * page and passing the accumulated list to the callback once. Each request is added to a composite
 * cancelable, so cancel stops whichever page is pending. execute cancels any earlier run before
 * starting again at page 1.
 */
package com.dalnoren.mcclient.MyMadrid.games

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.base.CompositeCancelable
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.tasks.ParametrizedTask
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.contents.CompactContent
import com.microsoft.mdp.sdk.model.contents.PagedCompactContent
import com.microsoft.mdp.sdk.service.ServiceResponseListener

class LoadGamesTask(private val context: Context) : ParametrizedTask<List<CompactContent>> {

    private val cancelable = CompositeCancelable()

    override fun execute(callback: (List<CompactContent>) -> Unit) {
        cancel()
        loadPage(1, callback = callback)
    }

    override fun cancel() = cancelable.cancel()

    // Keeps requesting pages until the service reports no more results
    private fun loadPage(page: Int, loadedResults: List<CompactContent> = emptyList(), callback: (List<CompactContent>) -> Unit) {
        cancelable.addCancelable(MdpCancelable(DigitalPlatformClient.getInstance().contentsHandler.getContentItemsByType(
                CONTENT_TYPE, context.language, page, object : ServiceResponseListener<PagedCompactContent> {

            override fun onResponse(response: PagedCompactContent) {
                // Results carry forward from page to page: pages of 10 and 4 items, with more
                // results flagged only on the first, reach the callback as 14 items. A null
                // results field counts as empty.
                val results = loadedResults + (response.results ?: emptyList())
                // A null flag ends paging just as false does.
                if (response.hasMoreResults == true) {
                    loadPage(page + 1, results, callback)
                } else {
                    callback(results)
                }
            }

            override fun onError(e: DigitalPlatformClientException) {
                // An error ends paging but still calls back with what earlier pages returned, so a
                // failure on page 1 yields an empty list.
                callback(loadedResults + emptyList())
            }

        })))

    }

    companion object {

        private const val CONTENT_TYPE = "GamesAndroid"

    }

}
