/*
 * Holds one context log line with its level and optional error.
 */
package com.melrarex.lavasdk.internal.core

import com.melrarex.lavasdk.LavaLogLevel

internal class LogEntry(val message: String? = null, val level: LavaLogLevel? = null, val error: Throwable? = null)
