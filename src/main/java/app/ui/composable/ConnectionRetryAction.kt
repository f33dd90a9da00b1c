package app.ui.composable

import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState
import com.lorneza.sdk.core.ui.util.ConnectionState

/**
 * Con la conexión disponible y un estado sin conexión que no tiene datos, lanza el reintento.
 */
fun ConnectionRetryAction(connectivityState: ConnectionState, emptyState: EmptyState?, onRetryClick: () -> Unit?) {
    // The retry runs only while the connection is available and emptyState is an
    // EmptyState.NoConnection without data.
    if (connectivityState.isAvailable() && emptyState is EmptyState.NoConnection && !emptyState.withData) {
        onRetryClick()
    }
}
