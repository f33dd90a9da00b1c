/*
 * Fetches every page of "Offers" content in the context's language and gives the callback one
 * combined list. It chains a request for the next page until the server says there are no more
 * results. Each request is added to a shared composite cancelable, so cancel() stops the chain,
 * and execute() calls cancel() before it starts.
 */
package com.dalnoren.mcclient.MyMadrid.offers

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

class LoadOffersTask(
    val context: Context
) : ParametrizedTask<List<CompactContent>> {
    private val cancelable = CompositeCancelable()

    override fun execute(callback: (List<CompactContent>) -> Unit) {
        // Cancels requests left from an earlier execute before starting a new chain at page 1.
        cancel()

        loadPage(1, callback = callback)
    }

    override fun cancel() {
        cancelable.cancel()
    }

    /**
     * loadedResults holds the offers from earlier pages and grows by one page per request. For
     * example, page 1 returns 10 offers with more to come and page 2 returns 4 with none, so the
     * callback gets 14 offers.
     */
    private fun loadPage(page: Int, loadedResults: List<CompactContent> = emptyList(), callback: (List<CompactContent>) -> Unit) {
        cancelable.addCancelable(
            MdpCancelable(
                DigitalPlatformClient.getInstance().contentsHandler.getContentItemsByType(
                    Companion.CONTENT_TYPE,
                    context.language,
                    page,
                    object : ServiceResponseListener<Any> {
                        override fun onResponse(response: Any) {
                            (response as PagedCompactContent).let { contents ->
                                val results = contents.results.orEmpty()
                                val currentResults = loadedResults + results

                                // hasMoreResults is nullable, and null ends the chain just as
                                // false does.
                                if(contents.hasMoreResults == true) {
                                    loadPage(page + 1, currentResults, callback)
                                } else {
                                    callback(currentResults)
                                }
                            }
                        }

                        override fun onError(e: DigitalPlatformClientException) {
                            // On failure the callback gets the pages already loaded. An error on
                            // page 3 yields pages 1 and 2, and an error on page 1 yields an empty
                            // list.
                            callback(loadedResults + emptyList())
                        }
                    }
                )
            )
        )
    }

    companion object {
        const val CONTENT_TYPE = "Offers"
    }
}
