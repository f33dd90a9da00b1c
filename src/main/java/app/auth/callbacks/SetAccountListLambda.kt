/*
 * Suspend state reducer that replaces termsAndConditionsElements with the given persistent list of
 * jsoup elements and copies every other field of the state unchanged.
 */
package app.auth.callbacks

import com.lorneza.sdk.auth.ui.view.AuthSignViewModelState
import kotlinx.collections.immutable.PersistentList
import org.jsoup.nodes.Element

class SetAccountListLambda(private val accounts: PersistentList<Element>) : suspend (AuthSignViewModelState) -> AuthSignViewModelState {
    override suspend fun invoke(state: AuthSignViewModelState): AuthSignViewModelState {
        return state.copy(termsAndConditionsElements = accounts)
    }
}
