/*
 * Extension helpers over kotlinx-datetime types that read the current time from the system clock
 * and zone, do month and season arithmetic, and bridge to java.util Calendar, Date and
 * SimpleDateFormat. The formatting helpers turn a LocalDateTime into a Date through the device
 * zone and format it with a locale built from the configured language. Week-start detection uses
 * the device default locale instead. Conversions named with System assume the device zone, while
 * toNarmStr and toAemStr read the wall time as UTC.
 */
package com.lorneza.sdk.core.shared.extension

import android.os.Build
import com.lorneza.sdk.core.shared.model.Language
import com.lorneza.sdk.core.ui.util.getLocalConfigurationStateStatic
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.Month
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

fun LocalDate.Companion.now(): LocalDate = Clock.System.now().toSystemLocalDate()

fun LocalDate.firstDateTimeOfMonth() = LocalDateTime(this.year, this.monthNumber, 1, 0, 0, 0, 0)

fun LocalDate.toLocalDateTime(hour: Int = 0, minute: Int = 0, second: Int = 0, nanoSecond: Int = 0) =
    LocalDateTime(this.year, this.monthNumber, this.dayOfMonth, hour, minute, second, nanoSecond)

// Counts the days from the first of this month to the first of the next month
fun LocalDate.totalDaysOfMonth() = this.addMonths(1).let {
    // Counting from the first of both months avoids day clamping, so February in a leap year gives
    // 29.
    LocalDate(this.year, this.month, 1).daysUntil(LocalDate(it.year, it.month, 1))
}

/**
 * Returns a 0-based column. With a Monday start, Monday is 0 and Sunday 6. Otherwise Sunday's
 * ordinal 6 wraps to (6+1)%7 = 0 and Monday becomes 1.
 */
fun LocalDate.dayOfWeekIndex(weekStartsOnMonday: Boolean = weekDoesStartOnMonday()): Int {
    return if (weekStartsOnMonday) {
        this.dayOfWeek.ordinal
    } else {
        (this.dayOfWeek.ordinal + 1) % 7
    }
}

fun LocalDate.minusMonths(amount: Int) = this.minus(amount, DateTimeUnit.MONTH)

fun LocalDate.addMonths(amount: Int) = this.plus(amount, DateTimeUnit.MONTH)

/**
 * Only year, month and day are set, so the time-of-day fields keep what Calendar.getInstance
 * captured. The month ordinal matches Calendar's zero-based months.
 */
fun LocalDate.toCalendar(): Calendar {
    val calendar = Calendar.getInstance(Locale.getDefault())
    calendar.set(Calendar.YEAR, this.year)
    calendar.set(Calendar.MONTH, this.month.ordinal)
    calendar.set(Calendar.DAY_OF_MONTH, this.dayOfMonth)
    return calendar
}

/**
 * The receiver date is used only by the pre-API 26 branch, which asks a Calendar for its locale's
 * first day of week.
 */
fun LocalDate.weekDoesStartOnMonday(): Boolean {
    return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        firstDayOfWeek == DayOfWeek.MONDAY
    } else {
        this.toCalendar().firstDayOfWeek == Calendar.MONDAY
    }
}

/**
 * Spanish Wednesday becomes X. Any other day gets its display name in the given style, uppercased.
 */
fun DayOfWeek.firstCharUpper(locale: Locale, style: TextStyle = TextStyle.NARROW): String {
    return if (this == DayOfWeek.WEDNESDAY && locale.toLanguage() == Language.SPANISH) {
        "X"
    } else {
        this.getDisplayName(style, locale).uppercase()
    }
}

fun LocalDate.isToday() = LocalDateTime.now().let {
    this.dayOfMonth == it.dayOfMonth && this.month == it.month && this.year == it.year
}

/**
 * Ends at 23:59:00 on the day number given by totalDaysOfMonth.
 */
fun LocalDate.lastDateTimeOfMonth() =
    LocalDateTime(this.year, this.monthNumber, this.totalDaysOfMonth(), 23, 59, 0, 0)

fun LocalDateTime.toUTC() = this.toInstant(TimeZone.currentSystemDefault()).toLocalDateTime(TimeZone.UTC)

fun LocalDateTime.monthNameString(): String {
    return this.format("MMMM").capitalize()
}

