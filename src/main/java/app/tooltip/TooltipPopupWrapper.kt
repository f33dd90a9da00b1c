/*
 * Stores a full TooltipPopup argument set and replays it in invoke, so code that only holds this
 * object can render the popup later.
 */
package app.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.TooltipPopup
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipPosition

/**
 * This holds TooltipPopup arguments for a deferred call. borderWidth and padding are Dp here,
 * as in TooltipComposable.
 */
class TooltipPopupWrapper(
    private val modifier: Modifier,
    private val tooltipPosition: TooltipPosition,
    private val alpha: Float,
    private val shape: Shape,
    private val backgroundColor: Color,
    private val borderWidth: Dp,
    private val padding: Dp,
    private val content: @Composable () -> Unit,
    private val onDismiss: () -> Unit,
    private val offset: Float,
) {
    /**
     * Several names differ from TooltipPopup's own: tooltipPosition goes to position,
     * backgroundColor to color and offset to anchorOffset, while alpha, shape, content and
     * onDismiss pass through as stored.
     */
    @Composable
    operator fun invoke() =
        TooltipPopup(
            modifier = modifier,
            position = tooltipPosition,
            alpha = alpha,
            shape = shape,
            color = backgroundColor,
            borderWidth = borderWidth,
            padding = padding,
            content = content,
            onDismiss = onDismiss,
            anchorOffset = offset
        )
}
