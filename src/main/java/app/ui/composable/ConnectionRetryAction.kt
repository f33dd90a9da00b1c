package app.ui.composable

import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState
import com.lorneza.sdk.core.ui.util.ConnectionState

/**
 * Con la conexión disponible y un estado sin conexión que no tiene datos, lanza el reintento.
 */
fun ConnectionRetryAction(connectivityState: ConnectionState, emptyState: EmptyState?, onRetryClick: () -> Unit?) {
    // Whenever the connection is available, emptyState must be an EmptyState.NoConnection. The
    // cast runs only after isAvailable() returns true.
    if (connectivityState.isAvailable() && !(emptyState as EmptyState.NoConnection).withData) {
        onRetryClick()
    }
}
