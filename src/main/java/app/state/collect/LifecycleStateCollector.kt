package app.state.collect

import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow

/**
 * A lambda that uses [repeatOnLifecycle] to collect the result of mapping a [StateFlow] only when the [Lifecycle] is at least [minState].
 */
internal class LifecycleStateCollector(
    private val receiver: ProduceStateScope<Any?>,
    private val lifecycle: Lifecycle,
    private val minState: Lifecycle.State,
    private val flow: StateFlow<Any?>,
    private val transform: (Any?) -> Any?
) {

    /**
     * Suspends until the lifecycle is destroyed or the caller is cancelled.
     */
    suspend fun collect() {
        // Collection is cancelled when the lifecycle drops below minState and restarts from
        // scratch each time it reaches minState again.
        this.lifecycle.repeatOnLifecycle(this.minState) {
            MappedStateCollector(this@LifecycleStateCollector.flow, this@LifecycleStateCollector.transform, this@LifecycleStateCollector.receiver).collect()
        }
    }
}
