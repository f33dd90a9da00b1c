/*
 * Draws a rectangular skeleton bar of a fixed width and height by passing every parameter to the
 * lineSkeleton modifier on a Box, renaming padding, colors and corner radius to that modifier's
 * argument names.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.skeleton

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.extension.lineSkeleton

@Composable
fun SkeletonLine(
    modifier: Modifier = Modifier,
    width: Dp,
    height: Dp,
    padding: PaddingValues = PaddingValues(),
    backgroundColor: Color? = null,
    highlightColor: Color? = null,
    cornerRadius: Dp = dimensionResource(R.dimen.mcs_dimen_4),
) {
    // The Box has no content, so its size depends only on its modifier chain.
    Box(
        modifier = modifier.lineSkeleton(
            height = height,
            width = width,
            paddingValues = padding,
            color = backgroundColor,
            shimmerColor = highlightColor,
            cornerSize = cornerRadius
        )
    )
}

@Preview
@Composable
fun SkeletonLinePreview() {
    // Previews the bar with only the required width and height, so padding, colors and corner
    // radius keep their defaults.
    SkeletonLine(width = 57.dp, height = 13.dp)
}
