/*
 * Holds the five ids that identify a match for a stats request, built from a CompetitionMatch by
 * the companion factory.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data

import com.dalnoren.mcclient.MyMadrid.utils.extensions.emptyString
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch

data class FootballStatsTaskParams(val idSeason: String, val idCompetition: String, val idMatch: String, val idHomeTeam: String, val idAwayTeam: String) {

    companion object {
        /**
         * Each null id on the match becomes emptyString(), so the result never holds null; a
         * missing id is passed on rather than rejected here.
         */
        fun fromCompetitionMatch(competitionMatch: CompetitionMatch): FootballStatsTaskParams {
            return competitionMatch.let {
                FootballStatsTaskParams(
                        idSeason = it.idSeason ?: emptyString(),
                        idCompetition = it.idCompetition ?: emptyString(),
                        idMatch = it.idMatch ?: emptyString(),
                        idHomeTeam = it.idHomeTeam ?: emptyString(),
                        idAwayTeam = it.idAwayTeam ?: emptyString()
                )
            }
        }
    }

}
