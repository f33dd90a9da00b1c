/*
 * Builds the penalty shoot-out rows for a live match. Each team's kicks are put in event order,
 * and zipLongest walks the two lists side by side. Every pair becomes one PenaltyShotEntry, with
 * the home kick first and the away kick second. A missing team or shoot-out leaves that list empty
 * instead of failing.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data.mappers

import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.PenaltyShot
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.PenaltyShotEntry
import com.dalnoren.mcclient.MyMadrid.utils.extensions.zipLongest
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper
import com.microsoft.mdp.sdk.model.footballlivematch.FootballLiveMatch
import com.microsoft.mdp.sdk.model.footballlivematch.PenaltyShotOutCome

class ShootOutEntryListMapper : Mapper<FootballLiveMatch, List<PenaltyShotEntry>> {
    override fun map(input: FootballLiveMatch): List<PenaltyShotEntry> {
        // Sorting by eventNumber sets the kick order: home kicks numbered 5, 1, 3 become 1, 3, 5,
        // so the first row holds the first home kick.
        val homeShots = input.homeTeam?.shootOut?.penaltyShots?.sortedBy { it.eventNumber }.orEmpty()
        val awayShots = input.awayTeam?.shootOut?.penaltyShots?.sortedBy { it.eventNumber }.orEmpty()

        return ArrayList<PenaltyShotEntry>().apply {
            homeShots.zipLongest(awayShots).forEach { (home, away) ->
                val entry = PenaltyShotEntry(
                    homePenaltyShot = home?.let {
                        // The team id comes from the match's home team, not from the shot, and
                        // scored is true only for a SCORED outcome.
                        PenaltyShot(
                            it.idPlayer,
                            it.playerName,
                            it.pictureUrl,
                            input.homeTeam?.idTeam,
                            it.shirtNumber,
                            it.outcome == PenaltyShotOutCome.SCORED
                        )
                    },
                    awayPenaltyShot = away?.let {
                        PenaltyShot(
                            it.idPlayer,
                            it.playerName,
                            it.pictureUrl,
                            input.awayTeam?.idTeam,
                            it.shirtNumber,
                            it.outcome == PenaltyShotOutCome.SCORED
                        )
                    }
                )
                add(entry)
            }
        }
    }
}
