/*
 * Holds a month and year read from a Calendar, or from a Date wrapped in NewCalendar, and turns
 * them back into a Calendar at midnight on the first day of that month.
 */
package com.dalnoren.mcclient.MyMadrid.calendar

import java.util.Calendar
import java.util.Date
import java.util.Locale

data class Month(val month: Int, val year: Int) {
    companion object {
        fun fromCalendar(calendar: Calendar): Month {
            return Month(calendar.month, calendar.year)
        }

        fun fromDate(date: Date): Month {
            return Month.fromCalendar(NewCalendar(date = date))
        }
    }

    fun toCalendar(locale: Locale): Calendar {
        // month goes straight into Calendar.set, so it follows Calendar's zero-based numbering,
        // where 0 is January.
        return NewCalendar(locale = locale).apply {
            set(year, month, 1, 0, 0, 0)
        }
    }
}
