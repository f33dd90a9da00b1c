/*
 * Turns a response of matches into one emission of sync states. Matches whose squad is outside
 * LIVE_MANAGER_SQUADS are dropped. Only the first live match is refreshed through the manager's
 * live matches use case; every other kept match stays NOT_SYNC. Each path that returns normally
 * emits exactly once.
 */
package app.live.sync

import com.dalnoren.mcclient.MyMadrid.domain.model.match.Match
import com.dalnoren.mcclient.MyMadrid.domain.usecase.match.GetLiveMatchesUseCaseParams
import com.dalnoren.mcclient.MyMadrid.shared.extension.toSport
import com.dalnoren.mcclient.MyMadrid.shared.model.LIVE_MANAGER_SQUADS
import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide
import com.dalnoren.mcclient.MyMadrid.shared.model.isLive
import com.dalnoren.mcclient.MyMadrid.ui.manager.LiveMatchesManager
import com.dalnoren.mcclient.MyMadrid.ui.manager.MatchSyncState
import com.dalnoren.mcclient.MyMadrid.ui.manager.SyncMatch
import com.lorneza.sdk.core.shared.extension.addHours
import com.lorneza.sdk.core.shared.extension.toNarmStr
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.util.flow.retryDataResponseError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

/**
 * Class for updating status of live matches
 *
 * @param response Response with the matches to sync.
 * @param manager Manager providing the live matches use case and the emulated mode.
 */
class LiveMatchesSyncCollector(
    private val response: DataResponse<List<Match>>,
    private val manager: LiveMatchesManager
) {
    suspend fun collect(collector: FlowCollector<DataResponse<*>>) {
        val newResponse = response
        val matches =
            newResponse
                .dataOrNull()
                ?.filter { match -> LIVE_MANAGER_SQUADS.contains(match.squad) }
                ?.map { match: Match ->
                    SyncMatch(match, MatchSyncState.NOT_SYNC)
                }?.toMutableList()
        // Both null data and an empty filtered list end here, with an empty list mapped into the
        // same response.
        if (matches.isNullOrEmpty()) {
            collector.emit(newResponse.mapData { emptyList() })
            return
        }
        // Only one match is fetched per call: with [finished, live, live], index 1 is refreshed
        // and index 2 stays NOT_SYNC.
        val firstPendingMatch = matches.indexOfFirst { match -> isLive(match.match.status) }
        if (firstPendingMatch == -1) {
            // Nothing is live: every filtered match is emitted as synced
            collector.emit(newResponse.mapData { matches.map { match -> match.copy(syncState = MatchSyncState.SYNC) } })
            return
        }
        val nextPendingMatch = matches[firstPendingMatch].match

            // The query window runs from the match's date and time to six hours later, with the
            // match id passed as eventType.
            manager.liveMatchesUseCase(
                params = GetLiveMatchesUseCaseParams(
                    eventType = nextPendingMatch.id,
                    teamId = nextPendingMatch.squad.id,
                    sport = nextPendingMatch.squad.toSport(),
                    side = SportMatchSide.ALL,
                    dateFrom = nextPendingMatch.dateTime.toNarmStr(),
                    dateTo = nextPendingMatch.dateTime.addHours(6).toNarmStr(),
                    emulated = manager.emulated
                )
            ).retryDataResponseError().firstOrNull()?.let { result ->
                val resultMatch = result.dataOrNull()?.firstOrNull()
                // If the retried flow completes without emitting, the entry stays NOT_SYNC. A
                // result with no first match marks it ERROR; otherwise the fetched match replaces
                // it as SYNC.
                val updatedMatch = if (resultMatch == null) {
                    matches[firstPendingMatch].copy(syncState = MatchSyncState.ERROR)
                } else {
                    SyncMatch(resultMatch, MatchSyncState.SYNC)
                }
                matches[firstPendingMatch] = updatedMatch
            }

        collector.emit(newResponse.mapData { matches })
    }
}
