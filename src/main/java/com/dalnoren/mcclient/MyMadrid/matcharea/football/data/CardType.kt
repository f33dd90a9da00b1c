/*
 * The two card colours that a booking can map to.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data

enum class CardType {
    YELLOW_CARD,
    RED_CARD
}
