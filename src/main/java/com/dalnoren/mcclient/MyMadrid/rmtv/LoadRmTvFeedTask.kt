/*
 * Downloads the whole RMTV schedule feed by paging through RMTVFEED contents, reading the language
 * again for every page request. execute cancels earlier work and restarts from page 1. loadPage
 * chains one request per page and carries the accumulated list forward. Each request handle is
 * registered in a shared CompositeCancelable, so cancel reaches whichever page is in flight.
 */
package com.dalnoren.mcclient.MyMadrid.rmtv

import com.dalnoren.mcclient.MyMadrid.base.CompositeCancelable
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.utils.tasks.ParametrizedTask
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.contents.Content
import com.microsoft.mdp.sdk.model.contents.PagedContent
import com.microsoft.mdp.sdk.service.ServiceResponseListener

class LoadRmTvFeedTask(private val getLanguage: () -> String) : ParametrizedTask<List<Content>> {

    private val cancelable = CompositeCancelable()

    override fun execute(callback: (List<Content>) -> Unit) {
        cancel()
        loadPage(page = 1, callback = callback)
    }

    override fun cancel() {
        cancelable.cancel()
    }

    // Keeps requesting the next page while more results are available, accumulating them.
    private fun loadPage(page: Int, loadedResults: List<Content> = emptyList(), callback: (List<Content>) -> Unit) {
        DigitalPlatformClient.getInstance().contentsHandler.getAllContentItemsByType(SCHEDULE_CONTENT_TYPE, getLanguage(), page, object : ServiceResponseListener<Any> {
            // On failure the callback still gets the pages gathered so far, so an error on page 3
            // returns the results of pages 1 and 2.
            override fun onError(e: DigitalPlatformClientException) {
                (loadedResults + (emptyList<Content>())).let(callback)
            }

            override fun onResponse(response: Any) {
                val pagedContent = response as PagedContent
                (loadedResults + (pagedContent.results ?: emptyList())).let { results ->
                    if (pagedContent.hasMoreResults == true) {
                        loadPage(page + 1, results, callback = callback)
                    } else {
                        callback(results)
                    }
                }
            }
        }).let { task ->
            cancelable.addCancelable(MdpCancelable(task))
        }
    }

    companion object {
        private const val SCHEDULE_CONTENT_TYPE = "RMTVFEED"
    }

}
