/*
 * A state transform that sets matchUI to the constructor's ui merged with one live SyncMatch.
 */
package app.match.coroutines

import com.dalnoren.mcclient.MyMadrid.ui.manager.SyncMatch
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.today.match.MatchItemViewModelState

class MergeLiveMatchStateCoroutine(private val ui: MatchUI, private val match: SyncMatch) {
    suspend fun invoke(value: MatchItemViewModelState): MatchItemViewModelState {
        // This merge starts from the stored ui, not from value.matchUI, so earlier live merges are
        // not carried forward.
        return value.copy(matchUI = ui.mergeWithLiveMatch(match))
    }
}
