/*
 * Runs the executor's bottom-sheet event handling with the given state as the receiver, so that
 * handling works on this sheet.
 */
package bottomsheet.internal

import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayExecutor

@Suppress("VariableNaming")
internal suspend fun handleEvents(
    state: BottomSheetState,
    executor: OverlayExecutor
) {
    with(state) { executor.handleBottomSheetEvents() }
}
