package com.dalnoren.mcclient.MyMadrid.ui.extension

import com.lorneza.sdk.core.shared.extension.dayNameShortString
import com.lorneza.sdk.core.shared.extension.format
import com.lorneza.sdk.core.shared.extension.monthNameShortString
import com.lorneza.sdk.core.shared.extension.toSystemLocalDateTime
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime

/** Short day, day of month and short month ("Sat 12 oct"), then the time ("Sat 12 oct · 21:00") when asked. */
fun LocalDateTime.shortDateTimeString(shouldContainHour: Boolean = true): String {
    val day = "${dayNameShortString()} ${format("d")} ${monthNameShortString()}"
    return if (shouldContainHour) "$day · ${format("HH:mm")}" else day
}

/** The hour of the instant in the system zone ("21:00"). */
fun Instant.shortString(): String = toSystemLocalDateTime().format("HH:mm")

/** Full date and time of a ticket sale ("12 October 2024, 21:00"). */
fun LocalDateTime.ticketDateString(): String = format("d MMMM yyyy, HH:mm")
