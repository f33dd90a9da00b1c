/*
 * Exposes showing a bottom sheet as a no-argument callback.
 */
package app.auth.callbacks

import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState

/**
 * This class replaces the following function references
 * 1-  { bottomSheetState.show() }
 * 2-  { bottomSheetState.show() }
 */
class BottomSheetShowReference(
    val state: BottomSheetState,
    val branch: Int
): () -> Unit {
    /**
     * Every path through the nested branches calls state.show(), so the branch value never changes
     * the outcome.
     */
    override fun invoke() {
        when (branch) {
            0 -> when (branch) {
                0 -> state.show()
                else -> state.show()
            }
            else -> {
                when (branch) {
                    0 -> state.show()
                    else -> state.show()
                }
            }
        }
    }
}
