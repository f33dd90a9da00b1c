/*
 * Loads a team's previous and next matches and its player list in two parallel platform requests,
 * then maps them into next-games placeholder items for the caller. execute cancels any requests
 * still pending from an earlier run, starts both requests and registers each in the shared
 * composite cancelable so cancel() can stop them together. The two listeners share the matches and
 * players variables and a countdown from two; whichever listener finishes second calls mapData and
 * the callback. A failed request counts as finished, so the callback still runs with an empty list
 * in place of the missing data.
 */
package com.dalnoren.mcclient.MyMadrid.home.tasks

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.base.CompositeCancelable
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.home.model.NextGamesParameters
import com.dalnoren.mcclient.MyMadrid.home.model.NextGamesPlaceholderItemData
import com.dalnoren.mcclient.MyMadrid.home.model.NextGamesPlaceholderItemDataMapper
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.country
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.tasks.ParametrizedTaskWithParams
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch
import com.microsoft.mdp.sdk.model.player.PlayerBasicInfo
import com.microsoft.mdp.sdk.service.ServiceResponseListener
import java.util.concurrent.atomic.AtomicInteger

class NextGamesPlaceholderTask(private val context: Context, private val sportType: Int) :
        ParametrizedTaskWithParams<NextGamesParameters, List<NextGamesPlaceholderItemData>> {

    /**
     * Request sizes used when the parameters leave the previous or next match count null.
     */
    companion object {
        private const val DEFAULT_NEXT_MATCHES = 5
        private const val DEFAULT_PREVIOUS_MATCHES = 1
    }

    /**
     * Holds both pending requests of the current run, so one cancel() stops them together.
     */
    private val cancelable = CompositeCancelable()

    override fun cancel() {
        cancelable.cancel()
    }

    override fun execute(input: NextGamesParameters, callback: (List<NextGamesPlaceholderItemData>) -> Unit) {
        // Requests still pending from a previous execute are cancelled before new ones start.
        cancel()

        var matches: List<CompetitionMatch> = emptyList()
        var players: List<PlayerBasicInfo> = emptyList()
        // Both requests are made for this same team id.
        val idTeam = AppConfigurationHandler.getInstance().getTeamId(context)

        // Results are mapped once both requests have finished
        val counter = AtomicInteger(2)

        // With null counts this asks for 1 previous and 5 next matches; language and country come
        // from the context.
        cancelable.addCancelable(
                MdpCancelable(
                        DigitalPlatformClient.getInstance().calendarHandler.getPreviousAndNextMatches(
                                idTeam,
                                sportType,
                                context.language,
                                input.numberOfPreviousMatches?.toInt() ?: DEFAULT_PREVIOUS_MATCHES,
                                input.numberOfNextMatches?.toInt() ?: DEFAULT_NEXT_MATCHES,
                                context.country,
                                object : ServiceResponseListener<List<CompetitionMatch>> {
                                    override fun onResponse(response: List<CompetitionMatch>) {
                                        matches = response
                                        // Only the listener that takes the counter from 1 to 0
                                        // maps the data, so the callback runs once, after both
                                        // requests have answered.
                                        if (counter.decrementAndGet() == 0) {
                                            callback(mapData(matches, players, input))
                                        }
                                    }

                                    override fun onError(exception: DigitalPlatformClientException) {
                                        // A failed match request still completes the countdown,
                                        // and the items are mapped from an empty match list.
                                        matches = emptyList()
                                        if (counter.decrementAndGet() == 0) {
                                            callback(mapData(matches, players, input))
                                        }
                                    }
                                }
                        )
                )
        )

        cancelable.addCancelable(
                MdpCancelable(
                        DigitalPlatformClient.getInstance().teamsHandler.getTeamPlayers(idTeam, context.language,
                                object : ServiceResponseListener<List<PlayerBasicInfo>> {
                                    override fun onResponse(response: List<PlayerBasicInfo>) {
                                        val retrievedPlayers = response
                                        // Keeps only players whose ids are listed in
                                        // input.players, in that list's order, dropping ids with
                                        // no match; e.g. ids ["a","c"] against returned players a
                                        // and b give [a]. A null id list gives no players.
                                        players = input.players?.mapNotNull { id ->
                                            retrievedPlayers.firstOrNull { it.idPlayer == id }
                                        } ?: emptyList()

                                        if (counter.decrementAndGet() == 0) {
                                            callback(mapData(matches, players, input))
                                        }
                                    }

                                    override fun onError(exception: DigitalPlatformClientException) {
                                        input.players ?: emptyList<String>()

                                        // On failure the players stay empty, and the countdown
                                        // still completes.
                                        if (counter.decrementAndGet() == 0) {
                                            callback(mapData(matches, players, input))
                                        }
                                    }
                                }
                        )
                )
        )
    }

    /**
     * Passes the highlight and image settings from the parameters, the filtered players and the
     * context language to the mapper, with null competition images treated as an empty list.
     */
    internal fun mapData(matches: List<CompetitionMatch>, players: List<PlayerBasicInfo>, params: NextGamesParameters): List<NextGamesPlaceholderItemData> {
        val mapper = NextGamesPlaceholderItemDataMapper(
                params.highlightedMatch,
                params.highlightedMatchImage,
                params.backgroundImageUrl,
                params.previousBackgroundImageUrl,
                players,
                params.competitionsImages ?: emptyList(),
                context.language
        )

        return mapper.map(matches)
    }

}
