/*
 * Runs a block against captured data states as a scope-taking suspend lambda; the block's result
 * of type T is dropped and the scope is unused.
 */
package app.viewmodel.coroutines

import com.lorneza.sdk.core.ui.model.ViewModelDataStates
import kotlinx.coroutines.CoroutineScope

class RunBlockWithStates<T>(
    private val block: suspend (ViewModelDataStates) -> T,
    private val states: ViewModelDataStates,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        block(states)
    }
}
