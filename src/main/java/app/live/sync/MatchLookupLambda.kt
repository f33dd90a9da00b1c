/*
 * Success branch of a live-match fetch: it finds the tracked match in the returned list, publishes
 * it with SYNC state, and completes the shared deferred when there is nothing more to wait for,
 * which is when the match is absent or finished.
 */
package app.live.sync

import com.dalnoren.mcclient.MyMadrid.domain.model.match.Match
import com.dalnoren.mcclient.MyMadrid.shared.model.isFinished
import com.dalnoren.mcclient.MyMadrid.ui.manager.LiveMatchesManager
import com.dalnoren.mcclient.MyMadrid.ui.manager.MatchSyncState
import com.dalnoren.mcclient.MyMadrid.ui.manager.SyncMatch
import com.lorneza.sdk.core.shared.model.DataResponse
import kotlinx.coroutines.CompletableDeferred
import timber.log.Timber

internal class MatchLookupLambda(private val deferred: CompletableDeferred<Unit>, private val manager: LiveMatchesManager, private val matchId: String, private val match: Match) : suspend (DataResponse.Data<List<Match>>) -> Unit {
    public override suspend fun invoke(it: DataResponse.Data<List<Match>>) {
        // The live match with the expected id in which the tracked squad plays at home or away
        val updatedMatch: Match? = it.value.firstOrNull { liveMatch ->
            liveMatch.id == matchId && (liveMatch.homeContestant.optaId == match.squad.id || liveMatch.awayContestant.optaId == match.squad.id)
        }
        // With no matching entry, for example an empty list, the deferred completes and no state
        // is updated.
        if (updatedMatch == null) {
            deferred.complete(Unit)
            return
        }
        manager.updateMatchLiveEvent(SyncMatch(updatedMatch, MatchSyncState.SYNC))
        // A live, unfinished match leaves the deferred open, so PendingCheck on that deferred
        // still returns true.
        if (updatedMatch.status.isFinished()) {
            Timber.d("[LiveMatchesManager] match " + updatedMatch + " is finished")
            deferred.complete(Unit)
        }
        Timber.d("[LiveMatchesManager] updateMatchLiveEvent -> Update current match data: " + manager.syncMatches.get()[updatedMatch.id])
    }
}
