/*
 * Models each cell of a month grid as a sealed set of kinds: an empty cell, a named cell, or a
 * day, which is either the current one or a default one.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model

import androidx.compose.runtime.Stable

@Stable
sealed class CalendarMonthItem {
    @Stable
    data object Empty : CalendarMonthItem()

    @Stable
    data class Name(val name: String) : CalendarMonthItem()

    /**
     * dayValue is the text shown in the cell, while key ties the cell to its day and month
     * numbers.
     */
    @Stable
    sealed class Day(val dayValue: String, open val key: CalendarPagedDayKey) : CalendarMonthItem() {

        @Stable
        data class Current(private val day: String, override val key: CalendarPagedDayKey) :
            Day(day, key)

        @Stable
        data class Default(private val day: String, override val key: CalendarPagedDayKey) :
            Day(day, key)
    }
}
