/*
 * Fetches every related-news item listed on a Content through the platform client's contents
 * handler and reports them together in one callback. Each request is wrapped and added to one
 * composite cancelable, so cancel, which execute also calls first, stops all requests still
 * outstanding. A shared atomic counter tracks the pending requests, and whichever response ends
 * last delivers a copy of the results.
 */
package com.dalnoren.mcclient.MyMadrid.news

import com.dalnoren.mcclient.MyMadrid.base.CompositeCancelable
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.utils.tasks.ParametrizedTaskWithParams
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.contents.Content
import com.microsoft.mdp.sdk.service.ServiceResponseListener

import java.util.concurrent.atomic.AtomicInteger

class RelatedNewsTask : ParametrizedTaskWithParams<Content, List<Content>> {
    private val cancelable = CompositeCancelable()
    private val relatedNews: MutableList<Content> = ArrayList()

    override fun execute(input: Content, callback: (List<Content>) -> Unit) {
        cancel()
        // The results list is reused across runs, so it is cleared only after the previous run is
        // cancelled.
        relatedNews.clear()
        val relatedNewsUrls = input.relatedNews ?: emptyList()
        // With no URLs the counter would start at zero and never be decremented to it, so the
        // empty result is returned at once.
        if (relatedNewsUrls.isEmpty()) {
            callback.invoke(emptyList())
            return
        }
        // The callback fires once every request has either succeeded or failed
        val pendingRelatedNews = AtomicInteger(relatedNewsUrls.size)
        // Results are added in arrival order, not URL order. For example, three URLs with two
        // successes and one error give one callback with two items.
        relatedNewsUrls.forEach { relatedNew ->
            cancelable.addCancelable(MdpCancelable(DigitalPlatformClient.getInstance().contentsHandler.getContentItem(relatedNew.url, object : ServiceResponseListener<Any> {

                override fun onResponse(response: Any) {
                    relatedNews.add(response as Content)
                    if (pendingRelatedNews.decrementAndGet() == 0) {
                        // Passes a copy, so a later clear on the next run leaves the delivered
                        // list unchanged.
                        callback.invoke(relatedNews.toList())
                    }
                }

                // A failed item is dropped but still counts down; otherwise the callback would
                // never fire.
                override fun onError(e: DigitalPlatformClientException) {
                    if (pendingRelatedNews.decrementAndGet() == 0) {
                        callback.invoke(relatedNews.toList())
                    }
                }
            })))
        }
    }

    override fun cancel() {
        cancelable.cancel()
    }
}
