/*
 * Tests whether an OkHttp request carries a header, and holds a bearer prefix.
 */
package com.lorneza.sdk.core.data.network.utils

import okhttp3.Request

/**
 * Only text before the first colon is the name: "Authorization: x" checks "Authorization".
 */
fun Request.hasHeader(value: String): Boolean =
    this.header(value.split(":")[0]) != null

const val HEADER_AUTHORIZATION_VALUE_PREFIX = "Bearer "
