package app.auth.callbacks

import com.lorneza.sdk.auth.ui.view.AuthSignViewModelState

/**
 * Sets the user name in the AuthSign state.
 */
class SetUserNameStateCoroutine(
    private val userName: String
) : suspend (AuthSignViewModelState) -> AuthSignViewModelState {
    override suspend fun invoke(state: AuthSignViewModelState): AuthSignViewModelState {
        // Returns a copy with only userName changed; the passed state is left as it was.
        return state.copy(
            userName = userName
        )
    }
}
