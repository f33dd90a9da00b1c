/*
 * Identifies a month by its month and year numbers, with equality and hash built from just those
 * two values.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

@Immutable
@Stable
data class CalendarPagedMonthKey(val monthValue: Int, val yearValue: Int) {
    /**
     * For example, monthValue 3 and yearValue 7 give "3_7".
     */
    val key: String = "${monthValue}_$yearValue"

    override fun equals(other: Any?): Boolean =
        other is CalendarPagedMonthKey && monthValue == other.monthValue && yearValue == other.yearValue

    override fun hashCode(): Int = monthValue.hashCode() + yearValue.hashCode()

    override fun toString(): String = "CalendarPagedMonthKey(yearValue=$yearValue,monthValue=$monthValue)"
}
