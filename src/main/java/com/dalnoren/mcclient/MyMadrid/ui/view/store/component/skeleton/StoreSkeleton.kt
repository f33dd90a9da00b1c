/*
 * Lays out a vertically scrolling stack of placeholder shapes on a white background: two stretched
 * blocks, two short fixed-width lines, then a horizontal row of two product placeholders,
 * separated by spacers sized from dimension resources. StoreSkeleton owns the page layout and
 * passes only a bare Modifier to storeProductSkeletonItem, which sizes each card itself. One
 * horizontalPadding value sets the inset of the page-level shapes as well as the row's padding and
 * item gap, so changing it keeps the row aligned with the lines above.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.store.component.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.skeleton.SkeletonLine
import com.dalnoren.mcclient.MyMadrid.ui.component.skeleton.SkeletonLineMaxWidthSkeleton
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

/**
 * The caller's modifier comes first in the chain, so its size or padding applies outside the fill,
 * background and scroll set here; horizontalPadding is read from a resource only when the caller
 * leaves it out.
 */
@Composable
fun StoreSkeleton(
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = dimensionResource(R.dimen.padding_5),
) {
    // The scroll state is remembered across recompositions, and the content may grow taller than
    // the screen and scroll.
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .background(CibelesTheme.colors.primaryWhite)
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_small)))

        SkeletonLineMaxWidthSkeleton(
            height = dimensionResource(R.dimen.home_skeleton_hero_height),
            modifier = Modifier.padding(horizontal = horizontalPadding),
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.storeTextSpacing)))

        SkeletonLineMaxWidthSkeleton(
            height = dimensionResource(R.dimen.column_width),
            modifier = Modifier.padding(horizontal = horizontalPadding),
        )

        // This gap reuses the hero block's height dimension, so it is as tall as the first
        // placeholder.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.home_skeleton_hero_height)))

        SkeletonLine(
            width = dimensionResource(R.dimen.onBoardProfilePopUpRadius),
            height = dimensionResource(R.dimen.margin_small),
            modifier = Modifier.padding(horizontal = horizontalPadding),
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.storeTextSpacing)))

        SkeletonLine(
            width = dimensionResource(R.dimen.onBoardProfileSize),
            height = dimensionResource(R.dimen.margin_small),
            modifier = Modifier.padding(horizontal = horizontalPadding),
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_small)))

        // A horizontal LazyRow can sit inside the vertical scroll because the axes differ;
        // contentPadding insets the first and last cards while still letting items scroll into the
        // padded edges.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(horizontalPadding),
        ) {
            // Exactly two cards are emitted, each with a plain Modifier, so their width comes only
            // from storeProductSkeletonItem.
            items(2) { storeProductSkeletonItem(Modifier) }
        }

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_small)))
    }
}

/**
 * One product placeholder of the store row: an image block over a name line and a price line.
 */
@Composable
private fun storeProductSkeletonItem(modifier: Modifier) {
    // The fixed width bounds the space the child placeholders can take, so the stretching lines
    // inside match the card rather than the row.
    Column(
        modifier = modifier.width(dimensionResource(R.dimen.store_product_skeleton_width)),
        verticalArrangement = Arrangement.Top,
    ) {
        SkeletonLineMaxWidthSkeleton(height = dimensionResource(R.dimen.store_product_skeleton_image_height))

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.storeTextSpacing)))

        SkeletonLineMaxWidthSkeleton(height = dimensionResource(R.dimen.margin_small))

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_small)))

        SkeletonLine(
            width = dimensionResource(R.dimen.column_width),
            height = dimensionResource(R.dimen.margin_small),
        )
    }
}
