package com.oblazo.android.commons.models

/**
 * What a failed SDK call hands to onFail: the code, its readable message and, when the service
 * or an exception gave one, the detail it sent.
 */
data class ErrorModel(
    val errorCode: ErrorCode,
    val errorMessage: ErrorMessage,
    val error: Error?
) {
    override fun toString(): String =
        "ErrorModel(${errorCode.errorId}, ${errorMessage.errorMessage}, ${error?.errorMessage})"
}
