/*
 * Draws one month of the match calendar as a fixed-height vertical list of week rows, each holding
 * seven cells. The month's item list is split into rows, and each item becomes a day cell, a
 * weekday-name cell or a blank spacer. Day cells look up their matches in the paged data by the
 * day's key and flag whether the state's target match falls on that day. Taps on a day are passed
 * to the state's click callback along with that day's first match. Cell width comes from the
 * screen width, and the list height comes from the month's week count.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.grid

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonthItem
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthData
import com.lorneza.sdk.core.ui.theme.AppTheme

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

@Composable
fun CalendarMonthGrid(
    modifier: Modifier = Modifier,
    monthToDraw: CalendarMonth,
    calendarMatchState: CalendarMatchState,
    data: CalendarPagedMonthData<MatchUI>?,
) {
    /*
     * Split the days of the month into week rows of seven items
     * This value depends only on the days list of monthToDraw, and there's no need to recalculate it every time CalendarMonthGrid recomposes
     * */
    val calendarDaysList = remember(monthToDraw.daysList) {
        derivedStateOf {
            // chunked keeps a shorter last row when the item count is not a multiple of seven: 38
            // items give five rows of seven and one row of three. With SpaceEvenly, the cells of
            // such a short row are spread across the width.
            monthToDraw.daysList.chunked(7)
        }
    }
    /*
    * Prepare list state of the grid
    * */
    val listState = rememberLazyListState()
    /*
    * Prepare day item width based on the screen width and the horizontal grid padding
    * */

    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    val horizontalGridPadding = dimensionResource(id = R.dimen.padding)
    val zeroElevation = dimensionResource(id = R.dimen.list_zero_elevation)
    // One shared height is used for day cells and blank spacers, and it is also the per-week unit
    // in the list height below.
    val calendarRowHeight = dimensionResource(id = 2131166288)
    val currentDayWidth =
        remember {
            // For example, a 360dp screen with 16dp padding gives (360 - 32) / 7 ≈ 46.86dp per
            // cell. The padding is subtracted twice because the list applies it on both sides.
            derivedStateOf {
                (screenWidthDp.dp - horizontalGridPadding * 2) / 7
            }
        }

    // The height is one row height per week plus one extra term equal to the height given to
    // weekday-name cells. For example, 5 weeks at 48dp plus 20dp gives 260dp. It is recomputed
    // only when one of the three keys changes.
    val listHeight = remember(monthToDraw.actualTotalWeeksAmount, calendarRowHeight, zeroElevation) {
        monthToDraw.actualTotalWeeksAmount * calendarRowHeight + zeroElevation
    }

    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .height(listHeight)
            .padding(horizontal = horizontalGridPadding),
        state = listState,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            itemsIndexed(calendarDaysList.value) { _, rowItem ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each cell is wrapped in key(item) so its remembered match list and target
                    // flag follow the item rather than its position in the row.
                    rowItem.forEach { item ->
                        key(item) {
                            when (item) {
                                is CalendarMonthItem.Day -> {
                                    // Looks up this day's matches by its key. A null data object
                                    // or a day with no entry yields an empty list, and the list is
                                    // rebuilt only when the item or the data object changes.
                                    val dayEvents = remember(item, data) {
                                        (data?.data?.get(item.key)?.toImmutableList() ?: persistentListOf())
                                    }
                                    val targetMatchId = calendarMatchState.targetMatchId

                                    // True when any match on this day has the state's target id.
                                    // It is passed on as correspondsToExpandedWeek and recomputed
                                    // when the target id or the day's matches change.
                                    val dayContainsTarget = remember(targetMatchId, dayEvents) {
                                        dayEvents.any {
                                            it.id == calendarMatchState.targetMatchId
                                        }
                                    }
                                    CalendarDayItem(
                                        // Click handling without ripple indication
                                        modifier = Modifier.composed {
                                            // The modifier is built inside composed so that each
                                            // cell's modifier owns its own remembered interaction
                                            // source.
                                            clickable(
                                                interactionSource = remember { MutableInteractionSource() },
                                                indication = null,
                                                enabled = true
                                            ) {
                                                // Only the first match of the day is reported, so
                                                // tapping a day with no matches does nothing.
                                                dayEvents.firstOrNull()?.let { match -> calendarMatchState.onMatchDayClicked(match) }
                                            }
                                        },
                                        dayValue = item.dayValue,
                                        selected = item is CalendarMonthItem.Day.Current,
                                        matches = dayEvents,
                                        correspondsToExpandedWeek = dayContainsTarget,
                                        size = DpSize(width = currentDayWidth.value, height = calendarRowHeight)
                                    )
                                }
                                is CalendarMonthItem.Name -> CalendarDayNameItem(
                                    dayName = item.name,
                                    width = currentDayWidth.value,
                                    height = zeroElevation
                                )
                                // A blank spacer with the same width and row height as a day cell
                                // keeps the remaining days in their weekday columns.
                                CalendarMonthItem.Empty -> Box(
                                    modifier = Modifier
                                        .width(currentDayWidth.value)
                                        .height(calendarRowHeight)
                                )
                            }
                        }
                    }
                }
            }
        }
    )
}

@Preview(showBackground = true)
@Composable
fun CalendarMonthGridAugustPreview() {
    AppTheme(content = { })
}

@Preview(showBackground = true)
@Composable
fun CalendarMonthGridApril2023Preview() {
    AppTheme(content = { })
}

@Preview(showBackground = true, backgroundColor = 0xFF14142B)
@Composable
fun CalendarMonthGridOctoberDarkPreview() {
    AppTheme(darkTheme = true, content = { })
}

@Preview(showBackground = true, backgroundColor = 0xFF14142B)
@Composable
fun CalendarMonthGridSeptemberDarkPreview() {
    AppTheme(darkTheme = true, content = { })
}
