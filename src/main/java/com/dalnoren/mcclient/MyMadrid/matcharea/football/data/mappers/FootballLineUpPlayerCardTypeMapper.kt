/*
 * Reduces one player's booking card types to the single lineup symbol, or to null when the
 * combination is not recognised.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data.mappers

import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.CardType
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballLineUpPlayerCardType
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper

class FootballLineUpPlayerCardTypeMapper : Mapper<List<CardType>, FootballLineUpPlayerCardType?> {

    override fun map(input: List<CardType>) =
        if (input.size == 1) {
            // This when has no else, so it compiles only while CardType has just these two values.
            when (input.first()) {
                CardType.YELLOW_CARD -> FootballLineUpPlayerCardType.YELLOW_CARD
                CardType.RED_CARD -> FootballLineUpPlayerCardType.RED_CARD
            }
        } else if (input.size == 2) {
            // Order doesn't matter, so [RED, YELLOW] still gives DOUBLE_YELLOW_CARD, while two
            // yellows or two reds give null.
            if (input.any { it == CardType.YELLOW_CARD }
                && input.any { it == CardType.RED_CARD }) {
                FootballLineUpPlayerCardType.DOUBLE_YELLOW_CARD
            } else {
                null
            }
        } else {
            null
        }
}
