/*
 * Identifies a day by its day and month numbers, with equality and hash built from just those two
 * values.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

@Immutable
@Stable
data class CalendarPagedDayKey(val dayValue: Int, val monthValue: Int) {
    /**
     * For example, dayValue 7 and monthValue 3 give "7_3".
     */
    val key: String = "${dayValue}_$monthValue"

    override fun equals(other: Any?): Boolean =
        other is CalendarPagedDayKey && dayValue == other.dayValue && monthValue == other.monthValue

    override fun hashCode(): Int = dayValue.hashCode() + monthValue.hashCode()

    override fun toString(): String = "CalendarPagedDayKey(monthValue=$monthValue,yearValue=$dayValue)"
}
