/*
 * Holds one penalty kick: who took it and whether it scored.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data

data class PenaltyShot(
    val playerId: String?,
    val playerName: String?,
    val playerImageUrl: String?,
    val playerTeamId: String?,
    val playerJerseyNumber: Int?,
    val scored: Boolean?)
