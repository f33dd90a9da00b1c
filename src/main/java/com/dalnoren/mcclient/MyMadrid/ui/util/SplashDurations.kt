/*
 * Holds compile-time Long constants that time the splash screen's badge and video phases.
 */
package com.dalnoren.mcclient.MyMadrid.ui.util

object SplashDurations {
    const val ENTER_BADGE = 820L
    const val VIDEO_PLAYING_TIME = 2000L
    const val START_SHOW_BADGE = 1750L
    const val EXIT_BADGE = 860L
    const val BADGE_STAY = 910L
    const val VIDEO_LOOP_START_TIME = 2200L
}
