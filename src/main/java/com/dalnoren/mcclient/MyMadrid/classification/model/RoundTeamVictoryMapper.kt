/*
 * Turns each round into a RoundTeamVictory holding its leg count and a win tally for the two teams
 * named in the round's first leg; with no legs, both ids fall back to the same default.
 */
package com.dalnoren.mcclient.MyMadrid.classification.model

import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper

class RoundTeamVictoryMapper : Mapper<List<Round>, List<RoundTeamVictory>> {

    override fun map(input: List<Round>) =
        input.map { generateRoundTeamVictory( it ) }

    private fun generateRoundTeamVictory(round: Round) : RoundTeamVictory {

        val roundTeamVictory = RoundTeamVictory(
            round.legs.size,
            RoundTeamMatchesWon(round.legs.firstOrNull()?.homeTeam?.teamId ?: ""),
            RoundTeamMatchesWon(round.legs.firstOrNull()?.awayTeam?.teamId ?: ""))

        round.legs.forEach {
            // Only legs with both scores set count, and a draw credits nobody: legs 2-1 and 1-1
            // give the first leg's home team one win.
            if( it.awayGoals != null && it.homeGoals != null ) {
                if (it.awayGoals > it.homeGoals)
                    it.awayTeam.teamId?.let { teamId -> roundTeamVictory.addWonByIdTeam(teamId) }
                else if (it.awayGoals < it.homeGoals)
                    it.homeTeam.teamId?.let { teamId -> roundTeamVictory.addWonByIdTeam(teamId) }
            }
        }

        return roundTeamVictory
    }
}
