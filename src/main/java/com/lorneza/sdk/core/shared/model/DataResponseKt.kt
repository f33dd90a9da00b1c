@file:JvmName("DataResponseKt")

package com.lorneza.sdk.core.shared.model

/**
 * Throws a `RuntimeException` carrying the failure of this error.
 */
fun DataResponse.Error.doThrow(): Nothing = throw RuntimeException(failure.toString())

/**
 * Runs [block] with the value when this is `Data`; returns this, so the handlers chain.
 */
inline fun <T> DataResponse<T>.onSuccess(block: (T) -> Unit): DataResponse<T> {
    if (this is DataResponse.Data) block(value)
    return this
}

/**
 * Runs [block] with the failure when this is `Error`; returns this.
 */
inline fun <T> DataResponse<T>.onFailure(block: (com.lorneza.sdk.core.domain.Failure) -> Unit): DataResponse<T> {
    if (this is DataResponse.Error) block(failure)
    return this
}

/**
 * Runs [block] when this is `Loading`; returns this.
 */
inline fun <T> DataResponse<T>.onLoading(block: () -> Unit): DataResponse<T> {
    if (this is DataResponse.Loading) block()
    return this
}
