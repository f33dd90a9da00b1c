package com.lorneza.sdk.core.data.network.response

/**
 * Error body a server returns with a non-2xx code, parsed by Gson in EitherCall.
 */
data class ErrorResponse(
    val code: String? = null,
    val message: String? = null,
    val errorDescription: String? = null,
)
