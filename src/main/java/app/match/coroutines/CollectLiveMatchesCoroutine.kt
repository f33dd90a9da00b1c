/*
 * Starts collecting live updates for the view model's match id and merges each update into the
 * view state.
 */
package app.match.coroutines

import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.today.match.MatchItemViewModel

class CollectLiveMatchesCoroutine(private val viewModel: MatchItemViewModel, private val ui: MatchUI) {
    suspend fun invoke() {
        with(viewModel) {
            // Every update merges into the ui captured here, not into the matchUI already merged
            // into the state.
            viewModel.liveMatchesManager.collect(viewModel.matchId, CollectSyncMatchesCoroutine(viewModel,ui)::invoke)
        }
    }
}
