/*
 * Pairs the home and away coaches, either of which may be null.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data

data class TeamCoachEntry(
    val homeCoach: TeamCoach?,
    val awayCoach: TeamCoach?
){
    companion object {
        /**
         * Shared instance with both sides null.
         */
        val EMPTY = TeamCoachEntry(null, null)
    }
}
