package com.melrarex.lavasdk

/**
 * Log levels from most to least verbose; a level lets through itself and every level after it.
 * NONE lets nothing through.
 */
enum class LavaLogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    NONE
}
