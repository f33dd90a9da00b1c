/*
 * Pairs one home and one away bench player, and either may be absent.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data

data class FootballLineUpBenchData(val homePlayer: FootballLineUpPlayer?, val awayPlayer: FootballLineUpPlayer?)
