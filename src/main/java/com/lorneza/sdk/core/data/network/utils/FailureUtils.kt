/*
 * Maps a domain failure to a fixed error-code string and logs it at error level through Timber,
 * tagged with the test name the caller passes in. handleFailure checks the failure against each
 * NetworkFailure and ResponseFailure subtype in turn. The matching branch logs a description built
 * from that failure's payload and returns one of the constants at the end of the file. Any failure
 * that matches no branch returns the same ERROR_UNKNOWN code as NetworkFailure.Unknown.
 */
package com.lorneza.sdk.core.data.network.utils

import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.NetworkFailure
import com.lorneza.sdk.core.domain.ResponseFailure

import timber.log.Timber

/**
 * Only the code string is returned; the payload details (messages, HTTP exception) reach nowhere
 * but the log line written by failWithMessage.
 */
fun handleFailure(failure: Failure, testName: String): String {
    return when (failure) {
        is NetworkFailure.ServerUnreachable -> {
            failWithMessage(testName, "ServerUnreachable -> ${failure.throwable.message}")
            ERROR_SERVER_UNREACHABLE
        }
        is NetworkFailure.Connection -> {
            failWithMessage(testName, "Connection -> ${failure.error.message}")
            ERROR_CONNECTION
        }
        is NetworkFailure.BadRequest -> {
            failWithMessage(testName, "BadRequest -> ${failure.error.message}")
            ERROR_BAD_REQUEST
        }
        is NetworkFailure.Unauthorized -> {
            failWithMessage(testName, "Unauthorized -> ${failure.error.message}")
            ERROR_UNAUTHORIZED
        }
        is NetworkFailure.Forbidden -> {
            failWithMessage(testName, "Forbidden -> ${failure.error.message}")
            ERROR_FORBIDDEN
        }
        is NetworkFailure.NotFound -> {
            // This branch interpolates failure.error itself, not its message, so the log shows
            // that object's string form.
            failWithMessage(testName, "NotFoundError(code = ${failure.error})")
            ERROR_NOT_FOUND
        }
        is NetworkFailure.InternalServer -> {
            failWithMessage(testName, "InternalServer -> ${failure.error.message}")
            ERROR_INTERNAL_SERVER
        }
        is NetworkFailure.ServiceUnavailable -> {
            failWithMessage(testName, "ServiceUnavailable -> ${failure.error.message}")
            ERROR_SERVICE_UNAVAILABLE
        }
        is NetworkFailure.NotHandled -> {
            // The whole httpException is interpolated, so its string form is logged rather than a
            // message field.
            failWithMessage(testName, "NotHandled -> ${failure.httpException}")
            ERROR_NOT_HANDLED
        }
        is NetworkFailure.Conflict -> {
            failWithMessage(testName, "Conflict -> Error: ${failure.error.message}")
            ERROR_CONFLICT
        }
        is NetworkFailure.Unknown -> {
            failWithMessage(testName, "Unknown -> ${failure.strError}")
            ERROR_UNKNOWN
        }
        is ResponseFailure.WrongParameters -> {
            // Both ResponseFailure branches log a fixed label and no payload.
            failWithMessage(testName, "WrongParameters")
            ERROR_WRONG_PARAMETERS
        }
        is ResponseFailure.JsonParser -> {
            failWithMessage(testName, "InvalidJsonResponse")
            ERROR_INVALID_JSON_RESPONSE
        }
        else -> {
            failWithMessage(testName, "Unknown failure")
            ERROR_UNKNOWN
        }
    }
}

/**
 * Only logs and throws nothing, so handleFailure always goes on to return a code; e.g. ("login",
 * "Forbidden -> denied") logs "Failure on login with error: Forbidden -> denied".
 */
private fun failWithMessage(testName: String, message: String) {
    Timber.e("Failure on $testName with error: $message")
}

const val ERROR_SERVER_UNREACHABLE = "ServerUnreachableError"
const val ERROR_CONNECTION = "ConnectionError"
const val ERROR_BAD_REQUEST = "BadRequestError"
const val ERROR_UNAUTHORIZED = "UnauthorizedError"
const val ERROR_FORBIDDEN = "ForbiddenError"
const val ERROR_NOT_FOUND = "NotFoundError"
const val ERROR_INTERNAL_SERVER = "InternalServerError"
const val ERROR_SERVICE_UNAVAILABLE = "ServiceUnavailableError"
const val ERROR_NOT_HANDLED = "NotHandledError"
const val ERROR_CONFLICT = "ConflictError"
const val ERROR_UNKNOWN = "UnknownError"
/**
 * This value does not follow the "...Error" form of the other codes, so compare against the
 * constant, not a guessed string.
 */
const val ERROR_INVALID_JSON_RESPONSE = "error_invalidResponse"
const val ERROR_WRONG_PARAMETERS = "WrongParameters"
const val ERROR_SERVER_ERROR_WITH_BODY = "ServerErrorWithBody"
