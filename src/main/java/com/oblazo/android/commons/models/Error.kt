/*
 * Holds an optional error code paired with an optional message.
 */
package com.oblazo.android.commons.models

data class Error(
    val errorCode: ErrorCode?,
    val errorMessage: String?
)
