/*
 * Emits an Update event into the sheet's event flow, suspending while the emit runs.
 */
package bottomsheet.internal

import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState

@Suppress("VariableNaming")
private suspend fun emitUpdateEvent(state: BottomSheetState) {
    state.events.emit(value = BottomSheetState.Event.Update)
}
