/*
 * Groups both teams' names and player stat lines for one match.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket.data

data class BasketPlayerStatsEntry (val homeTeamName:String?, val awayTeamName:String?, val homePlayersStats:List<BasketPlayerStat>, val awayPlayersStats:List<BasketPlayerStat>){
    companion object {
        /**
         * Shared blank instance: null names, no players.
         */
        val EMPTY =  BasketPlayerStatsEntry(null, null, listOf(), listOf())
    }
}
