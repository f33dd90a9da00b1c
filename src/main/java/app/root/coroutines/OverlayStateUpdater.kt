/*
 * Computes the next overlays map for one overlay action, keyed by the overlay type's tag, and
 * copies the root state with only overlays replaced.
 */
package app.root.coroutines

import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModelState
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayEventAction

internal class OverlayStateUpdater(
    private val action: OverlayEventAction,
) : suspend (RootViewModelState) -> RootViewModelState {
    /**
     * Show adds an overlay or replaces the one with the same tag; any action other than Show or
     * Update leaves the map unchanged.
     */
    override suspend fun invoke(state: RootViewModelState): RootViewModelState =
        state.copy(
            overlays = when (action) {
                is OverlayEventAction.Show -> state.overlays + (action.type.tag to action.type)
                is OverlayEventAction.Update -> {
                    // Update only replaces an overlay that is already present: with overlays {a},
                    // an Update tagged b leaves the map as {a}, while one tagged a swaps in the
                    // new type.
                    if (state.overlays.containsKey(action.type.tag)) {
                        state.overlays + (action.type.tag to action.type)
                    } else {
                        state.overlays
                    }
                }
                else -> state.overlays
            },
        )
}
