/*
 * Emits a Show event into the sheet's event flow, suspending while the emit runs.
 */
package bottomsheet.internal

import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState

@Suppress("VariableNaming")
private suspend fun emitShowEvent(state: BottomSheetState) {
    state.events.emit(value = BottomSheetState.Event.Show)
}
