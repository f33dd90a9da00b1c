/*
 * Holds the state shown by the match sheet. Every field has a default, so each producer passes
 * only what it knows; a null id or scoreboard means no match data is available. Because it is a
 * data class, copy can change single fields.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.sheet.data

import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.MultiSourceVideo
import com.dalnoren.mcclient.MyMadrid.utils.handlers.scoreboard.ScoreboardData

data class MatchAreaSheetData(
    val matchId: String? = null,
    val competitionId: String? = null,
    val rmTeamId: String? = null,
    val homeTeamBadgeUrl: String? = null,
    val awayTeamBadgeUrl: String? = null,
    val isHomeMatch: Boolean? = null,
    val scoreboardData: ScoreboardData? = null,
    val isConnectedToStadium: Boolean = false,
    val isInStadium: Boolean = false,
    val goals: List<MultiSourceVideo> = listOf(),
    val stadiumCameras: List<StadiumCamera> = listOf(),
    val isCompact: Boolean = false //Flag to indicate the data for sheet is not complete
)
