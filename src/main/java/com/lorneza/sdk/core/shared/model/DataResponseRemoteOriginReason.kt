package com.lorneza.sdk.core.shared.model

/**
 * Why a response came from the remote source.
 */
enum class DataResponseRemoteOriginReason {
    /** The request asked for fresh data. */
    REFRESH,
    /** There was no local data. */
    NO_DATA,
    /** The local data had expired. */
    EXPIRED,
}
