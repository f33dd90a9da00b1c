/*
 * Suspend reducer that returns a copy of the sign-in state with loading set to true.
 */
package app.auth.callbacks

import com.lorneza.sdk.auth.ui.view.AuthSignViewModelState

class SetLoadingStateLambda : suspend (AuthSignViewModelState) -> AuthSignViewModelState {
    override suspend fun invoke(state: AuthSignViewModelState): AuthSignViewModelState {
        return state.copy(loading = true)
    }
}
