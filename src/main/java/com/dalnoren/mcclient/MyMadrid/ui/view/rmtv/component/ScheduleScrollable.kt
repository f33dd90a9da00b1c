/*
 * Stacks a banner above a horizontal pager of day schedules inside one vertically scrolling
 * column, so the banner scrolls off before the day lists take over. The caller owns scrollState,
 * and both the column and the pager's nested scroll connection move it. The pager is as tall as
 * the viewport, so the column can scroll only by the banner's height. The connection hands upward
 * drags to the column first, and a non-blank banner URL scrolls the column back to the top.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.AsyncImage
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabItem
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState
import com.dalnoren.mcclient.MyMadrid.ui.util.RememberLaunchedEffect
import com.lorneza.sdk.core.ui.extension.noRippleClickable
import com.lorneza.sdk.core.ui.theme.AppTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ScheduleScrollable(
    modifier: Modifier = Modifier,
    scrollState: ScrollState,
    state: EmptyState?,
    onRetry: () -> Unit,
    tabItems: ImmutableList<TabItem.ScheduleTabItem.ScheduleDay>,
    bannerUrl: String,
    onBannerClick: () -> Unit
) {
    // pageCount reads tabItems.size, so an empty list yields zero pages and the page lambda below
    // never indexes into it.
    val pagerState = rememberPagerState(
        pageCount = { tabItems.size }
    )

    // A non-blank URL animates the column back to offset 0 so the banner above the pager comes
    // into view; a blank one leaves the scroll position alone.
    RememberLaunchedEffect(bannerUrl) {
        if (bannerUrl.isNotBlank()) {
            scrollState.animateScrollTo(0)
        }
    }

    BoxWithConstraints(modifier = modifier) {
        // maxHeight comes from the box's own constraints, not the scrolling column's, so the pager
        // fills the viewport. For example, a 200px banner over an 800px viewport gives 1000px of
        // content and 200px of outer scroll.
        val pagerHeight = maxHeight
        // Remembered so one connection outlives recompositions; it moves the same scrollState the
        // column uses.
        val nestedScrollConnection = remember { ScheduleScrollableNestedScrollConnection(scrollState) }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
        ) {
            Banner(imageUrl = bannerUrl, onClick = onBannerClick)
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .height(pagerHeight)
                    .testTag(SCHEDULE_SCROLLABLE_PAGER_TAG)
                    .nestedScroll(nestedScrollConnection)
            ) { page ->
                ScheduleDayList(
                    modifier = Modifier.testTag(SCHEDULE_LIST_TAG),
                    scheduleDayList = tabItems[page].scheduleDayList
                )
            }
        }
    }
}

/**
 * Tags that UI tests use to find the banner, its image, the pager and each page's list.
 */
const val BANNER_IMAGE_TEST_TAG = "rmtv_image_banner"
const val SCHEDULE_LIST_TAG = "schedule_list"
const val SCHEDULE_SCROLLABLE_PAGER_TAG = "schedule_scrollable_pager"
const val BANNER_TEST_TAG = "rmtv_banner"

@Composable
private fun Banner(
    modifier: Modifier = Modifier,
    imageUrl: String,
    onClick: () -> Unit,
) {
    // While the URL is blank the banner collapses to no height, leaving the column nothing to
    // scroll; a change in blankness expands or shrinks it vertically.
    AnimatedVisibility(
        visible = imageUrl.isNotBlank(),
        modifier = modifier
            .fillMaxWidth()
            .testTag(BANNER_TEST_TAG),
        enter = expandVertically(),
        exit = shrinkVertically()
    ) {
        // FillWidth scales the image to the full width, so its height, and with it the column's
        // scroll range, follows the image's aspect ratio; taps call onClick without a ripple.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier
                .fillMaxWidth()
                .testTag(BANNER_IMAGE_TEST_TAG)
                .noRippleClickable(onClick = onClick)
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Preview(showBackground = true)
@Composable
fun ScheduleScrollablePreviewLightMode() {
    AppTheme(darkTheme = false) {
        ScheduleScrollable(
            modifier = Modifier,
            scrollState = ScrollState(initial = 0),
            state = null,
            onRetry = {},
            tabItems = persistentListOf(),
            bannerUrl = "",
            onBannerClick = {}
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Preview(showBackground = true, backgroundColor = 0XFF14142B)
@Composable
fun ScheduleScrollablePreviewDarkMode() {
    AppTheme(darkTheme = true) {
        ScheduleScrollable(
            modifier = Modifier,
            scrollState = ScrollState(initial = 0),
            state = null,
            onRetry = {},
            tabItems = persistentListOf(),
            bannerUrl = "",
            onBannerClick = {}
        )
    }
}
