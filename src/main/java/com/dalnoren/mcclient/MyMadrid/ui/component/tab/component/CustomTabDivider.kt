/*
 * Draws a full-width horizontal bar in the theme's line color, inset by the given horizontal
 * padding and rounded at its ends.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.tab.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex

import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

@Composable
fun CustomTabDivider(
    horizontalPadding: Dp
) {
    // Padding comes before height and clip, so horizontalPadding narrows the bar on each side
    // before it is rounded; a zIndex of -2 sorts it below siblings in the same parent with a
    // higher value, such as the -1 that CustomTabIndicator uses.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding)
            .height(dimensionResource(id = R.dimen.space_size_4_x))
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.space_rounded_size_2_x)))
            .background(color = CibelesTheme.colors.line)
            .zIndex(-2f)
    )
}
