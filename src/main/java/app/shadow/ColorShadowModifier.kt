package app.shadow

import android.graphics.BlurMaskFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.lorneza.sdk.core.ui.extension.toPx
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

/**
 * Draws a rounded, optionally blurred shadow behind the content, enlarged by size; blurRadius,
 * cornerRadius and the offsets are dp values.
 */
internal class ColorShadowModifier(
    private val blurRadius: Float,
    private val color : Color?,
    private val alpha: Float,
    private val cornerRadius: Float,
    private val size : DpSize,
    private val offsetX: Float,
    private val offsetY: Float,
) {

    @Composable
    operator fun invoke(modifier : Modifier) : Modifier {

        val paint = remember { Paint() }

        val blurRadiusPx = blurRadius.dp.toPx()
        // Keyed on the pixel radius, so a radius or density change builds a new filter.
        val maskFilter = remember(blurRadiusPx) {
            if (blurRadiusPx > 0f) BlurMaskFilter(blurRadiusPx, BlurMaskFilter.Blur.NORMAL) else null
        }

        // A null color falls back to the theme shadow color, read during composition rather than
        // while drawing.
        val safeColor = color ?: CibelesTheme.colors.shadow

        return modifier.drawBehind {
            val canvasSafe = this.drawContext.canvas
            val frameworkPaint = paint.asFrameworkPaint()

            /**
            // Draw shadow in case the radius is different to 0.dp
            // Fully transparent color is defined in case alpha value equals
            // 0f to mask extra shadow if needed
            */
            if (blurRadius.dp != 0.dp) {
                frameworkPaint.maskFilter = maskFilter
            }

            // The alpha argument replaces the color's own alpha; 0f gives a fully transparent
            // paint.
            frameworkPaint.color = safeColor.copy(alpha = alpha).toArgb()

            // Calculate base width and height
            val baseWidth = this@ColorShadowModifier.size.width.toPx()
            val baseHeight = this@ColorShadowModifier.size.height.toPx()

            // The rect starts one full size beyond the origin, e.g. a 4.dp width at density 2 puts
            // left at -8px.
            val left = 0f - baseWidth
            val top = 0f - baseHeight

            val width = size.width + baseWidth
            val height = size.height + baseHeight


            // Apply offsets
            val modifiedLeft = left + offsetX.dp.toPx()
            // The offsets move every edge, shifting the rect without resizing it.
            val modifiedTop = top + offsetY.dp.toPx()

            canvasSafe.drawRoundRect(
                left = modifiedLeft,                               // Adjusted left
                top = modifiedTop,                                 // Adjusted top
                right = width + offsetX.dp.toPx(),     // Adjusted right
                bottom = height + offsetY.dp.toPx(),   // Adjusted bottom

                cornerRadius.dp.toPx(),
                cornerRadius.dp.toPx(),
                paint
            )


        }

    }

}
