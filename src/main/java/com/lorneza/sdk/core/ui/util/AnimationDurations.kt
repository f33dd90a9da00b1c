/*
 * Named animation durations as compile-time Long constants, rising from NONE up to LONGEST.
 */
package com.lorneza.sdk.core.ui.util

object AnimationDurations {
    const val NONE: Long = 1
    const val SHORTEST: Long = 50
    const val SHORT: Long = 150
    const val BOTTOM_NAV: Long = 200
    const val DEFAULT: Long = 250
    const val MEDIUM: Long = 400
    const val LONG: Long = 500
    const val LONGEST: Long = 2_000
}
