package com.lorneza.sdk.core.shared.model

import com.lorneza.sdk.core.domain.Failure

sealed interface DataResponseOrigin {

    val isLocal: Boolean
        get() = this is Local

    /**
     * Derived from isLocal, so exactly one of the two is ever true.
     */
    val isRemote: Boolean
        get() = !isLocal

    /**
     * Wraps a failure in an Error response from this origin.
     */
    fun mapFailure(failure: Failure): DataResponse<Nothing> = DataResponse.Error(failure, this)

    /**
     * Wraps a value in a Data response from this origin.
     */
    fun <T> mapSuccess(value: T): DataResponse<T> = DataResponse.Data(value, this)

    data class Local(val reason: DataResponseLocalOriginReason) : DataResponseOrigin
    data class Remote(val reason: DataResponseRemoteOriginReason) : DataResponseOrigin
}
