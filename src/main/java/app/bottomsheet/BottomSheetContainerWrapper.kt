/*
 * Holds every setting of a bottom sheet container and, when composed, passes them all in
 * declaration order to the bottomSheetContent composable. Callers can build the configuration
 * outside composition and render it later.
 */
package app.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.bottomSheetContent

class BottomSheetContainerWrapper(
    private val modifier: Modifier,
    private val backgroundColor: Color,
    private val isDismissible: Boolean,
    private val isDraggable: Boolean,
    private val showDragHandle: Boolean,
    private val windowModal: Boolean,
    private val contentElevation: Float,
    private val maxHeight: Float,
    private val topPadding: (@Composable () -> Unit)?,
    private val bottomPadding: (@Composable () -> Unit)?,
    private val content: @Composable BottomSheetDsl.State.() -> Unit,
) {
    /**
     * The arguments are positional, so they must stay in the same order as bottomSheetContent's
     * parameters. Neighbouring Boolean or Float values would still compile if swapped.
     */
    @Composable
    fun Content() {
        bottomSheetContent(
            modifier,
            backgroundColor,
            isDismissible,
            isDraggable,
            showDragHandle,
            windowModal,
            contentElevation,
            maxHeight,
            topPadding,
            bottomPadding,
            content
        )
    }
}
