package app.live.sync

import androidx.compose.runtime.MutableState
import com.dalnoren.mcclient.MyMadrid.ui.manager.SyncMatch
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI

/**
 * Action for merging last live match updated with latest match data.
 * This method is for use as a flow collector.
 */
class MergeLiveMatchCollector(
    private val mutableMatch: MutableState<MatchUI>
) : suspend (SyncMatch) -> Unit {
    override suspend fun invoke(syncMatch: SyncMatch) {
        // Merges into the current value rather than the initial match, so earlier updates carry
        // forward. Assigning the value notifies Compose readers.
        mutableMatch.value = mutableMatch.value.mergeWithLiveMatch(syncMatch)
    }
}
