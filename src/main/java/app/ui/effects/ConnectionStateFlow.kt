/*
 * Emits exactly one connection state into a collector, swapping an unavailable state for a later
 * reading.
 */
package app.ui.effects

import android.content.Context
import com.lorneza.sdk.core.ui.util.ConnectionState
import com.lorneza.sdk.core.ui.util.currentConnectivityState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class ConnectionStateFlow(private val state: ConnectionState, private val context: Context) {
    // When unavailable, waits a second and emits a fresh connectivity reading instead
    suspend fun run(collector: FlowCollector<ConnectionState>) =
        if (!state.isUnavailable()) {
            collector.emit(state)
        } else {
            // The later reading is emitted even when it is still unavailable, and no further retry
            // happens here.
            delay(1000)
            collector.emit(context.currentConnectivityState)
        }
}
