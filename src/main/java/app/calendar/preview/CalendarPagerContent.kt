/*
 * Shows one page of a vertically paged month calendar as a month grid. The grid is moved up or
 * down by how far that page is from the pager's resting position. The page's month is looked up by
 * index, and its match data by the month's key. Pages more than one away from the current page
 * compose nothing.
 */
package app.calendar.preview

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.grid.CalendarMonthGrid
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthData

import kotlin.math.abs

import kotlinx.collections.immutable.ImmutableList

/**
 * `page` must be a valid index into `months`, because both lookups index the list directly and
 * throw if it is out of range.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PagerScope.CalendarPagerContent(
    page: Int,
    pagerState: PagerState,
    months: ImmutableList<CalendarMonth>,
    matchState: CalendarMatchState,
    pagedMonthData: MutableMap<String, CalendarPagedMonthData>,
) {
    // Only the current page and its direct neighbours are composed
    if (abs(pagerState.currentPage - page) <= 1) {
        val modifier = Modifier.graphicsLayer {
            // Example: page 3, currentPage 2 and offset 0.25 give 0.75, which moves the grid down
            // by 0.75 heights.
            val fraction = (page - pagerState.currentPage) -
                    pagerState.currentPageOffsetFraction
            // The current page at rest gives 0, so it is not shifted; the next page starts one
            // full height below it.
            this.translationY = fraction * size.height
        }

        // Keyed on the list and the page, so the month is fetched again only when either of them
        // changes.
        val month = remember(months, page) { months[page] }
        CalendarMonthGrid(
            modifier = modifier,
            month = month,
            matchState = matchState,
            pagedMonthData = remember(months, pagedMonthData, page) {
                // A month with no entry under its key gives null, which is passed on as is. The
                // result is recomputed only when the list, the map instance or the page changes.
                pagedMonthData[months[page].key]
            },
        )
    }
}
