/*
 * The card states of a line-up player, which add a double-yellow state that CardType lacks.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data

enum class FootballLineUpPlayerCardType {
    YELLOW_CARD,
    RED_CARD,
    DOUBLE_YELLOW_CARD
}
