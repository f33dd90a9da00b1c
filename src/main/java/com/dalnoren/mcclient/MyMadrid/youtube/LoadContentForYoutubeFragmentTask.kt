/*
 * Loads a content item by id and returns a pair holding its first link URL and the URL of its
 * first photo asset. Either value can be null. Each execute first cancels whatever requests the
 * task still holds, then starts a new one and registers it in a shared composite so that cancel
 * can stop it. A failed request is reported as a pair of two nulls rather than as an exception.
 */
package com.dalnoren.mcclient.MyMadrid.youtube

import com.dalnoren.mcclient.MyMadrid.base.CompositeCancelable
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.utils.tasks.ParametrizedTaskWithParams
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.contents.AssetType
import com.microsoft.mdp.sdk.model.contents.Content
import com.microsoft.mdp.sdk.service.ServiceResponseListener

class LoadContentForYoutubeFragmentTask : ParametrizedTaskWithParams<String, Pair<String?, String?>> {
    /**
     * Every request that loadContent starts is added here, so a single cancel reaches all of them.
     */
    private val cancelable = CompositeCancelable()

    override fun execute(
            input: String,
            callback: (Pair<String?, String?>) -> Unit) {
        // cancel previous one if exists
        cancel()

        loadContent(input) { url, thumbnail ->
            callback.invoke(url to thumbnail)
        }
    }

    override fun cancel() {
        cancelable.cancel()
    }

    /*
     * Obtains video content from MDP
     */
    private fun loadContent(id: String,
                            callback: (url: String?, thumbnail: String?) -> Unit) {
        val task = DigitalPlatformClient.getInstance()
                .contentsHandler
                .getContentItem(id, object : ServiceResponseListener<Content> {
                    override fun onResponse(response: Content) {
                        // Either value is null when its list is null or empty. The thumbnail is
                        // also null when no asset has the PHOTO type.
                        callback(
                                // url
                                response.links?.firstOrNull()?.url,

                                // thumbnail
                                response.assets?.firstOrNull {
                                    it.type == AssetType.PHOTO
                                }?.assetUrl)
                    }

                    // Callers cannot tell a failure apart from content that has no link and no
                    // photo, because both cases produce (null, null).
                    override fun onError(e: DigitalPlatformClientException) =
                            callback(null, null)
                })

        // The request handle is wrapped and registered only after the call has been started, so
        // cancel works on the live request.
        cancelable.addCancelable(MdpCancelable(task))
    }
}
