package com.dalnoren.mcclient.MyMadrid.calendar

import java.util.Calendar
import java.util.Date
import java.util.Locale

internal fun NewCalendar(
    date: Date = Date(),
    locale: Locale = Locale.getDefault(),
): Calendar =
    Calendar
        .getInstance(locale)
        .also { it.time = date }

/**
 * Lets callers change the result without affecting the source calendar.
 */
internal fun Calendar.copy(): Calendar {
    return this.clone() as Calendar
}

/**
 * Advances this [Calendar] by [days].
 * NOTE: the current calendar is modified and returned.
 */
internal fun Calendar.addDays(days: Int): Calendar {
    // This add carries past the year end, e.g. Dec 31 + 1 gives Jan 1 of the next year.
    add(Calendar.DAY_OF_YEAR, days)
    return this
}

/**
 * To get and set the month for a [Calendar],
 */
internal var Calendar.month: Int
    set(value) {
        set(Calendar.MONTH, value)
    }
    get() {
        // Zero-based, so January is 0.
        return get(Calendar.MONTH)
    }

/**
 * To get and set the year for a [Calendar]
 */
internal var Calendar.year: Int
    set(value) {
        set(Calendar.YEAR, value)
    }
    get() {
        return get(Calendar.YEAR)
    }
