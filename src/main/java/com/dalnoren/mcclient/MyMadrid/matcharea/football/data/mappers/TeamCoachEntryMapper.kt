/*
 * Builds the coach entry for both sides of a match by passing each team to the injected
 * TeamCoachMapper. A null team gives a null coach on that side.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data.mappers

import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.TeamCoachEntry
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper
import com.microsoft.mdp.sdk.model.footballlivematch.FootballLiveMatch

class TeamCoachEntryMapper(private val teamCoachMapper: TeamCoachMapper) : Mapper<FootballLiveMatch, TeamCoachEntry> {
    override fun map(input: FootballLiveMatch): TeamCoachEntry = TeamCoachEntry(
        homeCoach = input.homeTeam?.let(teamCoachMapper::map),
        awayCoach = input.awayTeam?.let(teamCoachMapper::map)
    )
}
