/*
 * Builds a Retrofit error Response whose JSON body is empty except "code", which repeats the
 * status as a string.
 */
package com.lorneza.sdk.core.data.network.utils

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody

import retrofit2.Response

/**
 * Response.error rejects codes below 400; e.g. 404 gives "code": "404".
 */
fun createErrorResponse(code: Int): Response<String> {
    return Response.error(
        code,
        """
    {
        "code": "$code",
        "status": "",
        "method": "",
        "path": "",
        "exception": "",
        "message": "",
        "timestamp": ""
    }
    """.trimIndent().toResponseBody(
            "application/json; charset=utf-8".toMediaTypeOrNull()
        )
    )
}
