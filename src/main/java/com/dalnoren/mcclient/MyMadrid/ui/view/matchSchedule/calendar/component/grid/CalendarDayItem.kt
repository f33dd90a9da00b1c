/*
 * Draws one calendar day cell: a fixed-height top slot, plus a dot indicator under it when the day
 * has more than one match. The top slot shows the day number when there are no matches, one match
 * badge for a single match, or a horizontal pager of badges for several. A single PagerState is
 * created in CalendarDayItem and shared by the pager and the indicator, so the dots follow the
 * page shown. When the day belongs to the expanded week, a light circle fades in behind the slot
 * and the pager starts advancing on its own.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.grid

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.extension.currentPageFlow
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import com.lorneza.sdk.core.ui.theme.primaryDark
import com.lorneza.sdk.core.ui.theme.primaryLight
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlin.ranges.coerceAtMost

/**
 * Lays out the cell at exactly `size`, with the badge slot on top. `matches` is an ImmutableList,
 * so Compose can compare it between recompositions.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CalendarDayItem(
    modifier: Modifier = Modifier,
    dayValue: String,
    selected: Boolean = false,
    matches: ImmutableList<MatchUI> = persistentListOf(),
    correspondsToExpandedWeek: Boolean = false,
    size: DpSize
) {
    val badgeHeight = dimensionResource(R.dimen.x16)
    // Hoisted to this level so that HandleHorizontalPager and HorizontalPagerIndicator read the
    // same page position. The pageCount lambda is read again on each use, so it follows the
    // current `matches`.
    val pagerState = rememberPagerState(
        pageCount = { matches.size },
        initialPage = 0,
        initialPageOffsetFraction = 0f
    )

    Column(
        modifier = modifier.size(
            size = size
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .width(size.width)
                .height(
                    badgeHeight
                ),
            contentAlignment = Alignment.Center
        ) {
            // AnimatedBadgeVisibility is an extension on ColumnScope, so inside the Box it must be
            // called on the outer Column's receiver. The circle is declared before the day
            // content, so it is drawn beneath it.
            this@Column.AnimatedBadgeVisibility(
                correspondsToExpandedWeek,
                content = {
                    Box(modifier = Modifier.size(30.dp).drawDayCircle(primaryLight))
                }
            )
            // Keying on the match count throws away the composed state of this branch whenever the
            // count changes, for example when moving from the single-badge branch to the pager.
            key(matches.size) {
                when (matches.count()) {
                    0 -> {
                        DayLabel(
                            selected = selected,
                            text = dayValue
                        )
                    }
                    1 -> {

                        matches.firstOrNull()?.let { match ->
                            CalendarBadgeView(
                                match = match
                            )
                        }
                    }
                    else -> {
                        // Two or more matches: badges rotate through the pager instead of being
                        // stacked.
                        HandleHorizontalPager(
                            matches = matches,
                            correspondsToExpandedWeek = correspondsToExpandedWeek,
                            pagerState = pagerState
                        )
                    }
                }
            }
        }
        // Same key as above, so the indicator and its remembered values are rebuilt when the
        // number of matches changes.
        key(matches.size) {
            if (matches.count() > 1) {
                val modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.x4))
                    .background(Color.Transparent)

                // At most five dots are shown. With 3 matches this gives 3, and with 8 it gives 5.
                val pageCount = remember(pagerState) {
                    matches.count().coerceAtMost(5)
                }
                // pageIndexMapping folds pages beyond the fifth back onto the five dots. With 7
                // matches, page 5 lights dot 0 and page 6 lights dot 1.
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    pageCount = pageCount,
                    modifier = modifier,
                    pageIndexMapping = remember(
                        matches
                    ) {
                        { page: Int -> page % matches.size.coerceAtMost(5) }
                    },
                    activeColor = CibelesTheme.colors.primaryDefault,
                    inactiveColor = CibelesTheme.colors.light,
                    indicatorHeight = dimensionResource(
                        id = R.dimen.x8
                    ),
                    indicatorWidth = dimensionResource(
                        id = R.dimen.x8
                    ),
                    spacing = dimensionResource(
                        id = R.dimen.x4
                    ),
                    indicatorShape = CircleShape
                )
            }
        }
    }

}

/**
 * Preview of a day with no matches and not selected, so only the "05" label is drawn, in the light
 * theme.
 */
