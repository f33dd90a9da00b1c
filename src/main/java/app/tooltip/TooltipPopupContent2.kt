/*
 * Draws a tooltip bubble, with a spacer that fills the box and paints the arrow behind a Surface
 * holding the caller's content. Both layers use the same color and alpha. The arrow's direction
 * and horizontal position are read from the anchorAlignment and anchorOffset state holders during
 * composition, so changing them redraws the arrow.
 */
package app.tooltip

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.util.TooltipUtils

/**
 * Content node of rendered Tooltip.
 */
@Composable
internal fun TooltipPopupContent2(
    modifier: Modifier,
    padding: Dp,
    arrowWidth: Float,
    color: Color,
    alpha: Float,
    shape: Shape,
    content: @Composable () -> Unit,
    anchorAlignment: MutableState<Alignment>,
    anchorOffset: MutableFloatState,
) {
    // The horizontal padding insets both the arrow layer and the bubble, and TopStart puts the
    // Surface at the top-left of the box.
    Box(
        modifier = modifier.padding(horizontal = padding),
        contentAlignment = Alignment.TopStart
    ) {
        Spacer(
            modifier = with(TooltipUtils) {
                // matchParentSize sizes the spacer to the box only after the Surface is measured,
                // so the arrow layer covers the bubble's bounds without changing its size.
                Modifier
                    .matchParentSize()
                    .drawArrow(
                        up = anchorAlignment.value.let {
                            // up is true only for TopCenter. Any other alignment, including
                            // TopStart or BottomCenter, passes false.
                            when (it) {
                                Alignment.TopCenter -> true
                                else -> false
                            }
                        },
                        arrowPositionX = anchorOffset.floatValue,
                        arrowHeightPx = arrowWidth,
                        shapeColor = color,
                        alpha = alpha
                    )
            }
        )
        // Declared after the Spacer, the Surface is drawn on top of the arrow layer.
        Surface(
            modifier = Modifier.alpha(alpha),
            shape = shape,
            color = color,
            content = content
        )
    }
}
