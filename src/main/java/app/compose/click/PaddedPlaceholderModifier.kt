/*
 * Turns a modifier into a full-width, fixed-height skeleton block that always shows a shimmering
 * placeholder. Any null styling argument falls back to a default: the margin_0_25half dimension
 * for the corner radius, and the skeleton background and shimmer colors from CibelesTheme.
 * composed is needed because dimensionResource and the theme colors can only be read during
 * composition.
 */
package app.compose.click

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

import com.dalnoren.mcclient.MyMadrid.R
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

/**
 * Padding comes after height, so it insets the drawn block inside the given height: height 40dp
 * with 8dp vertical padding draws a 24dp-tall placeholder.
 */
internal fun Modifier.PaddedPlaceholderModifier(
	

    height: Dp,
	
    padding: PaddingValues,
	
    cornerRadius: Dp?,
	
    highlightColor: Color?,
	
    backgroundColor: Color?,

) = composed { this.fillMaxWidth().height(height).padding(padding).placeholder(true,
	shape = RoundedCornerShape(cornerRadius ?: dimensionResource(id = R.dimen.margin_0_25half)),
	color = backgroundColor ?: CibelesTheme.colors.skeletonBg,
	highlight = PlaceholderHighlight.shimmer(highlightColor = highlightColor ?: CibelesTheme.colors.skeletonShimmer
	)) }