@Preview(showBackground = true)
@Composable
fun CalendarDayItemPreview() {
    AppTheme {
        CalendarDayItem(
            size = DpSize(
                width = 50.dp, height = 50.dp
            ),
            dayValue = "05"
        )
    }
}


/**
 * Same cell as the light preview, rendered with the dark theme and no preview background.
 */
@Preview(showBackground = false)
@Composable
fun CalendarDayItemDarkPreview() {
    AppTheme(darkTheme = true) {
        CalendarDayItem(
            size = DpSize(
                width = 50.dp, height = 50.dp
            ),
            dayValue = "05"
        )
    }
}

/**
 * Fades its content in and out over 300 ms at a linear rate when `visible` changes. The
 * ColumnScope receiver lets it call the column-scoped AnimatedVisibility overload.
 */
@Composable
private fun ColumnScope.AnimatedBadgeVisibility(
    visible:
    Boolean, content: @Composable() (AnimatedVisibilityScope.() -> Unit)
) {
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(
            animationSpec = tween(300, easing = LinearEasing)
        ),
        exit = fadeOut(
            animationSpec = tween(300, easing = LinearEasing)
        ),
        content = content
    )
}

// Draws a filled circle of the given color behind the content, inset by 1dp.
private fun Modifier.drawDayCircle(color: Color): Modifier =
    this.then(Modifier.padding(1.dp).drawBehind { drawCircle(color = color) })

/**
 * The selected day gets a 30 dp primaryLight circle with primaryDark text. An unselected day has
 * no fixed size and uses the theme's title color.
 */
@Composable
private fun DayLabel(
    selected: Boolean,
    text: String
) {
    var modifier = Modifier
        .then(
            if (selected) Modifier.size(30.dp).drawBehind {
                drawCircle(color = primaryLight)
            } else Modifier
        )
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    )
    {
        Text(
            text = text,
            style = CibelesTheme.typography.linkSemiBoldXSmall.copy(
                color = if (selected) primaryDark else CibelesTheme.colors.title
            )
        )
    }
}

/**
 * Shows one badge per page and advances the page automatically while the day's week is expanded.
 * Users cannot swipe the pager themselves.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalCoroutinesApi::class, FlowPreview::class)
@Composable
private fun HandleHorizontalPager(
    matches: ImmutableList<MatchUI>,
    correspondsToExpandedWeek: Boolean,
    pagerState: PagerState,
) {
    // Copies the matches into a list that survives configuration changes. The copy is taken again
    // only when `matches` changes, and page content and the wrap-around size are read from it.
    val pagerItemsStateSaver = rememberSaveable(
        matches
    ) {
        matches.toList()
    }
    // Reset to false whenever correspondsToExpandedWeek changes. Page changes reach the
    // auto-advance step only while this flag is false.
    val autoSwipeEnabledStateSaver =
        rememberSaveable(correspondsToExpandedWeek) { mutableStateOf(false) }
    // Lets the long-running effect read the newest expanded value without being restarted each
    // time it changes.
    val correspondsToExpandedWeekState = rememberUpdatedState(correspondsToExpandedWeek)
    // Runs for as long as the same pagerState is in use. flatMapLatest restarts the page flow
    // whenever the expanded value changes. debounce only lets a page through after 2 s with no
    // newer page. The modulo wraps the last page back to the first: with 3 matches, page 2 goes to
    // page 0.
    LaunchedEffect(pagerState) {
        // Auto-advances the pager once the current page has been shown for 2 seconds.
        snapshotFlow { correspondsToExpandedWeekState.value }
            .flatMapLatest { _ ->
                pagerState.currentPageFlow()
                    .filter { _ ->
                        correspondsToExpandedWeekState.value && !autoSwipeEnabledStateSaver.value
                    }
                    .debounce(2000L)
            }
            .collect { page ->
                pagerState.animateScrollToPage((page + 1) % pagerItemsStateSaver.size)
            }
    }
    // Using the page index as the key keeps each page's composition tied to its position.
    // getOrNull draws nothing if a page index has no entry in the saved list.
    HorizontalPager(
        state = pagerState,
        pageSpacing = 1.dp,
        userScrollEnabled = false,
        key = { page -> page },
        pageContent = { page ->
            pagerItemsStateSaver.getOrNull(page)?.let { match ->
                CalendarBadgeView(match = match)
            }
        }
    )
}
