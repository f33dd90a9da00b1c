/*
 * Suspending block that ties live-match collection for one match id to the owner's lifecycle,
 * handing the manager, id and Compose state to CollectLiveMatchesAction.
 */
package app.live.sync

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.dalnoren.mcclient.MyMadrid.ui.manager.LiveMatchesManager
import kotlinx.coroutines.CoroutineScope

internal class LiveMatchesObserver(private val owner: LifecycleOwner, private val manager: LiveMatchesManager, private val matchId: String, private val state: MutableState<com.dalnoren.mcclient.MyMadrid.ui.manager.MatchSyncState>) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle restarts the action on each STARTED, cancels it below STARTED, and
        // suspends until the owner is destroyed.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, CollectLiveMatchesAction(manager, matchId, state))
    }
}
