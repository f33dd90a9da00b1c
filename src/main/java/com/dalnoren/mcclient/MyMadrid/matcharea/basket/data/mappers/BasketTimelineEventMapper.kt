/*
 * Assembles a BasketTimelineEvent from an SDK match event, copying its scalar fields and
 * delegating the period, event type and both players to injected mappers.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.mappers

import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.BasketTimelineEvent
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.mappers.PlayerInfoMapper
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper
import com.microsoft.mdp.sdk.model.match.Event

class BasketTimelineEventMapper(
    private val periodMapper: BasketMatchPeriodMapper,
    private val timelineEventTypeMapper: BasketTimelineEventTypeMapper,
    private val playerInfoMapper: PlayerInfoMapper,
) : Mapper<Event, BasketTimelineEvent> {

    override fun map(input: Event): BasketTimelineEvent {
        // Each delegated field is mapped only when present via let, so a null input stays null; a
        // present period can still become null when its id is not recognised, whereas a present
        // type always gets a value.
        return BasketTimelineEvent(
            input.idEvent,
            input.minute,
            input.second,
            input.homeTeamPoints,
            input.awayTeamPoints,
            input.period?.let(periodMapper::map),
            input.textEventType?.let(timelineEventTypeMapper::map),
            input.comment,
            input.date,
            input.firstPlayer?.let(playerInfoMapper::map),
            input.secondPlayer?.let(playerInfoMapper::map),
        )
    }
}
