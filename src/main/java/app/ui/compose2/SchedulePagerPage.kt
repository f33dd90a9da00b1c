/*
 * Builds one pager page for a schedule day, choosing between the day's list and an empty-state
 * view from whether that list has items. Both branches share the outer box scope and the measured
 * top and bottom heights, so either one fills the space left under them. Nested scroll events from
 * the page go to a connection built around the outer scroll state.
 */
package app.ui.compose2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

import com.dalnoren.mcclient.MyMadrid.ui.component.content.Content
import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentState
import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentStateData
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabItem
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyStateId
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.ScheduleScrollConnection

import kotlinx.collections.immutable.ImmutableList

@Composable
fun PagerScope.SchedulePagerPage(
    page: Int,
    scheduleDays: ImmutableList<TabItem.ScheduleTabItem.ScheduleDay>,
    scrollState: ScrollState,
    boxScope: BoxWithConstraintsScope,
    topHeightPx: MutableIntState,
    bottomHeightPx: MutableIntState
) {
    // page must be a valid index into scheduleDays, so the pager's page count must not exceed the
    // list size.
    val dayList = scheduleDays[page].scheduleDayList
    // Remembered without keys, so one connection is kept across recompositions of this page.
    val scheduleScrollConnection = remember { ScheduleScrollConnection(scrollState) }
    Content(
        modifier = Modifier.nestedScroll(scheduleScrollConnection),
        stateData = ContentStateData(
            state = if (dayList.isNotEmpty()) {
                ContentState.Available()
            } else {
                // An empty day list yields the RMTV_DAY no-data state, which emptyContent renders
                // through BoxEmptyContent.
                ContentState.Empty(
                    EmptyState.NoData(EmptyStateId.RMTV_DAY)
                )
            },
            emptyStateId = EmptyStateId.RMTV_DAY
        ),
        emptyContent = { state ->
            BoxEmptyContent(boxScope, topHeightPx, bottomHeightPx, state)
        },
        contentAvailable = { ScheduleDayListContent(boxScope, dayList) }
    )
}
