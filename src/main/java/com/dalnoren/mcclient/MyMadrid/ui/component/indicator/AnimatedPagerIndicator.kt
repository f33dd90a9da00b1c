/*
 * Renders a page-dot indicator for a PagerState: a LazyRow filled by LazyPagerItems and shifted
 * sideways by an animated offset chosen from the current page. The internal PagerState helpers map
 * the current page, and for some a selected flag, to a Dp size for a fixed dot position, with each
 * start-side rule paired with a mirrored end-side one.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.indicator

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.grayScaleMedium
import app.ui.pager.LazyPagerItems
import kotlin.math.abs

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AnimatedPagerIndicator(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    showOffset: Boolean = true,
    activeColor: Color = Color.White,
    inactiveColor: Color = grayScaleMedium
) {
    val pageCount = pagerState.pageCount

    // With showOffset on and 10 pages, page 7 gives -8dp, page 1 gives 8dp, and pages 2 to 4 fall
    // through to 0dp.
    val targetOffset = when {
        !showOffset -> 0.dp
        pagerState.currentPage >= 5 && pagerState.currentPage <= pageCount -> (-8).dp
        pagerState.currentPage in 0..1 -> 8.dp
        else -> {
            0.dp
        }
    }
    
    // Animating toward the target makes the row slide rather than jump when the page crosses these
    // bands.
    val offsetDp by animateDpAsState(
        targetValue = targetOffset,
        label = "pagerIndicatorOffset"
    )

    LazyRow(
        modifier = modifier
            .offset(x = offsetDp, y = 0.dp)
            .wrapContentHeight()
            .wrapContentWidth(),
        verticalAlignment = Alignment.CenterVertically,
        content = LazyPagerItems(pageCount, pagerState, activeColor, inactiveColor),
    )
}

@Preview
@Composable
fun AnimatedPagerIndicatorPreview() {
    AppTheme(false) {
        // Ten pages starting at page 0, so the preview shows the row shifted by 8dp.
        AnimatedPagerIndicator(pagerState = rememberPagerState(pageCount = { 10 }))
    }
}

// Width of the dot at position 0, depending on the current page
internal fun PagerState.getDpFromPage0(pagerState: PagerState = this): Dp =
    if (abs(0 - pagerState.currentPage) <= 1) 8.dp else 0.dp

/**
 * With 10 pages: page 0 gives 8dp, pages 8 and 9 give 0dp, page 1 gives 16dp when selected and 8dp
 * otherwise, and any other page gives 4dp.
 */
internal fun PagerState.getDpFromPage1(isSelected: Boolean, pagerState: PagerState = this): Dp = when {
    pagerState.currentPage == 0 -> 8.dp
    abs(pagerState.pageCount - 1 - pagerState.currentPage) <= 1 -> 0.dp
    pagerState.currentPage != 1 -> 4.dp
    else -> if (isSelected) 16.dp else 8.dp
}

/**
 * Drops to 4dp only on the last two pages, e.g. pages 8 and 9 of 10.
 */
internal fun PagerState.getDpFromPage2(pagerState: PagerState = this): Dp =
    if (pagerState.pageCount - 2 != pagerState.currentPage && pagerState.currentPage != pagerState.pageCount - 1) {
        8.dp
    } else {
        4.dp
    }

/**
 * Start-side mirror of the previous rule: 4dp on pages 0 and 1, 8dp elsewhere.
 */
internal fun PagerState.getDpFromPage4(pagerState: PagerState = this): Dp =
    if (pagerState.currentPage != 1 && pagerState.currentPage != 0) 8.dp else 4.dp

/**
 * End-side mirror of getDpFromPage1: the last page gives 8dp, pages 0 and 1 give 0dp, the
 * second-to-last gives 16dp or 8dp by isSelected, else 4dp.
 */
internal fun PagerState.getDpFromPage5(isSelected: Boolean, pagerState: PagerState = this): Dp = when {
    pagerState.currentPage == pagerState.pageCount - 1 -> 8.dp
    pagerState.currentPage <= 1 -> 0.dp
    pagerState.currentPage != pagerState.pageCount - 2 -> 4.dp
    else -> if (isSelected) 16.dp else 8.dp
}

/**
 * 8dp only while the current page is one of the last two, otherwise 0dp.
 */
internal fun PagerState.getDpFromPage6(pagerState: PagerState = this): Dp =
    if (abs(pagerState.pageCount - 1 - pagerState.currentPage) <= 1) 8.dp else 0.dp
