/*
 * Models connection availability as exactly two singleton states, with a check for each.
 */
package com.lorneza.sdk.core.ui.util

sealed class ConnectionState {
    data object Available : ConnectionState()
    data object Unavailable : ConnectionState()

    fun isAvailable() = this is Available
    fun isUnavailable() = this is Unavailable
}
