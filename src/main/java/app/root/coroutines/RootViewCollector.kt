/*
 * Keeps a connectivity error toast in step with the network. Each change of connectionState
 * restarts collection of the activity's connectivity updates. That collection removes the keyed
 * toast when the connection is Available and shows it otherwise.
 */
package app.root.coroutines

import androidx.compose.runtime.snapshotFlow
import com.dalnoren.mcclient.MyMadrid.ui.activity.MainActivity
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewUiState
import com.lorneza.sdk.core.ui.util.ConnectionState
import com.dalnoren.mcclient.MyMadrid.ui.util.collectConnectivityState
import com.lorneza.sdk.core.ui.base.showErrorToast
import kotlinx.coroutines.flow.collectLatest

/**
 * The same key is used to show and to remove the toast.
 */
private const val CONNECTIVITY_TOAST_KEY = "connectivity_toast"

suspend fun RootViewCollector(
    uiState: RootViewUiState,
    activity: MainActivity,
    viewModel: RootViewModel
) {
    snapshotFlow { uiState.connectionState }
        .collectLatest {
            activity.collectConnectivityState { state ->
                if (state == ConnectionState.Available) {
                    viewModel.removeOverlay(CONNECTIVITY_TOAST_KEY)
                } else {
                    viewModel.showErrorToast(
                        CONNECTIVITY_TOAST_KEY,
                        2131951884,
                        null,
                        false
                    )
                }
            }
        }
}
