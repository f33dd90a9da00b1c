/*
 * Converts an SDK timeline into a BasketTimeline, keeping its match, season and competition ids.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.mappers

import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.BasketTimeline
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper
import com.microsoft.mdp.sdk.model.match.Timeline

class BasketTimelineMapper(
    private val eventMapper: BasketTimelineEventMapper,
) : Mapper<Timeline, BasketTimeline> {

    override fun map(input: Timeline): BasketTimeline {
        return BasketTimeline(
            input.idMatch,
            input.idSeason,
            input.idCompetition,
            input.matchEvents?.map(eventMapper::map)
        )
    }
}
