/*
 * Holds a player's ids, name, jersey number, image and merchandising link; every field is
 * nullable.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.common.data

data class PlayerInfo(
    val playerId: String?,
    val playerName: String?,
    val playerTeamId: String?,
    val playerImageUrl: String?,
    val playerJerseyNumber: String?,
    val playerMerchandisingUrl: String?
)
