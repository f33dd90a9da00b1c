/*
 * Clears every overlay from root state, first running each dialog's onDismiss and each bottom
 * sheet's onWillDiscard callback; other overlay types are removed without any callback.
 */
package app.root.coroutines

import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModelState
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayType

class OverlayDismisser : suspend (RootViewModelState) -> RootViewModelState {
    override suspend fun invoke(state: RootViewModelState): RootViewModelState {
        state.overlays.values.forEach {
            when (it) {
                is OverlayType.Dialog -> it.properties.onDismiss()
                is OverlayType.BottomSheet -> it.properties.onWillDiscard()
                else -> Unit
            }
        }
        return state.copy(overlays = emptyMap())
    }
}
