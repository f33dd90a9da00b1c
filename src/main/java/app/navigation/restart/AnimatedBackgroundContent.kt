/*
 * Draws a full-height box of fixed width whose background is a horizontal gradient from the start
 * colour to transparent, or the reverse when reversed is set. The gradient is shown only while
 * targetState is false. When targetState is true the box keeps its size but draws nothing.
 */
package app.navigation.restart

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class AnimatedBackgroundContent(private val reversed: Boolean, private val modifier: Modifier, private val width: Dp, private val startColor: Color) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, targetState: Boolean) {
        // The colour list is remembered until the start colour changes.
        val colors = remember(startColor) { listOf(startColor, Color.Transparent) }
        // Keyed on reversed and on the remembered colour list, so the brush is rebuilt only when
        // the direction or the start colour changes; with reversed set the left edge is
        // transparent and fades into startColor on the right.
        val startEndBackground =
            remember(reversed, colors) {
                Modifier.background(brush = Brush.horizontalGradient(if (reversed) colors.reversed() else colors))
            }
        // The caller's modifier comes first, so anything it sets wraps the full-height,
        // fixed-width box.
        Box(modifier = modifier.fillMaxHeight().width(width).then(if (targetState) Modifier else startEndBackground))
    }
}
