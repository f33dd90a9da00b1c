/*
 * Holds a match's home and away scores plus optional penalty-shootout scores, built by one factory
 * per match model: calendar match, football live match or basketball live match. Any value may be
 * null. Basketball results always get null penalties.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers.scoreboard

import com.microsoft.mdp.sdk.model.basketlivematch.BasketLiveMatch
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch
import com.microsoft.mdp.sdk.model.footballlivematch.FootballLiveMatch

class ScoreboardData(
    val homeScore: Int?,
    val awayScore: Int?,
    val homePenalties: Int?,
    val awayPenalties: Int?
) {

    /**
     * Null counts as zero, so home null and away 3 gives true, while 0 and null gives false.
     */
    val hasPenalties: Boolean
        get() = (homePenalties ?: 0) > 0 || (awayPenalties ?: 0) > 0

    companion object {
        fun fromCompetitionMatch(competitionMatch: CompetitionMatch) = ScoreboardData(
            competitionMatch.homeTeamGoals,
            competitionMatch.awayTeamGoals,
            competitionMatch.homeTeamPenaltyGoals,
            competitionMatch.awayTeamPenaltyGoals
        )

        fun fromFootballLiveMatch(footballLiveMatch: FootballLiveMatch) = ScoreboardData(
            footballLiveMatch.homeTeam.score,
            footballLiveMatch.awayTeam.score,
            footballLiveMatch.homeTeam.shootOutScore,
            footballLiveMatch.awayTeam.shootOutScore
        )

        fun fromBasketballLiveMatch(basketLiveMatch: BasketLiveMatch) = ScoreboardData(
            basketLiveMatch.homeTeam.points,
            basketLiveMatch.awayTeam.points,
            null,
            null
        )
    }
}
