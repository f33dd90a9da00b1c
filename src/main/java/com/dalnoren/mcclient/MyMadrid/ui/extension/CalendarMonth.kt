package com.dalnoren.mcclient.MyMadrid.ui.extension

import android.os.Build
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabItem
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonthItem
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedDayKey
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.SimpleDate
import com.lorneza.sdk.core.shared.extension.dayOfWeekIndex
import com.lorneza.sdk.core.shared.extension.firstCharUpper
import com.lorneza.sdk.core.shared.extension.monthNameString
import com.lorneza.sdk.core.shared.extension.toCalendar
import com.lorneza.sdk.core.shared.extension.toLocale
import com.lorneza.sdk.core.shared.extension.weekDoesStartOnMonday
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.util.getLocalConfigurationStateStatic
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaLocalDate
import timber.log.Timber
import java.time.DayOfWeek
import java.time.temporal.WeekFields
import java.util.Calendar
import java.util.Locale

/**
 * Counts the week rows the month spans from the week-of-month numbers of its first and last day.
 * Example: a 31-day month starting on Sunday, with Monday-first weeks, spans 6 rows.
 */
internal fun CalendarMonth.actualTotalWeeksAmount(): Int {
    val startDate = LocalDate(year = yearValue, monthNumber = monthValue, dayOfMonth = 1)
    val endDate = LocalDate(year = yearValue, monthNumber = monthValue, dayOfMonth = totalDays)
    // WeekFields needs API 26. Older devices use Calendar.WEEK_OF_MONTH, which follows the week
    // start of the Calendar built by toCalendar, not weekDoesStartOnMonday.
    val (startOfTheMonthDayNumber, endOfTheMonthDayNumber) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val weekOfMonthField = if (startDate.weekDoesStartOnMonday()) {
            WeekFields.ISO.weekOfMonth()
        } else {
            WeekFields.SUNDAY_START.weekOfMonth()
        }
        startDate.toJavaLocalDate()[weekOfMonthField] to endDate.toJavaLocalDate()[weekOfMonthField]
    } else {
        val startDateConverted = startDate.toCalendar()
        val endDateConverted = endDate.toCalendar()

        startDateConverted.get(Calendar.WEEK_OF_MONTH) to endDateConverted.get(Calendar.WEEK_OF_MONTH)
    }
    // Plus one because both end weeks count, so a month inside one week row gives 1.
    return endOfTheMonthDayNumber - startOfTheMonthDayNumber + 1
}

/**
 * Generates a list of immutable calendar month items for this month and year.
 * This function creates a comprehensive list of calendar items including day names, empty spaces,
 * and days of the month. The method adapts to different locales and week start preferences.
 *
 * @param currentDate The current date to be highlighted in the calendar.
 * @param maxDayWeekIndex The week index of the last day of a week, used to pad the last week with empty items. Default is 6.
 * @param locale The locale to be used for formatting day names. Defaults to the current app's locale.
 * @return An immutable list of [CalendarMonthItem] representing the calendar days, names, and empty spaces.
 */
