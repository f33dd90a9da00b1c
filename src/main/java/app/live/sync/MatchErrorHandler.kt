/*
 * Error branch of a live-match fetch: it marks the original match as ERROR in the manager,
 * completes the shared deferred and logs the failure.
 */
package app.live.sync

import com.dalnoren.mcclient.MyMadrid.domain.model.match.Match
import com.dalnoren.mcclient.MyMadrid.ui.manager.LiveMatchesManager
import com.dalnoren.mcclient.MyMadrid.ui.manager.MatchSyncState
import com.dalnoren.mcclient.MyMadrid.ui.manager.SyncMatch
import com.lorneza.sdk.core.shared.model.DataResponse
import kotlinx.coroutines.CompletableDeferred
import timber.log.Timber

internal class MatchErrorHandler(private val manager: LiveMatchesManager, private val match: Match, private val deferred: CompletableDeferred<Unit>) : suspend (DataResponse.Error) -> Unit {
    public override suspend fun invoke(it: DataResponse.Error) {
        manager.updateMatchLiveEvent(SyncMatch(match, MatchSyncState.ERROR))
        // The ERROR state is published before the deferred completes, so whatever waits on it runs
        // after the update.
        deferred.complete(Unit)
        Timber.e("[LiveMatchesManager] updateMatchLiveEvent -> Update current match data error: " + it.failure)
    }
}
