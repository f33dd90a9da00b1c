package com.lorneza.sdk.core.shared.model

sealed interface DataResponseOrigin {

    val isLocal: Boolean
        get() = this is Local

    /**
     * Derived from isLocal, so exactly one of the two is ever true.
     */
    val isRemote: Boolean
        get() = !isLocal

    data class Local(val reason: DataResponseLocalOriginReason) : DataResponseOrigin
    data class Remote(val reason: DataResponseRemoteOriginReason) : DataResponseOrigin
}
