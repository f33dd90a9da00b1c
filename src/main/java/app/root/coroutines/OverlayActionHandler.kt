/*
 * Receives overlay events and applies each one to the root view model state through an
 * OverlayStateUpdater, which holds the map logic.
 */
package app.root.coroutines

import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModel
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayEventAction

internal class OverlayActionHandler(
    private val viewModel: RootViewModel,
) : suspend (OverlayEventAction) -> Unit {
    override suspend fun invoke(action: OverlayEventAction) {
        viewModel.viewModelState.update(OverlayStateUpdater(action))
    }
}
