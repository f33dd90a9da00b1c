/*
 * Reloads the sheet's properties from the callback and then calls update, so the update runs after
 * the new properties are stored.
 */
package bottomsheet.internal

import androidx.compose.runtime.State
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetProperties
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState

@Suppress("VariableNaming")
private fun updateProperties(
    onLoadProperties: () -> BottomSheetProperties,
    bottomSheetState: State<BottomSheetState>
) {
    bottomSheetState.value.properties = onLoadProperties()
    bottomSheetState.value.update()
}
