/*
 * Requests live match statistics for one season, competition and match from the
 * DigitalPlatformClient and passes the result to a callback. execute starts the request and stores
 * its cancel handle, and cancel acts on that stored handle. The callback runs only when the
 * response is non-null.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data

import android.content.Context

import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.LiveMatchTaskParams
import com.dalnoren.mcclient.MyMadrid.utils.autoCancelable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.simpleResponseListener
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toCancelable
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable
import com.dalnoren.mcclient.MyMadrid.utils.tasks.ParametrizedTaskWithParams
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.model.footballlivematch.FootballLiveMatch

class FootballLiveMatchTask(
    private val context: Context
) : ParametrizedTaskWithParams<LiveMatchTaskParams, FootballLiveMatch> {

    /**
     * Holds the handle of the request that execute last started.
     */
    private var cancelable: Cancelable by autoCancelable()

    override fun execute(input: LiveMatchTaskParams, callback: (FootballLiveMatch) -> Unit) {
        // context.language is the language argument. A null response is dropped by the let, so the
        // callback never runs and the caller gets no signal.
        cancelable = DigitalPlatformClient.getInstance().footballLiveMatchHandler.getFootballLiveMatchStatistics(
            input.idSeason,
            input.idCompetition,
            input.idMatch,
            context.language,
            simpleResponseListener<FootballLiveMatch> { it?.let(callback) }).toCancelable()
    }

    /**
     * Forwards to the handle stored by the most recent execute.
     */
    override fun cancel() {
        cancelable.cancel()
    }
}
