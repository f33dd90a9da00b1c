/*
 * Wraps a bottom sheet state as a no-argument function that shows the sheet when called.
 */
package app.dalnelor

import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState

class BottomSheetShowReference(private val state: BottomSheetState) : () -> Unit {

    override fun invoke() {
        state.show()
    }
}
