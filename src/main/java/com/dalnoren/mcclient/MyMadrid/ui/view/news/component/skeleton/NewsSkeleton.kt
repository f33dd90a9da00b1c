/*
 * Draws a loading placeholder for news content, sized entirely from dimension resources.
 * NewsSkeleton stretches a SkeletonContainer to full width and insets it horizontally, and it
 * hosts one NewsSkeletonCell. The cell sets an image-sized block beside a column of two text-line
 * blocks. The preview renders the whole placeholder inside AppTheme.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.news.component.skeleton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.skeleton.SkeletonContainer
import com.dalnoren.mcclient.MyMadrid.ui.component.skeleton.SkeletonLine
import com.lorneza.sdk.core.ui.theme.AppTheme

@Composable
fun NewsSkeleton(
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first and padding follows fillMaxWidth, so the container spans
    // the available width while its content is inset by spacing_4 on each side.
    SkeletonContainer(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        content = { NewsSkeletonCell() }
    )
}

/**
 * The modifier applies only to the Row. Every block inside has a fixed width and height, so the
 * cell keeps its size. The subtitle block reuses the image width, while the title uses the longer
 * text width.
 */
@Composable
fun NewsSkeletonCell(
    modifier: Modifier = Modifier
) {
    // Top alignment pins the text column to the top edge of the image block instead of centring it
    // when their heights differ.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_10)),
        verticalAlignment = Alignment.Top
    ) {
        // Image skeleton
        SkeletonLine(
            width = dimensionResource(R.dimen.skeleton_width_image),
            height = dimensionResource(R.dimen.spacing_22),
            cornerRadius = dimensionResource(R.dimen.corner_radius)
        )

        // Text skeleton
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3))
        ) {
            // Title skeleton
            SkeletonLine(
                height = dimensionResource(R.dimen.spacing_10),
                width = dimensionResource(R.dimen.skeleton_width_text_long),
                cornerRadius = dimensionResource(R.dimen.corner_radius)
            )

            // Subtitle skeleton
            SkeletonLine(
                height = dimensionResource(R.dimen.spacing_10),
                width = dimensionResource(R.dimen.skeleton_width_image),
                cornerRadius = dimensionResource(R.dimen.corner_radius)
            )
        }
    }
}

@Preview
@Composable
fun NewsSkeletonPreview() {
    AppTheme {
        NewsSkeleton()
    }
}
