/*
 * Ids that NextMatchTask compares against each returned next match.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.sheet.data

data class NextMatchTaskParams(
    val idSeason: String,
    val competitionId: String,
    val matchId: String
)
