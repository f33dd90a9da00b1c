/*
 * Feeds a DerivedStateFlow's source values into a collector, dropping consecutive duplicates.
 */
package app.async

import com.dalnoren.mcclient.MyMadrid.ui.util.DerivedStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn

/**
 * Collects [DerivedStateFlow] after distinctUntilChanged and stateIn.
 */
class DistinctStateCollector(
    private val flow: DerivedStateFlow,
    private val collector: FlowCollector<Any?>
) {
    /**
     * A StateFlow never completes, so this suspends until the scope is cancelled; stateIn waits
     * for the first value before collecting.
     */
    suspend fun collectIn(scope: CoroutineScope): Nothing =
        flow.sourceFlow.distinctUntilChanged().stateIn(scope).collect(collector)
}
