package app.auth.callbacks

import com.lorneza.sdk.auth.ui.view.AuthPasswordViewModelState

class ShowLoadingState: (AuthPasswordViewModelState) -> AuthPasswordViewModelState {
    /**
     * Returns a copy with loading set to true. Every other state field keeps its value.
     */
    override fun invoke(p1: AuthPasswordViewModelState) =
        p1.copy(loading = true)
}
