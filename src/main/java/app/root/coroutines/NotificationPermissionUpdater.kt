/*
 * State transform that marks consent as checked and re-reads from preferences whether a
 * notification permission may be requested, at the moment it runs.
 */
package app.root.coroutines

import com.dalnoren.mcclient.MyMadrid.ui.extension.canRequestNotificationPermission
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModelState

class NotificationPermissionUpdater(
    private val viewModel: RootViewModel,
) : suspend (RootViewModelState) -> RootViewModelState {
    override suspend fun invoke(state: RootViewModelState): RootViewModelState {
        return state.copy(
            consentChecked = true,
            canRequestNotificationPermission = viewModel.preferences.canRequestNotificationPermission(),
        )
    }
}
