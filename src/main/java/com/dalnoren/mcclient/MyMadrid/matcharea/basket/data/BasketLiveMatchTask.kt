/*
 * Requests basketball live statistics for the season, competition and match in the params, using
 * the context language. Only a non-null result is passed to the callback. The request is kept as a
 * Cancelable so that cancel() can stop it.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket.data

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.LiveMatchTaskParams
import com.dalnoren.mcclient.MyMadrid.utils.autoCancelable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.simpleResponseListener
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toCancelable
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable
import com.dalnoren.mcclient.MyMadrid.utils.tasks.ParametrizedTaskWithParams
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.model.basketlivematch.BasketLiveMatch

class BasketLiveMatchTask(private val context: Context) : ParametrizedTaskWithParams<LiveMatchTaskParams, BasketLiveMatch> {
    private var cancelable: Cancelable by autoCancelable()

    override fun execute(input: LiveMatchTaskParams, callback: (BasketLiveMatch) -> Unit) {
        // A null response is dropped, so the callback is not called in that case.
        cancelable = DigitalPlatformClient.getInstance().basketLiveMatchHandler.getBasketLiveMatchStatistics(input.idSeason, input.idCompetition, input.idMatch, context.language, simpleResponseListener<BasketLiveMatch> { it?.let(callback) }).toCancelable()
    }

    override fun cancel() = cancelable.cancel()
}
