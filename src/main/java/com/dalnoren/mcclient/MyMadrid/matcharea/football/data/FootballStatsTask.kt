/*
 * Requests live statistics for the home team and the away team at the same time. Once both replies
 * have arrived, it combines them into one FootballMatchStatsData. Each request's handle is added
 * to a shared CompositeCancelable, so cancel() stops both requests. A failed request contributes
 * null rather than ending the task, so the mapper receives a pair that may hold nulls. The mapper
 * is built anew on each execute, using the team ids from that call's parameters.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data

import android.content.Context

import com.dalnoren.mcclient.MyMadrid.base.CompositeCancelable
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.mappers.FootballMatchStatsDataMapper
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.mappers.StatisticMapper
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable
import com.dalnoren.mcclient.MyMadrid.utils.tasks.ParametrizedTaskWithParams
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.footballlivematch.FootballLiveMatchTeamStatistics
import com.microsoft.mdp.sdk.service.ServiceResponseListener

import java.util.concurrent.atomic.AtomicInteger

class FootballStatsTask(
    private val context: Context
) : ParametrizedTaskWithParams<FootballStatsTaskParams, FootballMatchStatsData> {

    /**
     * One instance serves the whole life of the task. Both requests of each execute are added to
     * it, and cancel() acts on it.
     */
    private val compositeCancelable = CompositeCancelable()

    override fun execute(input: FootballStatsTaskParams, callback: (FootballMatchStatsData) -> Unit) {
        val mapper = FootballMatchStatsDataMapper(
            input.idHomeTeam,
            input.idAwayTeam,
            StatisticMapper()
        )
        // Both response lambdas capture and write these variables, and the lambda that finishes
        // second reads both.
        var statsHomeTeam: FootballLiveMatchTeamStatistics? = null
        var statsAwayTeam: FootballLiveMatchTeamStatistics? = null
        // The callback fires only once both team requests have completed
        val pendingResponses = AtomicInteger(2)

        compositeCancelable.addCancelable(
            loadTeamStats(
            input.idHomeTeam,
            input.idSeason,
            input.idCompetition,
            input.idMatch)
            {
                statsHomeTeam = it
                // decrementAndGet lets exactly one lambda see 0. For example, if home replies
                // first the count goes from 2 to 1 and nothing fires; when away replies it goes
                // from 1 to 0 and the callback fires.
                if (pendingResponses.decrementAndGet() == 0)
                    callback(mapper.map(Pair(statsHomeTeam, statsAwayTeam)))
            })

        compositeCancelable.addCancelable(
            loadTeamStats(
            input.idAwayTeam,
            input.idSeason,
            input.idCompetition,
            input.idMatch)
            {
                statsAwayTeam = it
                if (pendingResponses.decrementAndGet() == 0)
                    // Same countdown as for the home team, so the order in which the replies
                    // arrive does not matter.
                    callback(mapper.map(Pair(statsHomeTeam, statsAwayTeam)))
            })
    }

    private fun loadTeamStats(
        idTeam: String,
        idSeason: String,
        idCompetition: String,
        idMatch: String,
        callback: (FootballLiveMatchTeamStatistics?) -> Unit
    ): Cancelable {
        // The SDK takes season, competition, match and then team, which is not the parameter order
        // of this method.
        return MdpCancelable(DigitalPlatformClient.instance.footballLiveMatchHandler.getFootballLiveMatchTeamStatistics(
            idSeason,
            idCompetition,
            idMatch,
            idTeam,
            context.language,
            object : ServiceResponseListener<Any> {
                override fun onResponse(response: Any) {
                    // A reply of any other type throws on this cast, the countdown never reaches
                    // 0, and the callback is not called.
                    callback(response as FootballLiveMatchTeamStatistics)
                }

                override fun onError(exception: DigitalPlatformClientException) {
                    // An error yields null, so the countdown still completes and the other team's
                    // statistics are still delivered.
                    callback(null)
                }
            }
        ))
    }

    override fun cancel() {
        compositeCancelable.cancel()
    }
}
