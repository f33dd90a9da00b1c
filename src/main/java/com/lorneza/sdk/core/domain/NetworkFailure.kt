/*
 * Sealed hierarchy of network failures that implements Failure. Each variant carries the detail
 * behind it: a parsed ErrorResponse, the raw HttpException, or a Throwable with a message string.
 * Because the class is sealed, a when over it can cover every variant without an else branch.
 */
package com.lorneza.sdk.core.domain

import com.lorneza.sdk.core.data.network.response.ErrorResponse
import retrofit2.HttpException

sealed class NetworkFailure : Failure {
    data class ServerUnreachable(val throwable: Throwable) : NetworkFailure()
    data class Connection(val error: ErrorResponse) : NetworkFailure()
    data class Unauthorized(val error: ErrorResponse) : NetworkFailure()
    data class Forbidden(val error: ErrorResponse) : NetworkFailure()
    data class NotFound(val error: ErrorResponse) : NetworkFailure()
    data class Conflict(val error: ErrorResponse) : NetworkFailure()
    data class ServiceUnavailable(val error: ErrorResponse) : NetworkFailure()
    data class BadRequest(val error: ErrorResponse) : NetworkFailure()
    data class InternalServer(val error: ErrorResponse) : NetworkFailure()
    /**
     * Holds the whole HttpException instead of a parsed ErrorResponse.
     */
    data class NotHandled(val httpException: HttpException) : NetworkFailure()
    data class Unknown(val throwable: Throwable, val strError : String) : NetworkFailure()
}
