/*
 * Suspending callback that calls show() on the held bottom sheet state each time it is invoked.
 */
package app.calendar

import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState

class BottomSheetShowLambda(
    private val bottomSheetState: BottomSheetState
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(visible: Boolean) {
        bottomSheetState.show()
    }
}
