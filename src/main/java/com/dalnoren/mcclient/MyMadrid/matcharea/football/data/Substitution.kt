/*
 * Describes one substitution: the incoming and outgoing player, their shirt numbers, team and
 * minute; only outPlayerId must be non-null.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data

data class Substitution(
    val inPlayerId: String?,
    val inPlayerName: String?,
    val inPlayerImageUrl: String?,

    val outPlayerId: String,
    val outPlayerName: String?,
    val outPlayerImageUrl: String?,

    val inPlayerJerseyNumber: Int?,
    val outPlayerJerseyNumber: Int?,
    val teamId: String?,
    val minute: Int?
)
