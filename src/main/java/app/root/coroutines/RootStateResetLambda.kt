/*
 * Copies the root state with canRequestNotificationPermission set to false, leaving every other
 * field unchanged.
 */
package app.root.coroutines

import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModelState

class RootStateResetLambda : suspend (RootViewModelState) -> RootViewModelState {
    override suspend fun invoke(state: RootViewModelState): RootViewModelState =
        state.copy(
            canRequestNotificationPermission = false,
        )
}
