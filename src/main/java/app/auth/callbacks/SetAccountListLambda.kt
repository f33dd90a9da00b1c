package app.auth.callbacks

import com.lorneza.sdk.auth.ui.view.AuthSignViewModelState
import kotlinx.collections.immutable.PersistentList

/**
 * Reducer that replaces termsAndConditionsElements with the given list, discarding the state's
 * previous list.
 */
class SetAccountListLambda(private val accounts: PersistentList<Any>) : suspend (AuthSignViewModelState) -> AuthSignViewModelState {
    override suspend fun invoke(state: AuthSignViewModelState): AuthSignViewModelState {
        return state.copy(termsAndConditionsElements = accounts)
    }
}
