package com.lorneza.sdk.core.domain

/**
 * Base type of all failures.
 */
interface Failure {
    /**
     * A server error with no more detail.
     */
    object ServerError : Failure
}
