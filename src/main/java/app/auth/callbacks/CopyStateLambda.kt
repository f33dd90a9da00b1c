/*
 * Suspend state reducer that returns a copy of the sign-in state with userName and isSocial
 * replaced by the constructor values.
 */
package app.auth.callbacks

import com.lorneza.sdk.auth.ui.view.AuthSignViewModelState

class CopyStateLambda(private val displayName: String, private val flagValue: Boolean) : suspend (AuthSignViewModelState) -> AuthSignViewModelState {
    override suspend fun invoke(state: AuthSignViewModelState): AuthSignViewModelState {
        return state.copy(userName = displayName, isSocial = flagValue)
    }
}
