package com.lorneza.sdk.core.shared.model

/**
 * Why a response came from local storage.
 */
enum class DataResponseLocalOriginReason {
    /** Local data is given first, before any remote fetch. */
    FIRST_AVAILABLE,
    /** The local data has not expired, so no remote fetch was needed. */
    NO_EXPIRED,
    /** The request asked for local data only. */
    NO_REMOTE,
    /** The remote source failed or could not be reached. */
    NO_REMOTE_AVAILABLE,
}
