/*
 * Collects a flow while the owner's lifecycle is at least minState, passing each value to the
 * collect action.
 */
package app.ui.effects

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

class LifecycleFlowCollector(
    private val flow: Flow<Any?>,
    private val owner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val collectAction: State<suspend (Any?) -> Unit>
) {
    suspend fun run() {
        val lifecycle = owner.lifecycle
        val flowWithLifecycle = flow.flowWithLifecycle(lifecycle, minState)
        // The action is read once here, so a later change to collectAction does not reach this
        // collection.
        val collector = FunctionFlowCollector(collectAction.value)
        flowWithLifecycle.collect(
            collector = collector
        )
    }
}
