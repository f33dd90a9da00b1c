/*
 * Season, competition and match select the timeline; teamId selects the roster.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.sheet.data

data class ExtendedFootballTimelineTaskParams(
        val idSeason: String,
        val competitionId: String,
        val matchId: String,
        val teamId: String
)
