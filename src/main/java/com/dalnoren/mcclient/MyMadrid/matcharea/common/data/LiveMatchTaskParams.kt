/*
 * Holds the season, competition and match ids that together identify one live match.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.common.data

import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch

data class LiveMatchTaskParams(val idSeason: String, val idCompetition: String, val idMatch: String) {
    companion object {
        /**
         * Copies the three ids from a CompetitionMatch, keeping their order.
         */
        fun fromCompetitionMatch(competitionMatch: CompetitionMatch) =
            LiveMatchTaskParams(
                competitionMatch.idSeason,
                competitionMatch.idCompetition,
                competitionMatch.idMatch
            )
    }
}
