/*
 * Returns a copy of the password screen state with loading turned on.
 */
package app.auth.callbacks

import com.lorneza.sdk.auth.ui.view.AuthPasswordViewModelState

class ShowLoadingState: (AuthPasswordViewModelState) -> AuthPasswordViewModelState {
    override fun invoke(state: AuthPasswordViewModelState) =
        state.copy(loading = true)
}
