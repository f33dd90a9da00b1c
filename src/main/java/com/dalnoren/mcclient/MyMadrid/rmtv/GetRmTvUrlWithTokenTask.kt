/*
 * Fetches an RMTV token from the digital platform client and passes the caller the supplied URL
 * with that token appended as its query string. Each request handle goes into one shared
 * CompositeCancelable, so cancel reaches whatever request is pending.
 */
package com.dalnoren.mcclient.MyMadrid.rmtv

import com.dalnoren.mcclient.MyMadrid.base.CompositeCancelable
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.utils.tasks.ParametrizedTask
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.Token
import com.microsoft.mdp.sdk.service.ServiceResponseListener

class GetRmTvUrlWithTokenTask(private val getUrlWithoutToken: () -> String) : ParametrizedTask<String> {

    private val cancelable = CompositeCancelable()

    override fun execute(callback: (String) -> Unit) {
        // Cancels any request left from an earlier execute before the new one is registered.
        cancel()
        getToken(callback)
    }

    override fun cancel() {
        cancelable.cancel()
    }

    private fun getToken(callback: (String) -> Unit) {
        DigitalPlatformClient.getInstance().videoHandler.getRmtvToken(object : ServiceResponseListener<Any> {

            override fun onError(e: DigitalPlatformClientException) { }

            override fun onResponse(response: Any) {
                ((response as Token).token)?.let { token ->
                    val urlWithToken = "%s?%s".format(getUrlWithoutToken(), token)
                    // A null token produces no callback; otherwise base URL U and token T give
                    // U?T, with the URL read only when the response arrives.
                    callback(urlWithToken)
                }
            }
        })   .let { cancelable.addCancelable(MdpCancelable(it)) }
    }



}
