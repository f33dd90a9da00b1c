/*
 * Suspending callback that opens the given bottom sheet on each call and ignores its Boolean
 * argument.
 */
package app.rank

import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState

internal class BottomSheetShowLambda(
    private val bottomSheetState: BottomSheetState,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(flag: Boolean) {
        bottomSheetState.show()
    }
}
