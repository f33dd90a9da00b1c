/*
 * Zero-argument callback whose action depends on kind: 0 returns the sheet's visible flag, 1 shows
 * the sheet and returns Unit, and any other value wraps visible in a new Compose mutable state.
 */
package app.rank

import androidx.compose.runtime.mutableStateOf
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState

private class BottomSheetVisibilityLambda(
    private val kind: Int,
    private val bottomSheetState: BottomSheetState?,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> bottomSheetState!!.visible

            1 -> {
                // The safe call lets kind 1 run with a null sheet.
                bottomSheetState?.show()
                Unit
            }

            else -> {
                mutableStateOf(bottomSheetState!!.visible)
            }
        }
    }
}
