/*
 * Builds a BasketTeamStats from a team's live-match statistics, copying the counts one to one and
 * passing null as the third constructor argument.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.mappers

import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.BasketTeamStats
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper
import com.microsoft.mdp.sdk.model.basketlivematch.BasketLiveMatchTeamStatistics

class BasketTeamStatsMapper : Mapper<BasketLiveMatchTeamStatistics, BasketTeamStats> {

    override fun map(input: BasketLiveMatchTeamStatistics): BasketTeamStats {
        // Arguments are positional, so their order must match the BasketTeamStats constructor;
        // only total rebounds is derived, adding offensive and defensive rebounds with null
        // counted as zero, so 4 and null give 4.
        return BasketTeamStats(
            input.idTeam,
            input.teamName,
            null,
            input.points,

            input.freeShots,
            input.freeShotsScored,
            input.twoPointShots,
            input.twoPointShotsScored,
            input.threePointShots,
            input.threePointShotsScored,

            input.offensiveRebounds,
            input.defensiveRebouns,
            (input.offensiveRebounds ?: 0) + (input.defensiveRebouns ?: 0),

            input.assists,
            input.turnovers,
            input.steals,
            input.blocks,
            input.recivedFouls,
            input.personalFouls,
        )
    }
}
