/*
 * Turns an executor's onStatesChange into a suspend function, choosing the executor type by kind.
 */
package app.ui.effects

import com.lorneza.sdk.core.ui.model.ViewModelDataStates
import com.lorneza.sdk.core.ui.util.MultipleUseCaseExecutor
import com.lorneza.sdk.core.ui.util.UseCaseExecutor

class OnStatesChangeReference(
    private val receiver: Any,
    private val kind: Int
) : suspend (ViewModelDataStates) -> Any? {
    override suspend fun invoke(states: ViewModelDataStates): Any? =
        when (kind) {
            // Other kinds expect a UseCaseExecutor, and a receiver of the wrong type fails the
            // cast.
            0, 1 -> (receiver as MultipleUseCaseExecutor).onStatesChange(states)
            else -> (receiver as UseCaseExecutor).onStatesChange(states)
        }
}
