/*
 * Holds one month of the calendar grid: its day count, month and year numbers, the cells to draw
 * and how many weeks it spans.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

import kotlinx.collections.immutable.ImmutableList

@Immutable
@Stable
data class CalendarMonth(
    val totalDays: Int,
    val monthValue: Int,
    val yearValue: Int,
    val daysList: ImmutableList<CalendarMonthItem>,
    val actualTotalWeeksAmount: Int
) {
    /**
     * Set once at construction from month and year only, so the cells in daysList never change it.
     */
    val key: CalendarPagedMonthKey = CalendarPagedMonthKey(monthValue, yearValue)
}
