/*
 * Pairs home and away team statistics for one match; either side may be null.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket.data

data class BasketTeamStatsEntry(
    val homeStats: BasketTeamStats?,
    val awayStats: BasketTeamStats?
) {
    companion object {
        /**
         * Shared instance with both sides null.
         */
        val EMPTY = BasketTeamStatsEntry(null, null)
    }
}
