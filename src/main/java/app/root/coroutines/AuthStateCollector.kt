/*
 * Turns authentication changes from the view model's repository into a fresh AuthStateHandler run
 * in the caller's scope.
 */
package app.root.coroutines

import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy

class AuthStateCollector(
    private val viewModel: RootViewModel,
) {

    suspend fun collect(scope: CoroutineScope) {
        // Only a flip of isAuthenticated passes, so true followed by true starts nothing, and
        // collectLatest cancels a still-running handler when the next one starts.
        viewModel.authStateRepository.authStateChanges.distinctUntilChangedBy { it.isAuthenticated }
            .collectLatest {
                AuthStateHandler(
                    scope = scope,
                    viewModel = viewModel,
                    authState = it,
                ).collect()
            }
    }
}
