/*
 * Turns a list of competition matches into placeholder display items ordered by match date. Each
 * item gets a player chosen in rotation, a highlight flag when its day equals the configured date,
 * a background picked from three configured URLs, and a competition image looked up by competition
 * id. All settings are fixed at construction, so map keeps no state between calls.
 */
package com.dalnoren.mcclient.MyMadrid.home.model

import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isAtLeastInPreMatch
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch
import com.microsoft.mdp.sdk.model.player.PlayerBasicInfo
import java.util.Date

class NextGamesPlaceholderItemDataMapper(private val highlightedMatchDate: Date?,
                                         private val highlightedMatchImage: String?,
                                         private val nextGameBackgroundUrl: String?,
                                         private val previousGameBackgroundUrl: String?,
                                         players: List<PlayerBasicInfo>,
                                         private val competitionImages: List<CompetitionImage>,
                                         private val language: String) : Mapper<List<CompetitionMatch>, List<NextGamesPlaceholderItemData>> {

    private val players: List<PlayerBasicInfo>

    init {
        this.players = players
    }

    /**
     * Returns exactly one item per input match; an empty input gives an empty list.
     */
    override fun map(input: List<CompetitionMatch>): List<NextGamesPlaceholderItemData> {
        val result = ArrayList<NextGamesPlaceholderItemData>(input.size)

        // Sorting first makes both the output order and the player rotation follow match date, and
        // sortedBy is stable, so equal dates keep input order. With three players, sorted matches
        // 0 to 4 get players 0, 1, 2, 0, 1.
        input
                .sortedBy { it.date }
                .forEachIndexed { index, match ->

                    // Players are assigned to the sorted matches in rotation
                    val player = if (players.isNotEmpty()) players[index % players.size] else null

                    // A null highlighted date highlights nothing; the comparison is by day only,
                    // so every match on that day is highlighted.
                    val isHighlighted = highlightedMatchDate?.let {
                        Utils.isSameDay(it, match.date)
                    } ?: false

                    // The highlighted image wins even for matches already at least in pre-match;
                    // any chosen URL may itself be null.
                    val backgroundUrl = if (isHighlighted)
                        highlightedMatchImage
                    else
                        (if (match.isAtLeastInPreMatch()) previousGameBackgroundUrl else nextGameBackgroundUrl)

                    // The first content entry of type 0 supplies the image; a missing player or
                    // content leaves the value null.
                    val playerImageUrl = player?.content?.find { it.type == 0 }?.imageUrl
                    val playerShirtNumber = player?.jerseyNum?.toString()
                    // Takes the first type 5 entry and its description for the constructor's
                    // language; no matching locale gives null.
                    val playerMerchUrl = player?.content?.find { it.type == 5 }?.relatedContent?.find { it.locale == language }?.description
                    // Only the first image with the same competition id is used; later duplicates
                    // are ignored.
                    val competitionImageUrl = competitionImages.find { it.idCompetition == match.idCompetition }?.imageUrl

                    result.add(
                            NextGamesPlaceholderItemData(match = match,
                                    isHighlighted = isHighlighted,
                                    backgroundUrl = backgroundUrl,
                                    playerImageUrl = playerImageUrl,
                                    playerShirtNumber = playerShirtNumber,
                                    playerMerchUrl = playerMerchUrl,
                                    competitionImageUrl = competitionImageUrl)
                    )
                }

        return result
    }

}
