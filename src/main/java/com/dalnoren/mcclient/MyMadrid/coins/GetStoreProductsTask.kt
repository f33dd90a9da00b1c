/*
 * Fetches every page of store products, in the device language, and hands the combined list to one
 * callback. loadPage calls itself from each response, passing the continuation token and the items
 * gathered so far. Each page request is wrapped and added to the same composite cancelable, so
 * cancel can reach whichever request is in flight.
 */
package com.dalnoren.mcclient.MyMadrid.coins

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.base.CompositeCancelable
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.storeproduct.PagedStoreProducts
import com.microsoft.mdp.sdk.model.storeproduct.StoreProduct
import com.microsoft.mdp.sdk.service.ServiceResponseListener

class GetStoreProductsTask(private val context: Context) {

    /**
     * Holds the wrapped page requests added by loadPage, so cancel acts on them together.
     */
    private var cancelable = CompositeCancelable()

    fun execute(onStoreProducts: (List<StoreProduct>) -> Unit) {
        // Starts with a null token and an empty accumulator, so the first request asks for the
        // first page.
        loadPage(null, emptyList(), onStoreProducts)
    }

    fun cancel() {
        cancelable.cancel()
    }
    
    // Loads pages recursively, accumulating results until no more pages remain
    private fun loadPage(ct: String?, totalItems: List<StoreProduct>, onStoreProducts: (List<StoreProduct>) -> Unit) {
        cancelable.addCancelable(MdpCancelable(DigitalPlatformClient.getInstance().storeProductHandler.getPagedStoreProducts(ct, LanguageUtils.getLanguage(context), object : ServiceResponseListener<PagedStoreProducts> {
            override fun onResponse(response: PagedStoreProducts) {
                // Appends this page to the earlier pages, and a null results list adds nothing.
                // For example, 20 items collected plus a 15-item page gives 35.
                val items = totalItems + (response.results ?: emptyList())
                // Only an explicit true with a continuation token continues; otherwise deliver what has been collected.
                val nextToken = response.continuationTokenB64
                if (response.hasMoreResults == true && nextToken != null) {
                    loadPage(nextToken, items, onStoreProducts)
                } else {
                    onStoreProducts(items)
                }
            }

            override fun onError(e: DigitalPlatformClientException) {
                // A failure on any page still delivers the items from earlier pages, which is an
                // empty list when the first page fails.
                onStoreProducts(totalItems)
            }
        })))
    }
}
