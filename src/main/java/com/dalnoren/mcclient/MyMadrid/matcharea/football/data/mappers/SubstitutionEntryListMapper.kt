/*
 * Builds substitution rows for a live match. Each team's substitutions are sorted by minute, the
 * two lists are walked side by side with zipLongest, and each pair becomes one SubstitutionEntry
 * with a home side and an away side. Either side may be null, and then that side of the entry is
 * null. A missing team gives an empty list for that side.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data.mappers

import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.Substitution
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.SubstitutionEntry
import com.dalnoren.mcclient.MyMadrid.utils.extensions.zipLongest
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper
import com.microsoft.mdp.sdk.model.footballlivematch.FootballLiveMatch

class SubstitutionEntryListMapper : Mapper<FootballLiveMatch, List<SubstitutionEntry>> {
    override fun map(input: FootballLiveMatch): List<SubstitutionEntry> {
        // sortedBy is stable, so two substitutions in the same minute keep their source order.
        // Home subs at minutes 70, 46, 60 become 46, 60, 70.
        val homeSubs = input.homeTeam?.substitutions?.sortedBy { it.minute }.orEmpty()
        val awaySubs = input.awayTeam?.substitutions?.sortedBy { it.minute }.orEmpty()

        return ArrayList<SubstitutionEntry>().apply {
            homeSubs.zipLongest(awaySubs).forEach { (home, away) ->
                val entry = SubstitutionEntry(
                    homeSubstitution = home?.let {
                        // Both the player coming on and the player going off are copied. The team
                        // id is taken from the match's home team.
                        Substitution(
                            it.idPlayerOn,
                            it.playerOnName,
                            it.pictureUrlOn,
                            it.idPlayerOff,
                            it.playerOffName,
                            it.pictureUrlOff,
                            it.shirtNumberOn,
                            it.shirtNumberOff,
                            input.homeTeam?.idTeam,
                            it.minute
                        )
                    },
                    awaySubstitution = away?.let {
                        // Same mapping as the home side, but the team id comes from the away team.
                        Substitution(
                            it.idPlayerOn,
                            it.playerOnName,
                            it.pictureUrlOn,
                            it.idPlayerOff,
                            it.playerOffName,
                            it.pictureUrlOff,
                            it.shirtNumberOn,
                            it.shirtNumberOff,
                            input.awayTeam?.idTeam,
                            it.minute
                        )
                    }
                )

                add(entry)
            }
        }
    }

}
