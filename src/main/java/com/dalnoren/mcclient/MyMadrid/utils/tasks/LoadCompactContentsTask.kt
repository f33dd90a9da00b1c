/*
 * Loads every page of compact contents of one type in the context's language and delivers them as
 * one list. execute cancels earlier work, then loadPage asks for page 1 and, from each response,
 * either asks for the next page with the results so far or hands them to the callback. Each page
 * request is registered in one CompositeCancelable that cancel acts on.
 */
package com.dalnoren.mcclient.MyMadrid.utils.tasks

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.base.CompositeCancelable
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.contents.CompactContent
import com.microsoft.mdp.sdk.model.contents.PagedCompactContent
import com.microsoft.mdp.sdk.service.ServiceResponseListener

class LoadCompactContentsTask(
    private val context: Context,
    private val contentType: String
): ParametrizedTask<List<CompactContent>> {

    private val cancelable = CompositeCancelable()

    override fun execute(callback: (List<CompactContent>) -> Unit) {
        // Cancels requests left over from any earlier run before starting again.
        cancel()
        loadPage(1, callback = callback)
    }

    override fun cancel() {
        cancelable.cancel()
    }

    // Requests pages one after another until the server reports no more results
    private fun loadPage(
        page: Int,
        loadedResults: List<CompactContent> = emptyList(),
        callback: (List<CompactContent>) -> Unit
    ) {
        val service = DigitalPlatformClient.getInstance().contentsHandler
            .getContentItemsByType(contentType, context.language, page, object : ServiceResponseListener<PagedCompactContent> {
                override fun onResponse(response: PagedCompactContent) {
                    // A null results field counts as an empty page.
                    val results = response.results ?: emptyList()
                    val newLoadedResults = loadedResults + results
                    // A null hasMoreResults ends paging just as false does. For example, page 1
                    // with 20 items and more results, then page 2 with 5 items and none, gives one
                    // callback with 25 items.
                    if (response.hasMoreResults == true) {
                        loadPage(page + 1, newLoadedResults, callback)
                    } else {
                        callback(newLoadedResults)
                    }
                }

                override fun onError(e: DigitalPlatformClientException) {
                    // On failure the pages loaded so far are delivered, so the callback gets
                    // partial results rather than nothing.
                    val newLoadedResults = loadedResults + emptyList()
                    callback(newLoadedResults)
                }

            })
        // Each page's request is added, so cancel covers every page requested, not only the first.
        cancelable.addCancelable(MdpCancelable(service))
    }
}
