package com.melrarex.lavasdk

/**
 * Log levels from least to most verbose, in the order ServerLogger's comparison implies: an event
 * is dropped when its level is at or after the configured one, and NONE (the level without
 * logging consent) drops every event.
 */
enum class LavaLogLevel {
    NONE,
    ERROR,
    WARN,
    INFO,
    DEBUG,
    VERBOSE
}
