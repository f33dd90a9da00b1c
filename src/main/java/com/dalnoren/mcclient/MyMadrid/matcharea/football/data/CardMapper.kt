/*
 * Turns an SDK Booking into a CardType by comparing its card text with two fixed strings.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data

import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper
import com.microsoft.mdp.sdk.model.footballlivematch.Booking

class CardMapper : Mapper<Booking, CardType?> {
    /**
     * The match is exact and case-sensitive, so "Yellow" gives YELLOW_CARD, while "yellow", null
     * or any other value falls to null.
     */
    override fun map(input: Booking): CardType? = when(input.card) {
        YELLOW_CARD -> CardType.YELLOW_CARD
        RED_CARD -> CardType.RED_CARD
        else -> null
    }

    companion object {
        private const val YELLOW_CARD = "Yellow"
        private const val RED_CARD = "Red"
    }
}
