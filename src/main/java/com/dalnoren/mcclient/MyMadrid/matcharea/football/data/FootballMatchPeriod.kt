/*
 * Match phases in declaration order, from the first half through extra time and shoot-outs to
 * finished.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data

enum class FootballMatchPeriod {
    FIRST_HALF,
    SECOND_HALF,
    FIRST_HALF_EXTRA,
    SECOND_HALF_EXTRA,
    SHOOT_OUTS,
    FINISHED
}
