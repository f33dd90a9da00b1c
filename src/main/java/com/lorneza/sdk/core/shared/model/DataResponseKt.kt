@file:JvmName("DataResponseKt")

package com.lorneza.sdk.core.shared.model

/**
 * Throws a `RuntimeException` carrying the failure of this error.
 */
fun DataResponse.Error.doThrow(): Nothing = throw RuntimeException(failure.toString())
