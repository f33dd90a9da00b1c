/*
 * Holds both teams' line-ups as lists of players.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data

data class FootballLineUp(val homeLineUp: List<FootballLineUpPlayer>, val awayLineUp: List<FootballLineUpPlayer>) {
    companion object {
        /**
         * A shared instance with no players on either side.
         */
        val EMPTY = FootballLineUp(emptyList(), emptyList())
    }
}
