package app.state.collect

import androidx.compose.runtime.ProduceStateScope
import com.dalnoren.mcclient.MyMadrid.ui.util.mapState
import kotlinx.coroutines.flow.StateFlow
import state.ProduceStateCollector

/**
 * A lambda that collects the result of mapping a [StateFlow] and assigns it to the [ProduceStateScope] value.
 */
internal class MappedStateCollector(
    private val flow: StateFlow<Any?>,
    private val transform: (Any?) -> Any?,
    private val scope: ProduceStateScope<Any?>
) {

    /**
     * Each value produced by mapping the flow with transform is handed to a collector bound to
     * scope, so it becomes the produced state.
     */
    suspend fun collect() {
        this.flow.mapState(transform).collect(ProduceStateCollector(this.scope, 4))
    }
}
