/*
 * Builds a FootballTimeline from an SDK Timeline by copying the ids and passing each match event,
 * in its original order, through FootballTimelineEventMapper.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data.mappers

import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballTimeline
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper
import com.microsoft.mdp.sdk.model.match.Timeline

class FootballTimelineMapper(
    private val eventMapper: FootballTimelineEventMapper
) : Mapper<Timeline, FootballTimeline> {
    override fun map(input: Timeline) = FootballTimeline(
        idMatch = input.idMatch,
        idSeason = input.idSeason,
        idCompetition = input.idCompetition,
        events = input.matchEvents?.map { eventMapper.map(it) }
    )
}
