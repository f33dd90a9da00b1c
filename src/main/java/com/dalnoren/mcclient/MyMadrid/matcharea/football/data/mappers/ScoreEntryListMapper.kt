/*
 * Turns the home and away goal lists of a FootballLiveMatch into ScoreEntry rows that show both
 * teams' scorers side by side. Each team's goals are sorted by minute and then paired by position.
 * Every goal becomes a Score tagged with its own team's id.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data.mappers

import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.Score
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.ScoreEntry
import com.dalnoren.mcclient.MyMadrid.utils.extensions.zipLongest
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper
import com.microsoft.mdp.sdk.model.footballlivematch.FootballLiveMatch

class ScoreEntryListMapper : Mapper<FootballLiveMatch, List<ScoreEntry>> {
    override fun map(input: FootballLiveMatch): List<ScoreEntry> {
        // A missing team or goal list counts as no goals, which leaves that side empty rather than
        // raising an error.
        val homeTeamGoals = input.homeTeam?.goals?.sortedBy { it.minute } ?: emptyList()
        val awayTeamGoals = input.awayTeam?.goals?.sortedBy { it.minute } ?: emptyList()

        // Each row pairs the nth goal of each team, not goals scored at the same time. Home goals
        // at 10 and 50 with one away goal at 30 give the rows (10, 30) and (50, none).
        return homeTeamGoals
            .zipLongest(awayTeamGoals)
            .map {
                ScoreEntry(
                    it.first?.let { goal ->
                        Score(
                            playerId = goal.idPlayer,
                            playerName = goal.playerName,
                            playerImageUrl = goal.pictureUrl,
                            playerTeamId = input.homeTeam?.idTeam,
                            playerJerseyNumber = goal.shirtNumber,
                            scoreMinute = goal.minute
                        )
                    },
                    it.second?.let { goal ->
                        Score(
                            playerId = goal.idPlayer,
                            playerName = goal.playerName,
                            playerImageUrl = goal.pictureUrl,
                            playerTeamId = input.awayTeam?.idTeam,
                            playerJerseyNumber = goal.shirtNumber,
                            scoreMinute = goal.minute
                        )
                    }
                )
            }
    }
}
