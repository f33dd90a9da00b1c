/*
 * Acts as a suspend callback for auth-state changes: each call builds an ActionThunk from the held
 * scope, the new state and the root view model, then passes it to tryDo.
 */
package app.root.coroutines

import app.ui.composable.ActionThunk
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModel
import com.lorneza.sdk.auth.domain.model.auth.AuthState
import com.lorneza.sdk.core.shared.util.tryDo
import kotlinx.coroutines.CoroutineScope

class AuthStateHandler(
    private val scope: CoroutineScope,
    private val viewModel: RootViewModel,
) : suspend (AuthState) -> Unit {
    override suspend fun invoke(authState: AuthState) {
        tryDo(ActionThunk(7, scope, authState, viewModel))
    }
}
