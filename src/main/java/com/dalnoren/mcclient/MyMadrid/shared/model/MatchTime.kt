/*
 * Holds a match clock as minute and second, with colon text written by encodeString and parsed
 * back by decodeString.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model

import android.os.Parcelable

import com.dalnoren.mcclient.MyMadrid.shared.serialization.MatchTimeSerializer

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable(with = MatchTimeSerializer::class)
data class MatchTime(
    val minute: Int,
    val second: Int,
) : Parcelable {
    fun encodeString(spread: String = ":"): String = "$minute$spread$second"

    override fun toString(): String = encodeString()

    companion object {
        // Seconds are required: "45:30" gives MatchTime(45, 30) and "45" gives null; only ":" is
        // split on, so text encoded with another spread returns null.
        fun decodeString(value: String): MatchTime? {
            val mmnToken = value.split(":")
            val min = mmnToken.getOrElse(0) { value }.toIntOrNull()
            val sec = mmnToken.getOrNull(1)?.toIntOrNull()
            return if (min != null && sec != null) MatchTime(min, sec) else null
        }
    }
}
