/*
 * Counts wins for one team id; the count is mutable and starts at zero.
 */
package com.dalnoren.mcclient.MyMadrid.classification.model

data class RoundTeamMatchesWon(
    val idTeam: String,
    var matchesWon: Int = 0
)
