/*
 * Trigger values for an argument dependency. fromKey matches names ignoring case and falls back to
 * UNKNOWN.
 */
package com.melrarex.lavasdk.internal.notification

enum class ArgDepValue {
    CLICK, SAVE_ON_DEVICE, NOT_FOUND, FOUND, LAUNCH, RECEIVED, UNKNOWN;

    companion object {
        fun fromKey(key: String?): ArgDepValue {
            return enumValues<ArgDepValue>().find { it.name.equals(key, true) } ?: UNKNOWN
        }
    }
}
