/*
 * Splits a match clock into the minute within a period and the minutes played beyond that period's
 * length. fromMatchTime builds it from the clock and period, and totalTime adds the two parts back
 * together.
 */
package com.dalnoren.mcclient.MyMadrid.ui.model.match

import android.os.Parcelable
import androidx.compose.runtime.Stable
import com.dalnoren.mcclient.MyMadrid.domain.model.match.Period
import com.dalnoren.mcclient.MyMadrid.shared.model.MatchTime
import kotlinx.parcelize.Parcelize
import kotlin.math.abs

@Stable
@Parcelize
data class CurrentMinute(val minute: Int, val second: Int, val extraMinute: Int) : Parcelable {

    companion object {
        fun zero(): CurrentMinute {
            return CurrentMinute(0, 0, 0)
        }

        fun fromMatchTime(matchTime: MatchTime?, period: Period?): CurrentMinute? {
            if (matchTime == null) return null
            // Without a period there is no length to cap at, so the whole clock counts as minute.
            if (period == null) return CurrentMinute(
                matchTime.minute,
                matchTime.second,
                0
            )
            // Caps minute at the period length; with a length of 45, clock 48 gives minute 45 and
            // extraMinute 3, while clock 30 gives 30 and 0.
            val minute = if (matchTime.minute > period.type.minuteAmount) period.type.minuteAmount
            else matchTime.minute
            val extraMinute =
                if (minute == period.type.minuteAmount) abs(matchTime.minute - period.type.minuteAmount)
                else 0
            return CurrentMinute(
                minute,
                matchTime.second,
                extraMinute
            )
        }
    }

    val totalTime: Int
        get() = minute + extraMinute

    /**
     * Example: (45, s, 3) is extra; (45, s, 0) is not, because extraMinute is zero.
     */
    fun isExtra(): Boolean = minute != extraMinute && extraMinute != 0

    override fun toString(): String = "minute $minute, second $second, extraMinute $extraMinute"

    /**
     * hashCode and equals use the same three fields, so equal values hash alike.
     */
    override fun hashCode(): Int =
        (minute.hashCode() * 31 + second.hashCode()) * 31 + extraMinute.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrentMinute) return false
        if (minute != other.minute) return false
        if (second != other.second) return false
        return extraMinute == other.extraMinute
    }

}
