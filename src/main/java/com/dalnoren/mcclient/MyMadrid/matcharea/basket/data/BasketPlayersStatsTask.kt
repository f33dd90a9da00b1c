/*
 * Fetches player statistics for the home and away teams of one basketball match as two separate
 * requests and merges them into a single BasketPlayerStatsEntry. execute first cancels earlier
 * work, then registers both requests in one composite so that cancel reaches them together. Each
 * listener maps its team's result with BasketPlayerStatMapper, or uses an empty list on error,
 * then decrements a shared counter. The listener that brings the counter to zero invokes the
 * callback.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket.data

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.base.CompositeCancelable
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.mappers.BasketPlayerStatMapper
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.tasks.ParametrizedTaskWithParams
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.basketlivematch.BasketLiveMatchPlayerStatistics
import com.microsoft.mdp.sdk.service.ServiceResponseListener
import java.util.concurrent.atomic.AtomicInteger

class BasketPlayersStatsTask(
	private val context: Context,
	private val statMapper: BasketPlayerStatMapper
) : ParametrizedTaskWithParams<BasketPlayersStatsParams, BasketPlayerStatsEntry> {

	/**
	 * Collects the in-flight requests of execute so that cancel() can stop them together.
	 */
	private val cancelable = CompositeCancelable()

	override fun execute(
		input: BasketPlayersStatsParams,
		callback: (BasketPlayerStatsEntry) -> Unit
	) {
		// Cancels requests from an earlier execute before the new ones are registered.
		cancel()

		// One pending request per team; the callback fires once both have finished
		val callbackCounter = AtomicInteger(2)

		// Both lists start empty, so the merged entry always has a list for each team.
		var homePlayersStats: List<BasketPlayerStat> = emptyList()
		var awayPlayersStats: List<BasketPlayerStat> = emptyList()

		cancelable.addCancelable(
			MdpCancelable(
				DigitalPlatformClient.getInstance()
					.basketLiveMatchHandler
					.getBasketLiveMatchPlayersStatistics(input.idSeason.orEmpty(), input.idCompetition.orEmpty(), input.idMatch.orEmpty(), input.homeTeamId.orEmpty(), context.language, object : ServiceResponseListener<Any> {
						override fun onResponse(response: Any) {
							// The listener is typed as Any, so the response is cast to a
							// statistics list and each item is mapped.
							homePlayersStats = (response as List<BasketLiveMatchPlayerStatistics>).map { statMapper.map(it) }
							// For example, if home answers first, the counter goes from 2 to 1 and
							// nothing is emitted. When away answers, it goes from 1 to 0 and the
							// entry carries both lists.
							if(callbackCounter.decrementAndGet() == 0) {
								callback(
									BasketPlayerStatsEntry(
										input.homeTeamName,
										input.awayTeamName,
										homePlayersStats,
										awayPlayersStats
									)
								)
							}
						}

						override fun onError(e: DigitalPlatformClientException) {
							// A failed request contributes an empty list but still counts down, so
							// the other team's stats are still delivered.
							homePlayersStats = emptyList()
							if(callbackCounter.decrementAndGet() == 0) {
								callback(
									BasketPlayerStatsEntry(
										input.homeTeamName,
										input.awayTeamName,
										homePlayersStats,
										awayPlayersStats
									)
								)
							}
						}
					})
			)
		)

		cancelable.addCancelable(
			MdpCancelable(
				DigitalPlatformClient.getInstance()
					.basketLiveMatchHandler
					.getBasketLiveMatchPlayersStatistics(input.idSeason.orEmpty(), input.idCompetition.orEmpty(), input.idMatch.orEmpty(), input.awayTeamId.orEmpty(), context.language, object : ServiceResponseListener<Any> {
						override fun onResponse(response: Any) {
							awayPlayersStats = (response as List<BasketLiveMatchPlayerStatistics>).map { statMapper.map(it) }
							if(callbackCounter.decrementAndGet() == 0) {
								callback(
									BasketPlayerStatsEntry(
										input.homeTeamName,
										input.awayTeamName,
										homePlayersStats,
										awayPlayersStats
									)
								)
							}
						}

						override fun onError(e: DigitalPlatformClientException) {
							// Mirrors the home error path: the away list is empty, and the home
							// stats are still returned.
							awayPlayersStats = emptyList()
							if(callbackCounter.decrementAndGet() == 0) {
								callback(
									BasketPlayerStatsEntry(
										input.homeTeamName,
										input.awayTeamName,
										homePlayersStats,
										awayPlayersStats
									)
								)
							}
						}
					})
			)
		)
	}

	/**
	 * Delegates to the composite, which holds the requests registered by execute.
	 */
	override fun cancel() {
		cancelable.cancel()
	}
}
