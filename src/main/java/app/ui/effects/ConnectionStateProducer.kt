/*
 * Sets the given connection state as the current value of a produceState scope.
 */
package app.ui.effects

import androidx.compose.runtime.ProduceStateScope
import com.lorneza.sdk.core.ui.util.ConnectionState

class ConnectionStateProducer(private val scope: ProduceStateScope<ConnectionState>) {
    suspend fun run(value: ConnectionState) {
        scope.value = value
    }
}
