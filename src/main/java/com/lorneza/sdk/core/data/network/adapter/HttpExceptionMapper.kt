/*
 * Per-method mapper built with the call's arguments. It returns a NotHandled failure, or null to
 * fall back to Unknown.
 */
package com.lorneza.sdk.core.data.network.adapter

import com.lorneza.sdk.core.domain.NetworkFailure
import retrofit2.HttpException

abstract class HttpExceptionMapper(val callArguments: List<Any>) {
    abstract fun map(httpsException: HttpException): NetworkFailure.NotHandled?
}
