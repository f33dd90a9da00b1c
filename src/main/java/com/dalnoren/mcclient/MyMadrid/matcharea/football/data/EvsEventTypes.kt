/*
 * Distinct integer codes for kinds of video event, running from goal (0) to minute of silence (9).
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data

object EvsEventTypes {
    const val GOAL = 0
    const val CHANCE = 1
    const val STOP = 2
    const val WARM_UP = 3
    const val FAULT = 4
    const val DETAIL = 5
    const val PENALTY = 6
    const val TRIBUTE = 7
    const val TIFO = 8
    const val MINUTE_OF_SILENCE = 9
}
