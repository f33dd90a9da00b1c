/*
 * Calls show on the sheet state only when the given flag is true; otherwise it does nothing.
 */
package bottomsheet.internal

import androidx.compose.runtime.MutableState
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState

@Suppress("VariableNaming")
private fun showIfVisible(
    bottomSheetState: BottomSheetState,
    visible: MutableState<Boolean>
) {
    if (visible.value) {
        bottomSheetState.show()
    }
}
