/*
 * Builds one lineup entry per player in playerLineUp, matching each idPlayer against the team's
 * goal, booking and substitution lists. toPlayerLineUp assembles the entry, and a null
 * playerLineUp yields an empty list.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data.mappers

import android.graphics.PointF
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.CardMapper
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballLineUpPlayer
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballLineUpPlayerCardType
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper
import com.microsoft.mdp.sdk.model.footballlivematch.FootballMatchPlayer
import com.microsoft.mdp.sdk.model.footballlivematch.FootballTeamData

class FootballLineUpPlayerListMapper(private val cardMapper: CardMapper, private val lineUpCardMapper: FootballLineUpPlayerCardTypeMapper) : Mapper<FootballTeamData, List<FootballLineUpPlayer>> {

    override fun map(input: FootballTeamData): List<FootballLineUpPlayer> {
        val teamGoalsList = input.goals?.map { it.idPlayer }
        val teamBookings = input.bookings?.map { it.idPlayer to cardMapper.map(it) }.orEmpty()
        return input.playerLineUp?.map { player ->
            val goals = teamGoalsList?.count { it == player.idPlayer }
            // Null card types from CardMapper are dropped, so a player with no bookings passes an
            // empty list and gets a null card.
            val cards = teamBookings.filter { it.first == player.idPlayer }.mapNotNull { it.second }
            val card = lineUpCardMapper.map(cards)
            // True if the player came off or came on, and null when the team has no substitutions
            // list.
            val substituted = input.substitutions?.any {
                    (it.idPlayerOff == player.idPlayer)
                    || (it.idPlayerOn == player.idPlayer)
            }
            player.toPlayerLineUp(
                idTeam = input.idTeam,
                goals = goals,
                cardType = card,
                substituted = substituted
            )
        }.orEmpty()
    }

    private fun FootballMatchPlayer.toPlayerLineUp(idTeam: String?, goals: Int?, cardType: FootballLineUpPlayerCardType?, substituted: Boolean?) =
        FootballLineUpPlayer(
            playerId = idPlayer,
            teamId = idTeam,
            playerName = alias,
            playerImageUrl = pictureUrl,
            playerShirtNumber = shirtNumber,
            position = place?.let { PointF(it.x ?: 0f, it.y ?: 0f) },
            goals = goals,
            cardType = cardType,
            isSubstituted = substituted
        )
}
