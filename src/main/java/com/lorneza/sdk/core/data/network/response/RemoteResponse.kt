package com.lorneza.sdk.core.data.network.response

/**
 * A response body together with the details of the raw response it came in.
 */
data class RemoteResponse<out T>(
    val body: T,
    val info: ResponseInfo,
)
