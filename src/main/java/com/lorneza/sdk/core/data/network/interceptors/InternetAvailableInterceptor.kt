/*
 * Checks connectivity before each request. If the check passes, the request goes on down the chain
 * unchanged. Otherwise a response with status 601, an empty message and an empty body is built
 * locally and returned, so no network call is made.
 */
package com.lorneza.sdk.core.data.network.interceptors

import java.io.IOException
import java.net.InetAddress
import java.net.UnknownHostException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class InternetAvailableInterceptor @Inject constructor() : Interceptor {

    private fun isInternetAvailable(): Boolean {
        return try {
            val ip = "8.8.8.8"
            val address: InetAddress = InetAddress.getByName(ip)
            !address.equals("")
        } catch (e: UnknownHostException) {
            false
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        if (isInternetAvailable())
            return chain.proceed(chain.request())

        // The built response keeps the original request attached, so callers can still see what
        // was asked.
        return Response.Builder()
            .request(chain.request())
            .protocol(Protocol.HTTP_1_1)
            .code(601)
            .message("")
            .body("".toResponseBody(null))
            .build()
    }

}
