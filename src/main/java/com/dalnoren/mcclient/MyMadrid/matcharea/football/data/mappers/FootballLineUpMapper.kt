/*
 * Builds both lineups of a live match by running FootballLineUpPlayerListMapper on each team, so a
 * null team yields an empty lineup instead of null.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data.mappers

import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballLineUp
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper
import com.microsoft.mdp.sdk.model.footballlivematch.FootballLiveMatch

class FootballLineUpMapper(private val mapper: FootballLineUpPlayerListMapper) : Mapper<FootballLiveMatch, FootballLineUp> {

    override fun map(input: FootballLiveMatch) =
        FootballLineUp(
            homeLineUp = input.homeTeam?.let { mapper.map(it) }.orEmpty(),
            awayLineUp = input.awayTeam?.let { mapper.map(it) }.orEmpty()
        )
}
