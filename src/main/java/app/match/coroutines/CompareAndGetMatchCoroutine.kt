/*
 * Asks the live matches manager to compare against ui, stores the returned match as matchUI, then
 * starts live updates.
 */
package app.match.coroutines

import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.today.match.MatchItemViewModel

class CompareAndGetMatchCoroutine(private val viewModel: MatchItemViewModel,private val ui : MatchUI) {
    suspend fun invoke() {
        viewModel.liveMatchesManager.compareAndGet(ui).let {
            viewModel.viewModelState.update(MatchUiStateCoroutine(it)::invoke)
            viewModel.startLiveUpdates()
        }
    }
}
