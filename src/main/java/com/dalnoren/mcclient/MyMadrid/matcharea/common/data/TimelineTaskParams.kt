/*
 * Bundles the season, competition and match ids that pick out one match for a timeline request,
 * copied from a CompetitionMatch.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.common.data

import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch

data class TimelineTaskParams(
    val idSeason: String,
    val idCompetition: String,
    val idMatch: String
) {
    companion object {
        /**
         * The explicit String types make a null id from the model fail here rather than later.
         */
        fun fromCompetitionMatch(competitionMatch: CompetitionMatch): TimelineTaskParams {
            val idSeason: String = competitionMatch.idSeason
            val idCompetition: String = competitionMatch.idCompetition
            val idMatch: String = competitionMatch.idMatch
            return TimelineTaskParams(idSeason, idCompetition, idMatch)
        }
    }
}
