package com.lorneza.sdk.core.ui.extension

import uiextension.SingleEventCutter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

/**
 * Creates the default [MultipleEventsCutter] implementation.
 */
fun MultipleEventsCutter.Companion.get(): MultipleEventsCutter = SingleEventCutter()

/**
 * Element passing down the layers during the measuring phases with the ability to obtain its size.
 *
 * @param enabled whether the measurement should occur.
 * @param onMeasure returns element's new size after [LayoutModifier.measure] phase.
 */
fun Modifier.measure(
    enabled: Boolean = true,
    onMeasure: (size: IntSize) -> Unit,
) = then(
    object : LayoutModifier {
        override fun MeasureScope.measure(
            measurable: Measurable,
            constraints: Constraints,
        ): MeasureResult {
            // The child is measured with the incoming constraints unchanged, so this modifier
            // never alters the child's size.
            val placeable = measurable.measure(constraints)
            val size = IntSize(placeable.width, placeable.height)
            // When disabled, only the callback is skipped; measuring and placing still happen.
            if (enabled) {
                // Runs on every measure pass, so the same size can be reported more than once.
                onMeasure(size)
            }

            // Reports the child's own size and places it at the origin, so the layout is the same
            // as without this modifier.
            return layout(size.width, size.height) {
                placeable.place(0, 0)
            }
        }
    }
)

/**
 * [clickable] Modifier without ripple indication effect when element is clicked.
 *
 * @param enabled clickability state.
 * @param onClick function to be triggered when the element is clicked.
 */
fun Modifier.noRippleClickable(
    enabled: Boolean = true,
    onClick: () -> Unit,
): Modifier {
    return composed {
        // Remembered so one interaction source survives recompositions; composed gives each use
        // site its own.
        val interactionSource = remember { MutableInteractionSource() }
        clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClick = { onClick() },
        )
    }
}

/**
 * Creates [Brush.verticalGradient] effect for the [DrawScope]
 * that spans from top to bottom with the provided [colors].
 */
fun Modifier.primaryButtonGradient(
    colors: List<Color>,
): Modifier {
    return this.then(
        Modifier.drawBehind {
            // With no size given, the rectangle fills the whole drawing area behind the content.
            drawRect(
                brush = Brush.verticalGradient(
                    colors = colors
                ),
            )
        }
    )
}
