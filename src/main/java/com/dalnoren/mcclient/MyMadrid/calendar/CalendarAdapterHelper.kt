package com.dalnoren.mcclient.MyMadrid.calendar

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import java.util.Calendar

class CalendarAdapterHelper(
    // To have access to configurations for generating calendar grid
    private val context: Context,
    private val todayDate: Calendar,
    // Number of month pages the calendar can show
    private val itemCount: Int,
) : CalendarAdapter {
    /**
     * Lazy because seasonEndDate is declared below and is still unset while the constructor runs.
     * Season 2024 and today March 2024 give 24 - 2 = 22 months, so today is itemCount - 22.
     */
    private val lazyTodayPosition: Int by lazy {
        itemCount - monthsBetweenDates(seasonEndDate, todayDate)
    }

    // First of January, two years after the configured season (or the current year)
    private val seasonEndDate: Calendar =
        Calendar.getInstance().apply {
            val season: Int =
                AppConfigurationHandler.getInstance().getSeason(context)?.toIntOrNull()
                    ?: get(Calendar.YEAR)
            set(season + 2, Calendar.JANUARY, 1, 0, 0, 0)
        }

    override fun getTodayPosition(): Int = lazyTodayPosition

    /**
     * Counts whole calendar months only. Day and time are ignored.
     */
    override fun getPositionForDate(calendar: Calendar): Int =
        getTodayPosition() + monthsBetweenDates(calendar, todayDate)

    /**
     * Returns a copy, so todayDate is never changed.
     */
    override fun getDateForPosition(position: Int): Calendar =
        todayDate.addMonths(position - getTodayPosition())

    private fun monthsBetweenDates(
        date1: Calendar,
        date2: Calendar,
    ): Int = (date1.get(Calendar.YEAR) - date2.get(Calendar.YEAR)) * 12 + (date1.get(Calendar.MONTH) - date2.get(Calendar.MONTH))

    private fun Calendar.addMonths(number: Int): Calendar = copy().apply { add(Calendar.MONTH, number) }
}
