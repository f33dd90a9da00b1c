/*
 * Chooses, by variant, a lambda that casts its untyped argument to a graphics layer or a
 * constraint scope and applies value to it.
 */
package app.compose.click

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.constraintlayout.compose.ConstrainScope

internal fun LambdaFloats(

	variant : Int, value : Float) : (Any) -> Unit =
	when (variant) {
		// value is clamped to 0..1 and inverted, so 0.25 gives alpha 0.75, and lerp over 0..1
		// passes that fraction through unchanged.
		0 -> { graphicsUnit -> (graphicsUnit as GraphicsLayerScope).apply { alpha =
																			lerp(0F,1F,1F - value.coerceIn(0F, 1F)) } }
		// Variant 1 pins the top-end corner with value as the end margin in dp, and every other
		// variant pins the top-start corner; a receiver of the wrong type throws
		// ClassCastException at the cast.
		1 -> { scope -> (scope as ConstrainScope).apply {
			top.linkTo(parent.top)
			end.linkTo(parent.end, margin = value.dp)
		} }
		else -> { scopeContainer -> (scopeContainer as ConstrainScope).apply {
			top.linkTo(parent.top)
			start.linkTo(parent.start, margin = value.dp)
		} }
	}
