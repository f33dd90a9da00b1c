/*
 * Holds the nullable season, competition, match and per-team ids and names needed to request
 * player statistics for both teams of one basketball live match.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket.data

import com.microsoft.mdp.sdk.model.basketlivematch.BasketLiveMatch

class BasketPlayersStatsParams(
	val idSeason: String?,
	val idCompetition: String?,
	val idMatch: String?,
	val homeTeamId: String?,
	val awayTeamId: String?,
	val homeTeamName: String?,
	val awayTeamName: String?
) {
	companion object {

		/**
		 * All-null parameters.
		 */
		val EMPTY = BasketPlayersStatsParams(null, null, null, null, null, null, null)

		/**
		 * A missing home or away team leaves that team's id and name null instead of failing.
		 */
		fun fromBasketLiveMatch(match: BasketLiveMatch) = BasketPlayersStatsParams(
			match.idSeason,
			match.idCompetition,
			match.idMatch,
			match.homeTeam?.idTeam,
			match.awayTeam?.idTeam,
			match.homeTeam?.teamName,
			match.awayTeam?.teamName
		)
	}
}
