/*
 * Sizes a modifier to a square of side size and draws a circular shimmering placeholder over it,
 * taking theme colors inside composed.
 */
package app.compose.click

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

internal fun Modifier.PlaceholderModifier(size : Dp, transparent : Boolean) : Modifier = composed {
	// When transparent is true, both the fill and the shimmer highlight are Color.Transparent, so
	// the circle still takes up space but draws nothing visible.
	this.width(size)
			.height(size)
			.placeholder(true,
							 if (transparent) Color.Transparent
							 else CibelesTheme.colors.skeletonBg,
						 shape = CircleShape,
						 highlight = PlaceholderHighlight.shimmer(highlightColor = if (transparent) Color.Transparent
							 else CibelesTheme.colors.skeletonShimmer
																  ))
}
