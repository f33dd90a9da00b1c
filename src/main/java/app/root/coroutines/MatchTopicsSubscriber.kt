/*
 * Exposes the view model's match event topic subscription as a suspend call.
 */
package app.root.coroutines

import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModel

class MatchTopicsSubscriber(
    private val viewModel: RootViewModel,
) {

    suspend fun subscribe() {
        viewModel.subscribeMatchEventTopicsIfNeeded()
    }
}
