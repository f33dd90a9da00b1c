/*
 * Reduces a video's list of type labels to one MatchAreaVideoType by checking fixed labels in
 * priority order.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.common.data.mappers

import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.MatchAreaVideoType
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper

class MatchAreaVideoTypeMapper : Mapper<List<String>, MatchAreaVideoType> {

    /**
     * The order of checks sets priority, so a list holding both "Gol" and "Highlights" gives
     * GOALS. No match, including an empty list, falls back to SUMMARY.
     */
    override fun map(input: List<String>): MatchAreaVideoType =
        when {
            input.contains(GOALS) -> MatchAreaVideoType.GOALS
            input.contains(SUMMARY) -> MatchAreaVideoType.SUMMARY
            input.contains(FULL_MATCH) -> MatchAreaVideoType.FULL_MATCH
            input.contains(INTERVIEW) -> MatchAreaVideoType.INTERVIEW
            else -> MatchAreaVideoType.SUMMARY
        }


    /**
     * Labels must equal list entries exactly, including case.
     */
    companion object {
        private const val FULL_MATCH = "Partido completo"
        private const val GOALS = "Gol"
        private const val INTERVIEW = "Entrevista"
        private const val SUMMARY = "Highlights"
    }
}
