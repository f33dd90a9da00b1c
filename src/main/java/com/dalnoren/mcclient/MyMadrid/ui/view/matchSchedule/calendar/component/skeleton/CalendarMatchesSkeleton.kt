/*
 * Draws the loading placeholder for the match cards: a pager of 17 placeholder pages, inset by the
 * match cards' horizontal padding so that neighbouring pages peek in at both edges.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.skeleton

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import app.calendar.pager.CalendarPagerPlaceholder

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.list.getMatchesCardHorizontalPadding

@Composable
fun CalendarMatchesSkeleton(modifier: Modifier = Modifier) {
    // Starting on page 1 instead of 0 puts a page on each side of the visible one, so both padded
    // edges show part of a neighbour.
    val pagerState = rememberPagerState(
        initialPage = 1,
        initialPageOffsetFraction = 0f,

        ) { 17 }
    // Swiping is off, so the placeholder stays on page 1; every page index is passed to
    // CalendarPagerPlaceholder to draw.
    HorizontalPager(
        state = pagerState,
        modifier = modifier
            .fillMaxWidth(),
        contentPadding = PaddingValues(
            horizontal = getMatchesCardHorizontalPadding()
        ),
        pageSpacing = dimensionResource(R.dimen.s_20),
        verticalAlignment = Alignment.Top,
        userScrollEnabled = false,
        pageContent = { page -> with(CalendarPagerPlaceholder) { invoke(page) } }
    )
}

@Preview
@Composable
fun CalendarMatchesSkeletonPreview() {
    CalendarMatchesSkeleton()
}