// Seasons start on July 1st
fun LocalDateTime.startSeasonDate(seasonAmount: Int = 2): LocalDateTime {
    // With the default 2, a March date gives amount 2 and a start on July 1st two years back. A
    // September date gives amount 1, one year back.
    val amount = if(this.monthNumber >= Month.JULY.value) (seasonAmount-1) else seasonAmount
    return this.let { LocalDateTime(it.year - amount, Month.JULY.value, 1, 0, 0, 0, 0) }
}

// Seasons end on June 30th
fun LocalDateTime.endSeasonDate(seasonAmount:Int = 0):LocalDateTime {
    // With the default 0, any month before July gives June 30th of the same year, and July onward
    // gives next year's.
    val seasonIncrease = if(this.monthNumber < Month.JULY.value) seasonAmount else (seasonAmount+1)
    val year = this.year + seasonIncrease
    return LocalDateTime(year, Month.JUNE.value, 30, 0, 0, 0, 0)
}

fun LocalDateTime.monthNameShortString(): String {
    return this.format("MMM").decapitalize()
}

fun LocalDateTime.dayNameString(): String {
    return this.format("EEEE").capitalize()
}

fun LocalDateTime.dayNameShortString(): String {
    return this.format("EEE").capitalize()
}

fun LocalDateTime.Companion.now(): LocalDateTime {
    return Clock.System.now().toSystemLocalDateTime()
}

fun LocalDateTime.clone() = LocalDateTime(year, monthNumber, dayOfMonth, hour, minute, second, nanosecond)

fun LocalDateTime.addMonths(amount: Int) = LocalDateTime(this.date.addMonths(amount), this.time)

fun LocalDateTime.minusMonths(amount: Int) = LocalDateTime(this.date.minusMonths(amount), this.time)

fun LocalDateTime.toSystemDate() = Date(toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds())

fun LocalDateTime.totalDaysOfMonth() = this.date.totalDaysOfMonth()

/**
 * Builds a new SimpleDateFormat on each call and maps the date through the device zone before
 * formatting.
 */
fun LocalDateTime.format(pattern: String): String {
    return SimpleDateFormat(pattern, getLocalConfigurationStateStatic().language.toLocale())
        .format(this.toSystemDate())
}

fun LocalDateTime.isToday() = this.date.isToday()

fun LocalDateTime.isBefore(other: LocalDateTime) = this.compareTo(other) < 0

fun LocalDateTime.isAfter(other: LocalDateTime) = this.compareTo(other) > 0

fun LocalDateTime.isEquals(other: LocalDateTime) = this.compareTo(other) == 0

fun LocalTime.Companion.now(): LocalTime = Clock.System.now().toSystemLocalTime()

fun LocalTime.isAfter(other: LocalTime) = this.compareTo(other) > 0

/**
 * Cuts the ISO string at its first colon, keeping date and hour, and appends zero minutes and
 * seconds, which floors the value to the UTC hour.
 */
fun Instant.toNarmStr(): String = toString().split(":")[0]+":00:00.00Z"

fun LocalDateTime.toNarmStr(): String = toInstant(TimeZone.UTC).toNarmStr()

fun LocalDateTime.toAemStr(): String = toInstant(TimeZone.UTC).toAemStr()

/**
 * Only strings whose seconds are 00 with no fraction end in :00Z. Those gain a three-digit
 * fraction, and other strings pass through unchanged.
 */
fun Instant.toAemStr(): String = this.toString().replace(":00Z", ":00.000Z")

fun LocalDateTime.toSystemInstant(): Instant = this.toInstant(TimeZone.currentSystemDefault())

fun Instant.addSeconds(seconds: Int): Instant = this + seconds.toDuration(DurationUnit.SECONDS)

fun Instant.addMinutes(minutes: Int): Instant = this + minutes.toDuration(DurationUnit.MINUTES)

fun Instant.addHours(hours: Int): Instant = this + hours.toDuration(DurationUnit.HOURS)

fun Instant.addDays(days: Int): Instant = this + days.toDuration(DurationUnit.DAYS)

fun Instant.minusMinutes(minutes: Int): Instant = this - minutes.toDuration(DurationUnit.MINUTES)

fun Instant.toSystemLocalDate() = this.toSystemLocalDateTime().date

fun Instant.toSystemLocalTime() = this.toSystemLocalDateTime().time

fun Instant.toSystemLocalDateTime() = this.toLocalDateTime(TimeZone.currentSystemDefault())
