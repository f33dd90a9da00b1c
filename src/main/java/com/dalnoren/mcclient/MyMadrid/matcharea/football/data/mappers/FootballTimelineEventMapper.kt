/*
 * Converts one SDK match Event into the app's FootballTimelineEvent. Plain fields are copied
 * across, and the period, text event type and both players go to the injected mappers. Each mapper
 * runs only when its source field is non-null, so they never get null input and a missing field
 * stays null in the result.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data.mappers

import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.mappers.PlayerInfoMapper
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballTimelineEvent
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper
import com.microsoft.mdp.sdk.model.match.Event

class FootballTimelineEventMapper(
    private val periodMapper: FootballMatchPeriodMapper,
    private val timelineEventTypeMapper: FootballTimelineTextEventTypeMapper,
    private val playerInfoMapper: PlayerInfoMapper
) : Mapper<Event, FootballTimelineEvent> {
    override fun map(input: Event) = FootballTimelineEvent(
        idEvent = input.idEvent,
        minute = input.minute,
        second = input.second,
        period = input.period?.let { periodMapper.map(it) },
        type = input.type,
        textType = input.textEventType?.let { timelineEventTypeMapper.map(it) },
        text = input.comment,
        date = input.date,
        firstPlayer = input.firstPlayer?.let { playerInfoMapper.map(it) },
        secondPlayer = input.secondPlayer?.let { playerInfoMapper.map(it) }
    )
}
