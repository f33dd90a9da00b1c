/*
 * Collects text entries from a paged remote listing, with an optional filter, by requesting one
 * page after another through the platform client. When the chain ends, it hands the combined list
 * to the callback. execute cancels any pending requests and clears the shared accumulator, then
 * loadPenyaPage chains the requests. Each response appends its results and then decides whether to
 * fetch the next page. Every request is registered in one composite cancelable, so cancel stops
 * the chain wherever it is.
 */
package com.dalnoren.mcclient.MyMadrid.profile

import android.content.Context

import com.dalnoren.mcclient.MyMadrid.base.CompositeCancelable
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.utils.tasks.ParametrizedTaskWithParams
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.penya.PagedPenya
import com.microsoft.mdp.sdk.service.ServiceResponseListener

/**
 * maxPages is compared with the currentPage the response reports. With the default of 10, a
 * response for page 10 ends the chain even when more results remain.
 */
class PenyasTask(private val context: Context, private val maxPages: Int = 10) : ParametrizedTaskWithParams<String?, List<String>> {

    private val compositeCancelable = CompositeCancelable()

    private val penyas = mutableListOf<String>()

    override fun execute(input: String?, callback: (List<String>) -> Unit) {
        // Cancelling and clearing first keeps a response from an earlier run from adding entries
        // to, or delivering, this run's list.
        compositeCancelable.cancel()
        penyas.clear()
        loadPenyaPage(input, callback = callback)
    }

    private fun loadPenyaPage(filter: String?, page: Int = 1, callback: (List<String>) -> Unit) {
        compositeCancelable.addCancelable(
            MdpCancelable(
                DigitalPlatformClient.getInstance().penyasHandler.getPenyas(page, filter,
                object : ServiceResponseListener<Any> {
                    override fun onResponse(response: Any) {
                        val pagedPenya = response as PagedPenya
                        pagedPenya.results?.let { penyas.addAll(it) }
                        // Keep requesting pages until there are no more results or the page limit is reached
                        if (pagedPenya.isHasMoreResults && pagedPenya.currentPage!! < maxPages) {
                            loadPenyaPage(filter, page + 1, callback = callback)
                        } else {
                            // A copy is delivered, so later clears of the accumulator don't change
                            // the list the caller holds.
                            callback(penyas.toList())
                        }
                    }

                    // On failure, the pages that already arrived are still delivered. If page 3
                    // fails, the caller gets the results of pages 1 and 2.
                    override fun onError(exception: DigitalPlatformClientException) {
                        penyas.addAll(listOf())
                        callback(penyas.toList())
                    }

                }
            )
        ))
    }


    override fun cancel() {
        compositeCancelable.cancel()
    }

}
