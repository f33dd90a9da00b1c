/*
 * Extension helpers for OkHttp requests and responses, used to count retries and attach bearer
 * tokens.
 */
package com.lorneza.sdk.auth.data.network.utils

import okhttp3.Request
import okhttp3.Response

const val HEADER_AUTHORIZATION_VALUE_PREFIX = "Bearer "

/**
 * Walks the priorResponse chain, so a first response gives 0 and a response retried once after a
 * redirect or challenge gives 1.
 */
val Response.retryCount: Int
    get() {
        var result = 0
        var response = priorResponse

        while (response != null) {
            result++
            response = response.priorResponse
        }

        return result
    }

/**
 * Only the name before the first colon is looked up, so "SESSION-CHECK: true" matches that header
 * with any value.
 */
fun Request.hasHeader(value: String) : Boolean = header(value.split(":")[0]) != null

/**
 * header() replaces any existing Authorization value, and the marker headers are removed so they
 * are not sent with the signed request.
 */
fun Request.signWithToken(accessToken: String) = newBuilder()
    .header(
        "Authorization", "$HEADER_AUTHORIZATION_VALUE_PREFIX$accessToken"
    )
    .removeHeader("B2C-Authorization: true".split(":")[0])
    .removeHeader("B2B-Authorization: true".split(":")[0])
    .removeHeader("SKIP-SESSION-CHECK: true".split(":")[0])
    .removeHeader("SESSION-CHECK")
    .build()
