/*
 * Describes one line-up player by identity, shirt number, pitch point, goals, card state and
 * substitution flag, all nullable.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data

import android.graphics.PointF

data class FootballLineUpPlayer(
    val playerId: String?,
    val teamId: String?,
    val playerName: String?,
    val playerImageUrl: String?,
    val playerShirtNumber: Int?,
    val position: PointF?,
    val goals: Int?,
    val cardType: FootballLineUpPlayerCardType?,
    val isSubstituted: Boolean?
)
