/*
 * Sends the request up to three times and returns the first successful response whose code is not
 * 401. The previous response is closed before each new attempt. An exception becomes a locally
 * built response with status 601 for an unknown host, which ends the loop, or 600 for anything
 * else. After the loop, the last failed or built response is returned.
 */
package com.lorneza.sdk.core.data.network.interceptors

import java.net.UnknownHostException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.closeQuietly

class RetryInterceptor @Inject constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response: Response? = null

        for (i in 0 until 3) {
            if (response != null) {
                response.closeQuietly()
            }
            try {
                // The delay is i * 500, so the attempts wait 0, 500 and 1000 ms.
                Thread.sleep((i * 500).toLong())

                response = chain.proceed(request)
                if (response.code != 401 && response.isSuccessful) {
                    return response
                }

            } catch (e: Exception) {
                response = Response.Builder()
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(if (e is UnknownHostException) 601 else 600)
                    .message(e.message ?: "")
                    .body((e.message ?: "").toResponseBody(null))
                    .build()
                e.printStackTrace()
                // An unknown host won't resolve on retry, so stop here
                if (e is UnknownHostException) {
                    break
                }
            }

        }

        return response ?: chain.proceed(request)

    }

}
