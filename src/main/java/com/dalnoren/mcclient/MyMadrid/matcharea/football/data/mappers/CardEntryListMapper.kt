/*
 * Builds the card timeline for a live match. Each team's bookings are sorted by minute and paired
 * up through zipLongest. Each pair becomes one CardEntry, and toCard builds its home and away
 * cards. A missing team or bookings list counts as no bookings.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data.mappers

import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.Card
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.CardEntry
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.CardMapper
import com.dalnoren.mcclient.MyMadrid.utils.extensions.zipLongest
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper
import com.microsoft.mdp.sdk.model.footballlivematch.Booking
import com.microsoft.mdp.sdk.model.footballlivematch.FootballLiveMatch

class CardEntryListMapper(private val cardMapper: CardMapper) : Mapper<FootballLiveMatch, List<CardEntry>> {

    override fun map(input: FootballLiveMatch): List<CardEntry> {
        val homeTeamBookings = input.homeTeam?.bookings.orEmpty().sortedBy { it.minute }
        val awayTeamBookings = input.awayTeam?.bookings.orEmpty().sortedBy { it.minute }
        // Rows pair the nth home booking with the nth away booking in sorted order, not bookings
        // with equal minutes, and a null side gives a null card.
        return homeTeamBookings.zipLongest(awayTeamBookings).map { (home, away) ->
            CardEntry(
                homeCard = home?.toCard(),
                awayCard = away?.toCard()
            )
        }
    }

    private fun Booking.toCard(): Card =
        Card(
            playerId = idPlayer,
            playerName = playerName,
            cardType = cardMapper.map(this),
            minute = minute
        )
}
