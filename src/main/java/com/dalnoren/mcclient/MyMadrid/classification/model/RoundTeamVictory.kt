/*
 * Tracks two teams' wins over legSize legs until one has a majority.
 */
package com.dalnoren.mcclient.MyMadrid.classification.model

data class RoundTeamVictory(
    val legSize: Int,
    val team1: RoundTeamMatchesWon,
    val team2: RoundTeamMatchesWon
) {
    /**
     * With legSize 3, 3 / 2 is 1, so two wins finish the round.
     */
    val roundFinished: Boolean
        get() = (team1.matchesWon > legSize / 2) || (team2.matchesWon > legSize / 2)

    fun addWonByIdTeam(idTeam: String) {
        if (team1.idTeam == idTeam) {
            team1.matchesWon++
        }
        if (team2.idTeam == idTeam) {
            team2.matchesWon++
        }
    }
}
