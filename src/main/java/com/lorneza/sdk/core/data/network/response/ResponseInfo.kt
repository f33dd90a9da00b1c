/*
 * Turns an OkHttp Response into a serializable record of status, body text, request method and
 * URL, protocol and timing, built only through the companion factory.
 */
package com.lorneza.sdk.core.data.network.response

import kotlinx.serialization.Serializable
import okhttp3.Response

/**
 * Every property has a default, so kotlinx.serialization can decode records that lack some fields.
 */
@Serializable
data class ResponseInfo(
    val code: Int = 0,
    val message: String = "",
    val body: String = "",
    val requestMethod: String = "",
    val requestUrl: String = "",
    val isSuccessful: Boolean = false,
    val protocol: String = "",
    val sentRequestAtMillis: Long = 0,
    val receivedResponseAtMillis: Long = 0,
    val actualResponseTime: Long = 0,
) {
    companion object {
        fun getFromResponse(rawResponse: Response): ResponseInfo {
            // Arguments are positional and must follow the constructor's order; a request sent at
            // 1000 ms and answered at 1250 ms gives actualResponseTime 250.
            return ResponseInfo(
                rawResponse.code,
                rawResponse.message,
                // A body already read by a converter, as in Retrofit's raw response, cannot be
                // peeked, so it is recorded as empty.
                try {
                    // peekBody copies the body without consuming it, so the caller can still read
                    // the response; with Long.MAX_VALUE as the limit the whole body is held in
                    // memory.
                    rawResponse.peekBody(Long.MAX_VALUE).string()
                } catch (_: Exception) {
                    ""
                },
                rawResponse.request.method,
                rawResponse.request.url.toString(),
                rawResponse.isSuccessful,
                rawResponse.protocol.name,
                rawResponse.sentRequestAtMillis,
                rawResponse.receivedResponseAtMillis,
                rawResponse.receivedResponseAtMillis - rawResponse.sentRequestAtMillis,
            )
        }
    }
}
