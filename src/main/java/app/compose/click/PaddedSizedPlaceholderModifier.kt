/*
 * Turns a modifier into a fixed-width, fixed-height skeleton block with a shimmering placeholder
 * that is always shown. A null corner radius falls back to the margin_0_25half dimension, and null
 * colors fall back to the CibelesTheme skeleton background and shimmer. Both fallbacks are read
 * during composition, which is why the chain sits inside composed.
 */
package app.compose.click

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
 * Padding is applied after the size, so it shrinks the drawn block rather than enlarging the
 * layout: width 100dp with 10dp horizontal padding draws an 80dp-wide placeholder.
 */
internal fun Modifier.PaddedSizedPlaceholderModifier(
	

    width: Dp,
	
    height: Dp,
	
    padding: PaddingValues,
	
    cornerRadius: Dp?,
	
    highlightColor: Color?,
	
    backgroundColor: Color?,

) = composed { this.width(width).height(height).padding(padding).placeholder(true,
	shape = RoundedCornerShape(cornerRadius ?: dimensionResource(id = R.dimen.margin_0_25half)),
	color = backgroundColor ?: CibelesTheme.colors.skeletonBg,
	highlight = PlaceholderHighlight.shimmer(highlightColor = highlightColor ?: CibelesTheme.colors.skeletonShimmer
	)) }
