/*
 * Holds one team's basketball box-score figures for a match, with team identity and per-category
 * counts, every value nullable so any statistic can be absent without failing construction.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket.data

data class BasketTeamStats(
    val teamId: String?,
    val teamName: String?,
    val teamBadgeUrl: String?,
    val points: Int?,
    val freeShots: Int?,
    val freeShotsScored: Int?,
    val twoPointShots: Int?,
    val twoPointShotsScored: Int?,
    val threePointShots: Int?,
    val threePointShotsScored: Int?,
    val offensiveRebounds: Int?,
    val defensiveRebounds: Int?,
    val totalRebounds: Int?,
    val assists: Int?,
    val turnOvers: Int?,
    val steals: Int?,
    val blocks: Int?,
    val receivedFouls: Int?,
    val fouls: Int?
)
