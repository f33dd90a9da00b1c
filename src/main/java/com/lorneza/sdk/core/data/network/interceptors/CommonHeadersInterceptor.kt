/*
 * Adds the configured subscription key to every outgoing request. When the request carries the B2C
 * authorization marker but not the skip marker, it also adds a session-check header set to true.
 * Both markers are read from the incoming request before a new request is built from it and passed
 * down the chain.
 */
package com.lorneza.sdk.core.data.network.interceptors

import com.lorneza.sdk.core.RMCoreSdkConfiguration
import com.lorneza.sdk.core.data.network.request.CommonHeaders
import com.lorneza.sdk.core.data.network.utils.hasHeader
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class CommonHeadersInterceptor @Inject constructor(
    private val config: RMCoreSdkConfiguration
) : Interceptor {

    companion object {
        const val HEADER_SUBSCRIPTION_KEY = "Ocp-Apim-Subscription-Key"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val isB2CAuthorizationHeaderPresent = request.hasHeader(CommonHeaders.B2C_AUTHORIZATION)
        val skipSessionCheck = request.hasHeader(CommonHeaders.SKIP_SESSION_CHECK)
        val newRequestBuilder = request.newBuilder()
        // addHeader appends, so an existing header with this name is sent twice.
        newRequestBuilder.addHeader(HEADER_SUBSCRIPTION_KEY, config.apiSubscriptionKey)

        if (isB2CAuthorizationHeaderPresent && !skipSessionCheck) {
            newRequestBuilder.addHeader(CommonHeaders.SESSION_CHECK, "true")
        }

        return chain.proceed(newRequestBuilder.build())
    }

}
