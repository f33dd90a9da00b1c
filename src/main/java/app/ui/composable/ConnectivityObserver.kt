/*
 * Collects the connectivity states for the context and passes each one to ConnectionRetryAction,
 * along with the same emptyState and onRetryClick every time.
 */
package app.ui.composable

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState
import com.dalnoren.mcclient.MyMadrid.ui.util.collectConnectivityState

suspend fun ConnectivityObserver(context: Context, emptyState: EmptyState?, onRetryClick: () -> Unit?) {
    collectConnectivityState(context) { connectivityState -> ConnectionRetryAction(connectivityState, emptyState, onRetryClick) }
}
