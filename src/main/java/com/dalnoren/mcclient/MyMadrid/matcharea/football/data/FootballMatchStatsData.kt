/*
 * Pairs each team's id with that team's list of match statistics.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data

data class FootballMatchStatsData(
    val homeTeamId: String?,
    val homeStats: List<Statistic>,
    val awayTeamId: String?,
    val awayStats: List<Statistic>
) {
    companion object {
        /**
         * Fallback value with null ids and no statistics.
         */
        val EMPTY = FootballMatchStatsData(null, emptyList(), null, emptyList())
    }
}
