/*
 * Draws a pill-shaped indicator into the current DrawScope: a filled rounded track with an
 * outline, then a knob circle with its own outline. Each call to invoke reads the two State values
 * again, so the knob's x position and the border color are current at draw time rather than fixed
 * at construction.
 */
package app.ui.draw

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

class PillIndicatorDraw(
    private val strokeWidth: Dp,
    private val color: Color,
    private val radius: Dp,
    private val animatePosition: State<Float>,
    private val borderFillColor: State<Color>
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        with(scope) {
            // The track is painted first so the knob lands on top. Its corner radius is a fixed 64
            // px, not derived from the size.
            drawRoundRect(
                color = borderFillColor.value,
                cornerRadius = CornerRadius(64f, 64f)
            )
            drawRoundRect(
                color = borderFillColor.value,
                cornerRadius = CornerRadius(64f, 64f),
                style = Stroke(strokeWidth.toPx())
            )
            // The knob sits at half the height. Its x is animatePosition in px and is not clamped
            // to the track.
            drawCircle(
                color = color,
                radius = radius.toPx(),
                center = Offset(animatePosition.value, size.height / 2)
            )
            // The ring is drawn after the fill so its outline stays visible over the knob.
            drawCircle(
                color = borderFillColor.value,
                radius = radius.toPx(),
                center = Offset(animatePosition.value, size.height / 2),
                style = Stroke(strokeWidth.toPx())
            )
        }
    }
}
