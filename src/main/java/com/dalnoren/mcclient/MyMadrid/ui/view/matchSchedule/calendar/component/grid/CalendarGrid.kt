/*
 * Shows a row of month tabs above a horizontal pager with one grid page per calendar month, and
 * keeps the tabs, the pager and CalendarMatchState in step. Tab labels are the month names in the
 * app language, in uppercase. Two effects run while the grid is shown. One reports the pager's
 * page to the state as the current month, gated on isUpdatingMonth. The other copies finished
 * swipes into the tab index and scrolls the pager when the state's month index changes. A tab
 * click updates the state first, then animates the pager to the index the state chose.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.TabBar
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.CustomTabBarData
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabBarStyle
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabItem
import com.lorneza.sdk.core.shared.model.UiText
import kotlinx.datetime.Month
import com.dalnoren.mcclient.MyMadrid.ui.extension.currentPageFlow
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthData
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthKey
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.util.LocalConfigurationState
import java.util.Calendar
import com.lorneza.sdk.core.shared.extension.toLocale
import java.time.format.TextStyle
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@Preview(showBackground = true)
@Composable
fun CalendarComponentPreview() {
    AppTheme {

    }
}

@Preview(showBackground = true, backgroundColor = 0xFF14142B)
@Composable
fun CalendarComponentDarkPreview() {
    AppTheme(true) {

    }
}

@Composable
fun CalendarGrid(
    modifier: Modifier = Modifier,
    calendarMonths: ImmutableList<CalendarMonth>,
    calendarMatchState: CalendarMatchState,
    calendarPagedData: Map<CalendarPagedMonthKey, CalendarPagedMonthData<MatchUI>>
) {


    // initialPage is used only when the pager state is first created; later changes to
    // currentMonthIndex reach the pager through handleSwipe.
    val pagerState =
        rememberPagerState(
            initialPage = calendarMatchState.currentMonthIndex,
            pageCount = { calendarMonths.size }
        )

    // The State object keeps the same identity across recompositions, so the collector in
    // handleCurrentMonth reads the newest month list without being restarted.
    val currentMonthsState = rememberUpdatedState(calendarMonths)

    Column(
        modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top
    ) {
        val locale = LocalConfigurationState.current.language

        // Tab labels are recomputed when the months or the app language change
        val formattedMonthLabels = remember(
            calendarMonths,
            locale
        ) {
            // Month names and their uppercase form follow the app language; the language key makes
            // the labels rebuild when the language changes.
            val appLocale = locale.toLocale()
            // For example, a monthValue of 3 in English gives "MARCH"; Month.of throws for values
            // outside 1 to 12.
            derivedStateOf { calendarMonths.map { java.time.Month.of(it.monthValue).getDisplayName(TextStyle.FULL, appLocale).uppercase(appLocale) }.toImmutableList() }
        }

        // The effect restarts only when the pager or the match state instance changes, because
        // currentMonthsState stays the same object when the months change.
        LaunchedEffect(
            key1 = pagerState,
            key2 = calendarMatchState,
            key3 = currentMonthsState
        ) {
            handleCurrentMonth(
                pagerState = pagerState,
                calendarMatchState = calendarMatchState,
                currentMonthsState = currentMonthsState
            )
        }

        // Both collectors started by handleSwipe run in this effect's scope and are cancelled
        // together on restart; new months or a new language make a new labels State and so restart
        // the sync.
        LaunchedEffect(
            key1 = formattedMonthLabels,
            key2 = pagerState,
            key3 = calendarMatchState
        ) {
            handleSwipe(
                pagerState = pagerState,
                calendarMatchState = calendarMatchState,
                formattedMonthLabels = formattedMonthLabels
            )
        }

        // Reading the value here makes this composition follow label changes.
        val formattedMonthLabelList = formattedMonthLabels.value

        val tabData = CustomTabBarData(
            tabBarStyle = TabBarStyle.UNDERLINE,
            horizontalTextPadding = dimensionResource(id = R.dimen.padding_xmedium),
            contentPadding = dimensionResource(id = R.dimen.padding_medium)
        )

        // The pager target is read after onTabSelected, so it follows whatever month index the
        // state settles on, not the raw tab index.
        val handleTabClick: suspend (Int, TabItem) -> Unit = remember(
            calendarMonths,
            calendarMatchState,
            pagerState
        ) {
            { tabIndex, _ ->
                calendarMatchState.onTabSelected(tabIndex, calendarMonths)
                pagerState.animateScrollToPage(calendarMatchState.currentMonthIndex)
            }
        }

        // One month tab per grid page, so a tab's grid index and tab index are its position.
        val monthTabs = remember(formattedMonthLabelList) {
            formattedMonthLabelList.mapIndexed { index, label ->
                TabItem.CalendarMonthTabItem.Name(UiText.StringValue(label), index, index)
            }.toImmutableList()
        }
        // The highlighted tab comes from the state, not from the pager, so it moves only when
        // updateTabIndex or onTabSelected change it.
        TabBar(tabItems = monthTabs,
            customTabBarData = tabData,
            selectedIndex = calendarMatchState.currentTabIndex,
            onTabClick = handleTabClick)


        // Pages are keyed by index; a page with no entry in calendarMonths draws nothing.
        HorizontalPager(modifier = Modifier.padding(
            top = dimensionResource(
                R.dimen.padding_xmedium
            )
        ),
            state = pagerState,
            verticalAlignment = Alignment.Top,
            pageSpacing = 1.dp,
            key = { it },
            pageContent = { page ->
                val monthsAssociationInfo = calendarMonths.getOrNull(page)

                monthsAssociationInfo?.let { monthData ->
                    // The month's page of matches, or null while it has not been requested.
                    CalendarMonthGrid(
                        modifier = Modifier.fillMaxWidth(),
                        monthToDraw = monthData,
                        calendarMatchState = calendarMatchState,
                        data = calendarPagedData[monthData.key]
                    )
                }
            })
    }
}

// Reports the pager's current page once the state is not busy changing months
private suspend fun handleCurrentMonth(
    pagerState: PagerState,
    calendarMatchState: CalendarMatchState,
    currentMonthsState: State<ImmutableList<CalendarMonth>>
) {
    // combine emits only after both flows have emitted once, so no month is reported until
    // isUpdatingMonth has been false at least once. After that, every page change is reported, and
    // each return to false re-sends the latest page, which distinctUntilChanged drops if
    // unchanged. collectLatest cancels an unfinished report when a newer page arrives.
    pagerState.currentPageFlow()
        .combine(HandleCurrentMonthFilterFlow(snapshotFlow { calendarMatchState.isUpdatingMonth })) { page, _ -> page }
        .distinctUntilChanged()
        .collectLatest { page ->
            currentMonthsState.value.getOrNull(page)?.let { month ->
                calendarMatchState.onCurrentMonthChanged(page, month)
            }
        }
}

// Keeps the selected tab and the pager page in sync
private fun CoroutineScope.handleSwipe(
    pagerState: PagerState,
    calendarMatchState: CalendarMatchState,
    formattedMonthLabels: State<ImmutableList<String>>
) {
    // settledPage changes only when a scroll ends, so the tab follows finished swipes rather than
    // every page passed during a fling.
    launch {
        snapshotFlow { pagerState.settledPage }.collect { page ->
            calendarMatchState.updateTabIndex(page, formattedMonthLabels.value)
        }
    }
    launch {
        // This is a jump without animation. The check skips it when the pager already shows the
        // index, for example after the index was set from the pager's own page.
        snapshotFlow { calendarMatchState.currentMonthIndex }.collect { index ->
            if (pagerState.currentPage != index) {
                pagerState.scrollToPage(index)
            }
        }
    }
}
