/*
 * A suspend wrapper that asks the view model to register its listeners.
 */
package app.match.coroutines

import com.dalnoren.mcclient.MyMadrid.ui.view.today.match.MatchItemViewModel

class SetListenersCoroutine(private val viewModel: MatchItemViewModel) {
    suspend fun invoke() {
        viewModel.setListeners()
    }
}
