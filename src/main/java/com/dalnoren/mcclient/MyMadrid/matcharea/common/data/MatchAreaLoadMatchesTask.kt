/*
 * Loads the matches shown in a match area. It first resolves a target match from the arguments,
 * then runs two requests in parallel: one for the team's recently played matches and one for the
 * status of the next match. Both callbacks write into local variables shared inside the loader
 * lambda and decrement one shared counter, so whichever finishes last hands everything to
 * onDataLoaded. onDataLoaded merges the matches, tags the live one, removes duplicates, sorts by
 * date and passes a single response to the caller's callback. Every request is registered in one
 * composite, so cancel reaches all of them.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.common.data

import android.content.Context
import android.os.Bundle
import com.dalnoren.mcclient.MyMadrid.base.CompositeCancelable
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.country
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.sportType
import com.dalnoren.mcclient.MyMadrid.utils.tasks.ParametrizedTask
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch
import com.microsoft.mdp.sdk.model.match.MatchStatusType
import com.microsoft.mdp.sdk.service.ServiceResponseListener
import java.util.concurrent.atomic.AtomicInteger

class MatchAreaLoadMatchesTask(
    private val context: Context,
    private val arguments: Bundle?
) : ParametrizedTask<MatchAreaLoadMatchesTaskResponse> {

    private val cancelable = CompositeCancelable()

    companion object {
        // Count passed to getLastPlayedMatches; the season filter applied to the reply can leave
        // fewer matches than this.
        private const val MATCHES_SIZE = 20
    }

    override fun execute(callback: (MatchAreaLoadMatchesTaskResponse) -> Unit) {
        // Cancels the shared composite before anything new is added to it, since execute and
        // cancel both work on this one field.
        cancelable.cancel()
        cancelable.addCancelable(
            MatchAreaLoader.fromBundle(context, arguments) { targetMatch ->
                val appConfig = AppConfigurationHandler.getInstance()
                // Women's team matches always use sport type 3
                val sportType =
                    if (targetMatch?.idHomeTeam == appConfig.realMadridWomensFootbalTeamId || targetMatch?.idAwayTeam == appConfig.realMadridWomensFootbalTeamId) {
                        3
                    } else {
                        // Without a women's team match, the sport comes from the target match, or
                        // from the context when there is no target match or its sport is null.
                        targetMatch?.sport ?: context.sportType
                    }
                // Add a counter to manage partial results
                var lastPlayedMatches: List<CompetitionMatch> = emptyList()
                var nextMatch: CompetitionMatch? = null
                var liveMatchId: String? = null

                // One count per source: last played matches and next match status. Each callback
                // decrements it, and only the one that reaches 0 calls onDataLoaded, so the
                // caller's callback runs once after both have answered, in either order.
                val counter = AtomicInteger(2)

                val calendarHandler =
                    DigitalPlatformClient.getInstance().calendarHandler
                val teamId = AppConfigurationHandler
                    .getInstance()
                    .getTeamId(sportType)
                val language = context.language
                val country = context.country

                // 1 - Obtener los últimos partidos
                val lastPlayedMatchesCancel = calendarHandler.getLastPlayedMatches(
                    teamId,
                    sportType,
                    language,
                    true,
                    country,
                    MATCHES_SIZE,
                    object : ServiceResponseListener<List<CompetitionMatch>> {
                        override fun onResponse(response: List<CompetitionMatch>) {
                            lastPlayedMatches = response
                            // Keeps the configured season and, when it parses as an integer, the
                            // one after it: season "7" gives ["7", "8"], while a non-numeric
                            // season keeps only itself.
                            val validSeasons = AppConfigurationHandler.getInstance().getSeason(context).let { season ->
                                val nextSeason = season.toIntOrNull()
                                listOfNotNull(season, nextSeason?.inc()?.toString())
                            }
                            lastPlayedMatches = lastPlayedMatches.filter { it.idSeason in validSeasons }
                            if (counter.decrementAndGet() == 0) onDataLoaded(
                                targetMatch,
                                lastPlayedMatches,
                                nextMatch,
                                liveMatchId,
                                callback
                            )
                        }

                        override fun onError(e: DigitalPlatformClientException) {
                            val validSeasons = AppConfigurationHandler.getInstance().getSeason(context).let { season ->
                                val nextSeason = season.toIntOrNull()
                                listOfNotNull(season, nextSeason?.inc()?.toString())
                            }
                            // A failed request still decrements the counter with an empty list, so
                            // the callback is delivered rather than left waiting.
                            lastPlayedMatches = emptyList()
                            if (counter.decrementAndGet() == 0) onDataLoaded(
                                targetMatch,
                                lastPlayedMatches,
                                nextMatch,
                                liveMatchId,
                                callback
                            )
                        }
                    }
                )
                // Wraps the request handle so the composite can cancel it together with the loader
                // and the status task.
                cancelable.addCancelable(MdpCancelable(lastPlayedMatchesCancel))

                // 2 - Obtener el estado del próximo partido
                val nextMatchStatusTask= NextMatchStatusTask(context, sportType)
                cancelable.addCancelable(nextMatchStatusTask)
                nextMatchStatusTask.execute { response ->
                    if(response.match != null && (response.matchStatus?.status == MatchStatusType.PREGAME || response.matchStatus?.status == MatchStatusType.DURINGGAME)){
                        nextMatch = response.match
                        liveMatchId = response.matchStatus?.takeIf {
                            it.status == MatchStatusType.PREGAME || it.status == MatchStatusType.DURINGGAME
                        }?.idMatch
                    }
                    if (counter.decrementAndGet() == 0) onDataLoaded(
                        targetMatch,
                        lastPlayedMatches,
                        nextMatch,
                        liveMatchId,
                        callback
                    )
                }
            }
        )
    }

    fun onDataLoaded(
        targetMatch: CompetitionMatch?,
        lastPlayedMatches: List<CompetitionMatch>,
        nextMatch: CompetitionMatch?,
        liveMatchId: String?,
        callback: (MatchAreaLoadMatchesTaskResponse) -> Unit
    ) {

        val targetMatchId = targetMatch?.idMatch
        val targetMatchCompetition = targetMatch?.idCompetition
        val targetMatchSeason = targetMatch?.idSeason

        // Order matters for de-duplication: last played matches come first, then the target match,
        // then the next match; listOfNotNull drops a null target or next match.
        val allMatches =
            listOfNotNull(
                *lastPlayedMatches.toTypedArray(),
                targetMatch,
                nextMatch
            )
        // isLive is set before de-duplication. Copies share an idMatch, so they get the same
        // flag.
        var filteredMatches = allMatches.map {
            MatchAreaMatch(
                match = it,
                isLive = it.idMatch == liveMatchId
            )
        }
        // distinctBy keeps the first entry for each (idMatch, idSeason, idCompetition) key, so a
        // target match that is also among the last played keeps the last-played copy.
        filteredMatches =
            filteredMatches.distinctBy { listOf(it.match.idMatch, it.match.idSeason, it.match.idCompetition) }
        // The final order is by match date; sortedBy is stable, so entries with equal dates keep
        // their merge order.
        filteredMatches = filteredMatches.sortedBy { it.match.date }

        callback(
            MatchAreaLoadMatchesTaskResponse(
                targetMatchId = targetMatchId,
                targetMatchCompetition = targetMatchCompetition,
                targetMatchSeason = targetMatchSeason,
                matches = filteredMatches
            )
        )
    }

    /**
     * Cancels through the same composite, reaching the loader and both requests that execute
     * registered.
     */
    override fun cancel() {
        cancelable.cancel()
    }
}
