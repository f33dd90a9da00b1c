/*
 * Treats HTTP 401 and 402 responses alike as unauthorized responses.
 */
@file:JvmName("ApiV2Kt")

package com.melrarex.lavasdk.internal

import retrofit2.Response

internal fun <T> Response<T>.isUnauthorized() = code() in 401..402
