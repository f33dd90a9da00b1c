/*
 * Holds one log entry: priority, tag, message, throwable text and time.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model

data class RemoteLog(
    var priority: String,
    var tag: String?,
    var message: String,
    var throwable: String?,
    val time: String
)
