/*
 * Merges a fetched match map into the manager's shared sync-match map. Then, only when the pending
 * jobs are completed, it rechecks match status and re-emits the full list.
 */
package app.live.sync

import com.dalnoren.mcclient.MyMadrid.shared.model.isLive
import com.dalnoren.mcclient.MyMadrid.shared.model.isPreMatch
import com.dalnoren.mcclient.MyMadrid.ui.manager.LiveMatchesManager
import com.dalnoren.mcclient.MyMadrid.ui.manager.SyncMatch
import com.lorneza.sdk.core.shared.extension.isCompleted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class LiveMatchesUpdater(private val manager: LiveMatchesManager, private val pendingJobs: List<Job>, private val scope: CoroutineScope) {

    suspend fun update(matchesMap: Map<String, SyncMatch>){
        manager.getSyncMatchesReference().updateAndGet {
            // Keep only the emulated match when emulating, otherwise pre-match and live matches.
            val filtered = LinkedHashMap<String, SyncMatch>()
            for ((key, value) in matchesMap) {
                if (manager.emulated) {
                    if (value.match.id != manager.emulatorConfiguration?.matchId) {
                        continue
                    }
                } else if (!value.match.status.isPreMatch() && !value.match.status.isLive()) {
                    continue
                }
                filtered[key] = value
            }
            // Stored entries whose keys are not in filtered are kept, and matching keys are
            // overwritten. So a match that is filtered out here keeps its previous stored value.
            val updated = it.toMutableMap()
            updated.putAll(filtered)
            updated
        }

        // If the pending jobs are not completed, the merged map is stored, but no status check or
        // emission happens.
        if(pendingJobs.isCompleted()){
            manager.checkMatchesStatus(scope)
            // Emits a snapshot of every stored sync match as a list under the key "all", not just
            // the ones merged in this call.
            manager.allMatchesFlow.emit("all", manager.syncMatches.values.toList(), true)
        }
    }
}
