/*
 * Models a season as start and end years, parcelable and serialized through SeasonSerializer. The
 * companion builds seasons from the clock or a given date using the SDK season-date extensions,
 * and parses the slash text encodeString writes.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model

import android.os.Parcelable

import com.dalnoren.mcclient.MyMadrid.shared.serialization.SeasonSerializer
import com.lorneza.sdk.core.shared.extension.endSeasonDate
import com.lorneza.sdk.core.shared.extension.now
import com.lorneza.sdk.core.shared.extension.startSeasonDate

import kotlinx.datetime.LocalDateTime
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable(with = SeasonSerializer::class)
data class Season(
    val start: Int,
    val end: Int,
) : Parcelable {

    fun encodeString(spread: String = "/"): String = "$start$spread$end"

    override fun toString(): String = encodeString()

    companion object {

        /**
         *  Returns the season the current date belongs to.
         */
        fun current(): Season = LocalDateTime.now().let {
            Season(
                start = it.startSeasonDate(1).year,
                end = it.endSeasonDate(0).year,
            )
        }

        /**
         *  Returns the season before the current one.
         */
        fun previous(): Season = LocalDateTime.now().let {
            Season(
                start = it.startSeasonDate(2).year,
                end = it.endSeasonDate(-1).year,
            )
        }

        // Each of previous and current reads the clock separately, and seasons that are equal
        // would collapse into one entry in the set.
        fun period() = setOf(previous(), current())

        fun decodeString(value: String): Season? {
            val sstToken = value.split("/")
            val start = sstToken.getOrNull(0)?.toIntOrNull()
            // A missing or non-numeric end falls back to start plus one, so "2023" and "2023/x"
            // both give 2023/2024; a non-numeric start gives null.
            val end = sstToken.getOrNull(1)?.toIntOrNull() ?: start?.plus(1)
            return if (start != null && end != null) Season(start, end) else null
        }

        // Only the start offset can be set here; the end year uses endSeasonDate's default
        // argument.
        fun fromDate(date: LocalDateTime, amount: Int = 1): Season = Season(
            start = date.startSeasonDate(amount).year,
            end = date.endSeasonDate().year
        )

    }
}
