/*
 * A state transform that returns a copy of the view state whose matchUI is the constructor's ui.
 */
package app.match.coroutines

import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.today.match.MatchItemViewModelState

class MatchUiStateCoroutine(private val ui: MatchUI) {
    suspend fun invoke(value: MatchItemViewModelState): MatchItemViewModelState {
        return value.copy(matchUI = ui)
    }
}
