/*
 * Fetches basketball live-match team statistics for both teams of one match and hands the caller a
 * single BasketTeamStatsEntry holding the two results. execute starts one SDK request per team.
 * Each listener maps the response and stamps that team's badge URL from the params, or leaves its
 * side null on an error. A shared counter delays the callback until both requests have answered.
 * Both requests are registered in one composite cancelable, which cancel() and the start of every
 * execute call cancel.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket.data

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.base.CompositeCancelable
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.mappers.BasketTeamStatsMapper
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.tasks.ParametrizedTaskWithParams
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.basketlivematch.BasketLiveMatchTeamStatistics
import com.microsoft.mdp.sdk.service.ServiceResponseListener
import java.util.concurrent.atomic.AtomicInteger

class BasketTeamStatsTask(private val context: Context, val basketTeamStatsMapper: BasketTeamStatsMapper) : ParametrizedTaskWithParams<BasketTeamStatsTaskParams, BasketTeamStatsEntry> {
    /**
     * Collects the handles of the requests started by execute, so one cancel call is passed on to
     * both of them.
     */
    private var cancelable = CompositeCancelable()

    override fun execute(input: BasketTeamStatsTaskParams, callback: (result: BasketTeamStatsEntry) -> Unit) {
        // Cancels requests still pending from an earlier execute call before new ones are
        // registered on the same composite.
        cancel()

        // Counts the answers still to come. Each success or error decrements it, and only the
        // answer that takes it to 0 calls the callback. For example, home answers (2→1, no
        // callback), then away fails (1→0, callback with the home stats and a null away side).
        val counter = AtomicInteger(2)
        // Written by the matching listener. These stay null if the request fails or the mapper
        // returns null.
        var homeBasketTeamStats: BasketTeamStats? = null
        var awayBasketTeamStats: BasketTeamStats? = null

        // Home team request. Any null id is sent as an empty string.
        cancelable.addCancelable(MdpCancelable(DigitalPlatformClient.getInstance().basketLiveMatchHandler.getBasketLiveMatchTeamStatistics(input.idSeason
            ?: "",
            input.idCompetition
                ?: "",
            input.idMatch
                ?: "",
            input.idHomeTeam
                ?: "",
            context.language,
            object : ServiceResponseListener<Any> {
                override fun onResponse(target: Any) {
                    val matchStats = target as BasketLiveMatchTeamStatistics
                    // Replaces the mapped badge URL with the one from the params. A null mapper
                    // result stays null because of ?.run.
                    homeBasketTeamStats = basketTeamStatsMapper.map(matchStats)?.run {
                        copy(
                            teamBadgeUrl = input.homeTeamBadgeUrl
                        )
                    }

                    if (counter.decrementAndGet() == 0)
                        callback(BasketTeamStatsEntry(homeBasketTeamStats, awayBasketTeamStats))
                }

                override fun onError(ex: DigitalPlatformClientException) {
                    // An error still decrements the counter, so the other team's result is
                    // delivered rather than the callback never firing.
                    homeBasketTeamStats = null
                    if (counter.decrementAndGet() == 0)
                        callback(BasketTeamStatsEntry(homeBasketTeamStats, awayBasketTeamStats))
                }
            })
        ))

        // Away team request, built the same way but with the away team id and, on success, the
        // away badge URL.
        cancelable.addCancelable(MdpCancelable(DigitalPlatformClient.getInstance().basketLiveMatchHandler.getBasketLiveMatchTeamStatistics(
            input.idSeason
                ?: "",
            input.idCompetition
                ?: "",
            input.idMatch
                ?: "",
            input.idAwayTeam
                ?: "",
            context.language,
            object : ServiceResponseListener<Any> {
                override fun onResponse(target: Any) {
                    val matchStats = target as BasketLiveMatchTeamStatistics
                    awayBasketTeamStats = basketTeamStatsMapper.map(matchStats)?.run {
                        copy(
                            teamBadgeUrl = input.awayTeamBadgeUrl
                        )
                    }

                    if (counter.decrementAndGet() == 0)
                        callback(BasketTeamStatsEntry(homeBasketTeamStats, awayBasketTeamStats))
                }

                override fun onError(ex: DigitalPlatformClientException) {
                    awayBasketTeamStats = null
                    if (counter.decrementAndGet() == 0)
                        callback(BasketTeamStatsEntry(homeBasketTeamStats, awayBasketTeamStats))
                }
            })
        ))
    }

    /**
     * Cancels every request registered in the composite.
     */
    override fun cancel() {
        cancelable.cancel()
    }
}
