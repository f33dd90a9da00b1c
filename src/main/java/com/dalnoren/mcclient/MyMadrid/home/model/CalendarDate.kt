/*
 * Holds the day, month and year of a Calendar or Date, so two moments can be compared by calendar
 * day alone, without their time of day.
 */
package com.dalnoren.mcclient.MyMadrid.home.model

import java.util.Calendar
import java.util.Date

internal data class CalendarDate(
    val day: Int,
    val month: Int,
    val year: Int
) {
    companion object {

        fun fromCalendar(calendar: Calendar): CalendarDate {
            // Calendar.MONTH counts from zero, so January is stored as 0, not 1.
            return CalendarDate(
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.YEAR)
            )
        }

        fun fromDate(date: Date): CalendarDate {
            // A fresh Calendar uses the default time zone, so a Date near midnight may fall on
            // different days on different devices.
            return fromCalendar(Calendar.getInstance().apply { time = date })
        }
    }
}
