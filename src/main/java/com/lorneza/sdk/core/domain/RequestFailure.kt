/*
 * Failures of a request, with one case: an invalid patch value.
 */
package com.lorneza.sdk.core.domain

sealed class RequestFailure : Failure {
    object InvalidPatchValue : RequestFailure()
}
