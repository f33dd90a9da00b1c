/*
 * Draws a circular skeleton placeholder by applying the circleSkeleton modifier at the given size,
 * which defaults to a dimension resource.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.skeleton

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.extension.circleSkeleton

/**
 * Circular shimmering placeholder of the given size.
 */
@Composable
fun SkeletonCircle(
    modifier: Modifier = Modifier,
    size: Dp = dimensionResource(id = R.dimen.skeleton_filler_image_content_bg),
    shimmer: Boolean = false,
) {
    Box(modifier.circleSkeleton(size = size, isTransparent = false))
}

/**
 * Renders the circle at its default size for the design preview.
 */
@Preview
@Composable
fun SkeletonCirclePreview() {
    SkeletonCircle(shimmer = false)
}
