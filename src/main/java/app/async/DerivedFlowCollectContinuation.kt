package app.async

import com.dalnoren.mcclient.MyMadrid.ui.util.DerivedStateFlow

/**
 * Collects [DerivedStateFlow] as suspend continuation.
 */
class DerivedFlowCollectContinuation(private val flow: DerivedStateFlow) {
    /**
     * The empty body discards values, so this returns only when the flow completes.
     */
    suspend fun resume(): Nothing = flow.collect {}
}
