/*
 * Translates a period key-value object from the SDK into a BasketMatchPeriod by matching its id
 * string against fixed codes held in the companion object. Four codes map to the four individual
 * quarters, while eight others all collapse into one EXTRA_TIME value, so which extra period it
 * was is not kept.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.mappers

import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.BasketMatchPeriod
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper
import com.microsoft.mdp.sdk.model.player.KeyValueObject

class BasketMatchPeriodMapper : Mapper<KeyValueObject, BasketMatchPeriod?> {

    override fun map(input: KeyValueObject): BasketMatchPeriod? {
        // Matching is exact string equality on id; any id not listed, including a null id, falls
        // to the else branch and yields null, so callers must handle a missing period.
        return when (input.id) {
            FIRST_QUARTER -> BasketMatchPeriod.FIRST_QUARTER
            SECOND_QUARTER -> BasketMatchPeriod.SECOND_QUARTER
            THIRD_QUARTER -> BasketMatchPeriod.THIRD_QUARTER
            FOURTH_QUARTER -> BasketMatchPeriod.FOURTH_QUARTER

            FIRST_EXTRA_TIME,
            SECOND_EXTRA_TIME,
            THIRD_EXTRA_TIME,
            FOURTH_EXTRA_TIME,
            FIRST_EXTRA_TIME_VARIANT,
            SECOND_EXTRA_TIME_VARIANT,
            THIRD_EXTRA_TIME_VARIANT,
            FOURTH_EXTRA_TIME_VARIANT -> BasketMatchPeriod.EXTRA_TIME
            else -> null
        }
    }

    companion object {
        private const val FIRST_QUARTER = "202"
        private const val SECOND_QUARTER = "203"
        private const val THIRD_QUARTER = "204"
        private const val FOURTH_QUARTER = "205"

        private const val FIRST_EXTRA_TIME = "206"
        private const val SECOND_EXTRA_TIME = "207"
        private const val THIRD_EXTRA_TIME = "208"
        private const val FOURTH_EXTRA_TIME = "209"

        // Alternative ids that are also mapped to extra time
        private const val FIRST_EXTRA_TIME_VARIANT = "210"
        private const val SECOND_EXTRA_TIME_VARIANT = "211"
        private const val THIRD_EXTRA_TIME_VARIANT = "212"
        private const val FOURTH_EXTRA_TIME_VARIANT = "213"
    }
}
