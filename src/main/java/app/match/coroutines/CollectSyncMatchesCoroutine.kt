/*
 * Applies one SyncMatch update by replacing the view state's matchUI with the fixed ui merged with
 * that match.
 */
package app.match.coroutines

import com.dalnoren.mcclient.MyMadrid.ui.manager.SyncMatch
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.today.match.MatchItemViewModel

class CollectSyncMatchesCoroutine(private val viewModel: MatchItemViewModel, private val ui: MatchUI) {
    suspend fun invoke(value: SyncMatch) {
        viewModel.viewModelState.update {
            MergeLiveMatchStateCoroutine(ui, value).invoke(it)
        }
    }
}
