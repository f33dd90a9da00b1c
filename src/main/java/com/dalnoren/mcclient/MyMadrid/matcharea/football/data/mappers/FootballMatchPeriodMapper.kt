/*
 * Translates the period key of a KeyValueObject into a FootballMatchPeriod by comparing its id
 * with six fixed codes, and returns null for any other id.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data.mappers

import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballMatchPeriod
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper
import com.microsoft.mdp.sdk.model.player.KeyValueObject

class FootballMatchPeriodMapper : Mapper<KeyValueObject, FootballMatchPeriod?> {

    companion object {

        private const val FIRST_HALF_PERIOD_ID = "101"
        private const val SECOND_HALF_PERIOD_ID = "102"
        private const val FIRST_HALF_EXTRA_TIME_PERIOD_ID = "103"
        private const val SECOND_HALF_EXTRA_TIME_PERIOD_ID = "104"
        private const val SHOOT_OUTS_PERIOD_ID = "105"
        private const val FINISHED_MATCH_PERIOD_ID = "106"
    }

    /**
     * The match is exact string equality, so a null id, an id with spaces or a number written
     * differently falls to else and yields null instead of failing.
     */
    override fun map(input: KeyValueObject) =
        when (input.id) {
            FIRST_HALF_PERIOD_ID -> FootballMatchPeriod.FIRST_HALF
            SECOND_HALF_PERIOD_ID -> FootballMatchPeriod.SECOND_HALF
            FIRST_HALF_EXTRA_TIME_PERIOD_ID -> FootballMatchPeriod.FIRST_HALF_EXTRA
            SECOND_HALF_EXTRA_TIME_PERIOD_ID -> FootballMatchPeriod.SECOND_HALF_EXTRA
            SHOOT_OUTS_PERIOD_ID -> FootballMatchPeriod.SHOOT_OUTS
            FINISHED_MATCH_PERIOD_ID -> FootballMatchPeriod.FINISHED
            else -> null
        }
}
