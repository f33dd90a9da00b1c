/*
 * Holds one scoring event: the player's details and the minute it happened.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data

data class Score(
    val playerId: String?,
    val playerName: String?,
    val playerImageUrl: String?,
    val playerTeamId: String?,
    val playerJerseyNumber: Int?,
    val scoreMinute: Int?)
