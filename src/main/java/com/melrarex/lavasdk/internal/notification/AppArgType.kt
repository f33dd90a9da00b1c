/*
 * Kinds of app argument. fromKey matches names ignoring case and maps null or unmatched keys to
 * UNKNOWN.
 */
package com.melrarex.lavasdk.internal.notification

enum class AppArgType {
    BUTTON, IMAGE, VIDEO, TEXT, GIF, HTML, UNKNOWN;

    companion object {
        fun fromKey(key: String?): AppArgType {
            return enumValues<AppArgType>().find { it.name.equals(key, true) } ?: UNKNOWN
        }
    }
}
