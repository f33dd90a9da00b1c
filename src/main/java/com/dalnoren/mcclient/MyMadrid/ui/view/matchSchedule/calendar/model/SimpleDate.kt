/*
 * Holds a plain day, month and year for the calendar. now() builds it from today's date, and
 * toLocalDate turns it back into a kotlinx LocalDate.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import com.lorneza.sdk.core.shared.extension.now
import kotlinx.datetime.LocalDate

@Stable
@Immutable
data class SimpleDate(
    val day: Int,
    val month: Int,
    val year: Int
) {
    companion object {
        fun now(): SimpleDate {
            return LocalDate.now().let {
                SimpleDate(
                    day = it.dayOfMonth,
                    month = it.monthNumber,
                    year = it.year
                )
            }
        }
    }

    /**
     * Fields that don't form a real date, such as month 13 or day 31 in April, make the LocalDate
     * constructor throw IllegalArgumentException.
     */
    fun toLocalDate() = LocalDate(year, month, day)
}
