package com.dalnoren.mcclient.MyMadrid.ui.component.skeleton

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.extension.lineMaxWidthSkeleton

/**
 * Rectangular placeholder that takes the whole width available, the full-width form of
 * [SkeletonLine]. The margin insets the drawn line within its height.
 */
@Composable
fun SkeletonLineMaxWidthSkeleton(
    modifier: Modifier = Modifier,
    height: Dp = dimensionResource(R.dimen.s),
    margin: PaddingValues = PaddingValues(),
    backgroundColor: Color? = null,
    highlightColor: Color? = null,
    cornerRadius: Dp = dimensionResource(R.dimen.mcs_dimen_4),
) {
    Box(
        modifier = modifier.lineMaxWidthSkeleton(
            height = height,
            paddingValues = margin,
            color = backgroundColor,
            shimmerColor = highlightColor,
            cornerSize = cornerRadius
        )
    )
}
