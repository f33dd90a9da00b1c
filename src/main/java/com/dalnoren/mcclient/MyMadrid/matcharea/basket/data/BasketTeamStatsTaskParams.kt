/*
 * Carries the match ids and team badge URLs that BasketTeamStatsTask needs. Every field is
 * nullable, and the task sends null ids as empty strings.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket.data

import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch

class BasketTeamStatsTaskParams(
    val idHomeTeam: String?,
    val homeTeamBadgeUrl: String?,
    val idAwayTeam: String?,
    val awayTeamBadgeUrl: String?,
    val idSeason: String?,
    val idCompetition: String?,
    val idMatch: String?
) {
    companion object {
        /**
         * Copies the seven same-named fields of a calendar CompetitionMatch one-to-one.
         */
        fun fromCompetitionMatch(match: CompetitionMatch) = BasketTeamStatsTaskParams(
            idHomeTeam = match.idHomeTeam,
            homeTeamBadgeUrl = match.homeTeamBadgeUrl,
            idAwayTeam = match.idAwayTeam,
            awayTeamBadgeUrl = match.awayTeamBadgeUrl,
            idSeason = match.idSeason,
            idCompetition = match.idCompetition,
            idMatch = match.idMatch
        )
    }
}
