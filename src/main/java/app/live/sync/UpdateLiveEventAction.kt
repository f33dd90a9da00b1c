package app.live.sync

import com.dalnoren.mcclient.MyMadrid.ui.manager.LiveMatchesManager
import com.dalnoren.mcclient.MyMadrid.ui.manager.SyncMatch

/**
 * Updates the live event of the given match
 */
suspend fun LiveMatchesManager.updateLiveEvent(syncMatch: SyncMatch) {
    // Suspends until updateMatchLiveEvent returns.
    updateMatchLiveEvent(syncMatch)
}