internal fun CalendarMonth.generateDaysList(
    currentDate: SimpleDate,
    maxDayWeekIndex: Int = 6,
    locale: Locale = getLocalConfigurationStateStatic().language.toLocale(),
): ImmutableList<CalendarMonthItem> {
    val firstDay = LocalDate(
        year = yearValue,
        monthNumber = monthValue,
        dayOfMonth = 1,
    )
    val startWeekFromMonday = firstDay.weekDoesStartOnMonday()
    val sundayItem = CalendarMonthItem.Name(name = DayOfWeek.SUNDAY.firstCharUpper(locale))

    // DayOfWeek is Monday-first, so Monday to Saturday are added here. Sunday is then appended
    // last or inserted first to match the week start.
    val namesList = mutableListOf<CalendarMonthItem>()
    DayOfWeek.entries.dropLast(1).forEach { day ->
        namesList.add(CalendarMonthItem.Name(name = day.firstCharUpper(locale)))
    }
    if (startWeekFromMonday) {
        namesList.add(sundayItem)
    } else {
        namesList.add(0, sundayItem)
    }

    val days = ArrayList<CalendarMonthItem>()
    // The first day's column index is the number of blank cells before day 1.
    val firstDayWeekIndex = firstDay.dayOfWeekIndex(startWeekFromMonday)
    repeat(firstDayWeekIndex) {
        days.add(CalendarMonthItem.Empty)
    }

    for (dayIndex in 1..totalDays) {
        val daysValue = CalendarPagedDayKey(dayValue = dayIndex, monthValue = monthValue)
        val day = if (isCurrentDate(date = currentDate, dayValue = dayIndex)) {
            CalendarMonthItem.Day.Current(day = dayIndex.toString(), key = daysValue)
        } else {
            CalendarMonthItem.Day.Default(day = dayIndex.toString(), key = daysValue)
        }
        days.add(day)
    }

    val lastDay = LocalDate(
        year = yearValue,
        monthNumber = monthValue,
        dayOfMonth = totalDays,
    )
    // Trailing blanks fill the last row up to maxDayWeekIndex. With the default 6 and the last day
    // in column 4, two blanks are added.
    val lastDayWeekIndex =
        maxDayWeekIndex - lastDay.dayOfWeekIndex(startWeekFromMonday)
    repeat(lastDayWeekIndex) {
        days.add(CalendarMonthItem.Empty)
    }

    return (namesList + days).toImmutableList()
}

/**
 * Check is the current day is current
 * based on local SimpleDate
 *
 * @param date current local date
 * @param dayValue current day value
 * @return true if the current day is selected
 */
internal fun CalendarMonth.isCurrentDate(date: SimpleDate, dayValue: Int): Boolean {
    // Any exception is logged and treated as not current, so building the day list continues.
    return try {
        dayValue == date.day && this.isCurrentMonth(date)
    } catch (e: Exception) {
        Timber.e("CalendarMonth.isCurrentDate() exception error info = ${e.message}")
        false
    }
}

/**
 * Check is the current month is current
 * based on local SimpleDate
 *
 * @param date current local date
 * @return true if the current month is selected
 */
internal fun CalendarMonth.isCurrentMonth(date: SimpleDate): Boolean {
    return monthValue == date.month && yearValue == date.year
}

/**
 * Check is the current month the start of the year
 *
 * @return true if is the start of the year otherwise is not
 */
internal fun CalendarMonth.isStartOfTheYear(): Boolean {
    return monthValue == 1
}

/**
 * Obtain the displayable month name
 *
 * @return string containing with he month name
 */
internal fun CalendarMonth.monthNameString(): String {
    return LocalDateTime(
        year = yearValue,
        monthNumber = monthValue,
        dayOfMonth = 1,
        hour = 0,
        minute = 0,
        second = 0,
        nanosecond = 0,
    ).monthNameString()
}

/**
 * Transforms list of calendar month to a list of tab items
 *
 * @return instance of ImmutableList containing all calendar month tab items
 */
internal fun List<CalendarMonth>.toTabItemList(): ImmutableList<TabItem.CalendarMonthTabItem> {
    val tabItemList = mutableListOf<TabItem.CalendarMonthTabItem>()

    // A year tab is inserted before every January, so tab positions drift from month positions.
    // Example: for Dec, Jan, Feb, Jan gets realListIndex 1 and pagerListIndex 2.
    for ((monthIndex, month) in this.withIndex()) {
        if (month.isStartOfTheYear()) {
            tabItemList.add(
                TabItem.CalendarMonthTabItem.Year(
                    uiText = UiText.StringValue(month.yearValue.toString()),
                ),
            )
        }
        tabItemList.add(
            TabItem.CalendarMonthTabItem.Name(
                uiText = UiText.StringValue(month.monthNameString()),
                gridIndex = monthIndex,
                tabIndex = tabItemList.size,
            ),
        )
    }

    return tabItemList.toImmutableList()
}
