package bottomsheet.internal

import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayExecutor
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayType
import kotlinx.coroutines.flow.FlowCollector

@Suppress("VariableNaming")
private class OverlayEventCollector(
    private val state: BottomSheetState,
    private val executor: OverlayExecutor
): FlowCollector<BottomSheetState.Event> {
    /**
     * Each event makes at most one executor call, then always writes the resulting visibility back
     * to state.
     */
    override suspend fun emit(value: BottomSheetState.Event) {
        val isVisible: Boolean
        when (value) {
            BottomSheetState.Event.Show -> {
                // Without loaded properties nothing is shown and the sheet is marked not visible.
                isVisible = state.properties?.run {
                    executor.showOverlay(
                        overlayType = OverlayType.BottomSheet(
                            tag = state.tag,
                            state = state,
                            properties = this
                        )
                    )
                    true
                } ?: false
            }
            BottomSheetState.Event.Update -> {
                // Only a sheet already visible is updated; a hidden one stays hidden. Null
                // properties skip the call but keep it visible.
                isVisible = state.visible.takeIf { visible -> visible }?.run {
                    state.properties?.run {
                        executor.updateOverlay(
                            overlayType = OverlayType.BottomSheet(
                                tag = state.tag,
                                state = state,
                                properties = this
                            )
                        )
                    }
                    true
                } ?: false
            }
            BottomSheetState.Event.Hide -> {
                isVisible = false
                executor.removeOverlay(overlayType = state.tag)
            }
        }
        // Set after the executor call, so visible reflects this event's outcome.
        state.visible = isVisible
    }
}
