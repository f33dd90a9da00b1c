/*
 * Response failure kinds, each a stateless singleton, so they compare by identity.
 */
package com.lorneza.sdk.core.domain

sealed class ResponseFailure : Failure {
    object Empty : ResponseFailure()
    object JsonParser : ResponseFailure()
    object WrongParameters : ResponseFailure()
}
