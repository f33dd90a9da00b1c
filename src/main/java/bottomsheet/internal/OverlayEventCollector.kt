/*
 * Turns bottom-sheet events into overlay executor calls and records the result in the sheet's
 * visible flag. Show adds the sheet as an overlay, Update refreshes it only while it is visible,
 * and Hide removes it by tag. Each branch computes a visibility value, and that value is written
 * back once the when ends.
 */
package bottomsheet.internal

import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetStateEventHide
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetStateEventShow
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetStateEventUpdate
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayExecutor
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayType
import kotlinx.coroutines.flow.FlowCollector

@Suppress("VariableNaming")
internal class OverlayEventCollector(
    private val state: BottomSheetState,
    private val executor: OverlayExecutor
): FlowCollector<BottomSheetEvent> {
    override suspend fun emit(value: BottomSheetEvent) {
        val isVisible: Boolean
        when (value) {
            BottomSheetStateEventShow -> {
                // Show needs properties. If properties are null, nothing is shown and visible
                // becomes false.
                isVisible = state.properties?.run {
                    executor.showOverlay(
                        type = OverlayType.BottomSheet(
                            tag = state.tag,
                            state = state,
                            properties = this
                        )
                    )
                    true
                } ?: false
            }
            BottomSheetStateEventUpdate -> {
                // An Update on a hidden sheet does nothing and visible stays false. On a visible
                // sheet with null properties, the executor is skipped but visible stays true.
                isVisible = state.visible.takeIf { visible -> visible }?.run {
                    state.properties?.run {
                        executor.updateOverlay(
                            type = OverlayType.BottomSheet(
                                tag = state.tag,
                                state = state,
                                properties = this
                            )
                        )
                    }
                    true
                } ?: false
            }
            BottomSheetStateEventHide -> {
                isVisible = false
                executor.removeOverlay(tag = state.tag)
            }
            // Only the three events above are ever sent; anything else keeps the visibility.
            else -> isVisible = state.visible
        }
        // This runs after every branch, so a Show with null properties leaves the sheet marked
        // invisible.
        state.visible = isVisible
    }
}
