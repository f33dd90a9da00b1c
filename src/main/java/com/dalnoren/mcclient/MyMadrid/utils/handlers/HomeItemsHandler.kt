/*
 * Holds the home screen items for the device's country and language as process-wide LiveData. Each
 * update cancels the request it started before and sends a new one. Observers receive the response
 * list, or null when the request fails.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers

import android.content.Context
import androidx.lifecycle.LiveData
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.country
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.apps.Home
import com.microsoft.mdp.sdk.service.ServiceResponseListener

object HomeItemsHandler : LiveData<List<Home>>() {

    private var cancelable: Cancelable? = null

    fun update(context: Context) {
        // Cancels any earlier request still held before replacing it with the new one.
        cancelable?.cancel()

        cancelable = MdpCancelable(
            DigitalPlatformClient.getInstance().appsHandler.getStartItems(
                context.country,
                context.language,
                object: ServiceResponseListener<List<Home>> {
                    override fun onResponse(response: List<Home>) {
                        setValue(response)
                    }

                    override fun onError(e: DigitalPlatformClientException) {
                        // Publishes null instead of keeping the previous list, so observers can
                        // detect the failure.
                        setValue(null)
                    }
                }
            )
        )
    }
}
