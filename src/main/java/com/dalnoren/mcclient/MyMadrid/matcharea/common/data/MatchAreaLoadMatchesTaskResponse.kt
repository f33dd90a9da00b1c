/*
 * Carries the target match's identifiers and the merged, date-sorted match list to callers.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.common.data

data class MatchAreaLoadMatchesTaskResponse(
    val targetMatchId: String?,
    val targetMatchCompetition: String?,
    val targetMatchSeason: String?,
    val matches: List<MatchAreaMatch>
)
