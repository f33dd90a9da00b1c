/*
 * Operations an argument dependency can request. fromKey matches names ignoring case and falls
 * back to UNKNOWN.
 */
package com.melrarex.lavasdk.internal.notification

enum class ArgDepOperation {
    OPEN_URL, ENLARGE, DO_NOTHING, VIEW, ANALYTICS, SAVE_ON_DRIVE, HIDE, UNKNOWN;

    companion object {
        fun fromKey(key: String?): ArgDepOperation {
            return enumValues<ArgDepOperation>().find { it.name.equals(key, true) } ?: UNKNOWN
        }
    }
}
