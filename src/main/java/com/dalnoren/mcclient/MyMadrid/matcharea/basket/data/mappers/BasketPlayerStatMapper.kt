/*
 * Builds a BasketPlayerStat from one player's live-match statistics, copying most counts straight
 * across and deriving three shooting percentages and a total-rebounds figure.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.mappers

import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.BasketPlayerStat
import com.dalnoren.mcclient.MyMadrid.utils.extensions.safeDiv
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper
import com.microsoft.mdp.sdk.model.basketlivematch.BasketLiveMatchPlayerStatistics

class BasketPlayerStatMapper : Mapper<BasketLiveMatchPlayerStatistics, BasketPlayerStat> {

    override fun map(input: BasketLiveMatchPlayerStatistics): BasketPlayerStat {
        // Arguments are positional, so their order must follow the BasketPlayerStat constructor.
        // Each percentage is null when its scored count is null; otherwise scored goes to safeDiv
        // with the attempt count, or 0f when attempts are missing, and the result is scaled by
        // 100. Total rebounds count a missing side as zero, so null offensive and 5 defensive give
        // 5.
        return BasketPlayerStat(
            input.idPlayer,
            input.playerName,
            input.pictureUrl,
            input.secondsPlayed,
            input.points,

            input.twoPointShots,
            input.twoPointShotsScored,
            input.twoPointShotsScored?.toFloat()?.safeDiv(input.twoPointShots?.toFloat() ?: 0f)
                ?.times(100),

            input.threePointShots,
            input.threePointShotsScored,
            input.threePointShotsScored?.toFloat()?.safeDiv(input.threePointShots?.toFloat() ?: 0f)
                ?.times(100),

            input.freeShots,
            input.freeShotsScored,
            input.freeShotsScored?.toFloat()?.safeDiv(input.freeShots?.toFloat() ?: 0f)
                ?.times(100),

            input.offensiveRebounds,
            input.defensiveRebouns,
            (input.offensiveRebounds ?: 0) + (input.defensiveRebouns ?: 0),

            input.assists,
            input.turnovers,
            input.steals,
            input.blocks,
            input.receivedBlocks,

            input.personalFouls,
            input.recivedFouls,
            input.evaluation
        )
    }
}
