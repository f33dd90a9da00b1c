/*
 * Draws a colored shadow behind a composable by returning a Modifier with a drawBehind block. On
 * each draw it sets a remembered Paint's blur mask and color. It then paints a rect the size of
 * the content, shifted by the offsets, and rounds its corners when cornerRadius is above zero. All
 * dimensions are given as dp values and converted to pixels.
 */
package app.shadow

import android.graphics.BlurMaskFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import com.lorneza.sdk.core.ui.extension.toPx

class ShadowModifier(
    private val blurRadius: Float,
    private val shadowColor: Color,
    private val alpha: Float,
    private val offsetX: Float,
    private val offsetY: Float,
    private val cornerRadius: Float
) {

    @Composable
    operator fun invoke(modifier: Modifier) : Modifier {

        // The Paint is remembered, so one instance is reused across recompositions and draws.
        val paint = remember { Paint() }

        val blurRadiusPx = blurRadius.dp.toPx()
        // A mask filter is built only when the pixel radius is above zero; otherwise it stays
        // null.
        val maskFilter = remember {
            if (blurRadiusPx > 0f) BlurMaskFilter(blurRadiusPx, BlurMaskFilter.Blur.NORMAL) else null
        }

        return modifier.drawBehind {

            val canvasSafe = this.drawContext.canvas
            val frameworkPaint = paint.asFrameworkPaint()

            /**
             * Draw shadow in case the radius is different to 0.dp
             * Fully transparent color is defined in case alpha value equals
             * 0f to mask extra shadow if needed
            */
            if (blurRadius.dp != 0.dp) {
                frameworkPaint.maskFilter = maskFilter
            }
            // The alpha argument replaces the color's own alpha, so an alpha of 0f makes the
            // shadow fully transparent.
            frameworkPaint.color = shadowColor.copy(alpha = alpha).toArgb()
            // Example: offsets of 2 and 4 on a 100x50 px area at density 1 give a rect from (2, 4)
            // to (102, 54), the same size as the content, only shifted.
            val left = offsetX.dp.toPx()
            val top = offsetY.dp.toPx()
            val right = size.width + left
            val bottom = size.height + top

            // With no corner radius, a plain rect is drawn instead of a rounded one.
            if (cornerRadius.dp > 0.dp) {
                val cornerRadiusPx = cornerRadius.dp.toPx()

                // The same pixel radius is used on both axes, so the corners are circular.
                canvasSafe.drawRoundRect(
                    left = left,
                    top = top,
                    right = right,
                    bottom = bottom,
                    radiusX = cornerRadiusPx,
                    radiusY = cornerRadiusPx,
                    paint = paint
                )
            } else {
                // Si no hay borde redondeado, usa drawRect o cualquier otra forma.
                canvasSafe.drawRect(
                    left = left,
                    top = top,
                    right = right,
                    bottom = bottom,
                    paint = paint
                )
            }
        }
    }
}
