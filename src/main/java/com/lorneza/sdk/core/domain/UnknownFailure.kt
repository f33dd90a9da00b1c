/*
 * Two failure shapes not otherwise classified: a caught throwable or plain text.
 */
package com.lorneza.sdk.core.domain

sealed class UnknownFailure : Failure {
    data class Exception(val error: Throwable) : UnknownFailure()
    data class Message(val message: String) : UnknownFailure()
}
