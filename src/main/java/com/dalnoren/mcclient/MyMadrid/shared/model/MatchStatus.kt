/*
 * Models a match's lifecycle as a sealed hierarchy of pre-match, live, next-match and post-match
 * states, each carrying a wire string in value. Raw strings are turned into states by
 * toMatchStatus. The effective extension then moves a stored state forward using the kick-off
 * instant and the current local time. toAdobeStateString groups the states into four coarse labels
 * held in the constants below.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model

import android.os.Parcelable

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.shared.serialization.MatchStatusSerializer

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import com.lorneza.sdk.core.shared.extension.addHours
import com.lorneza.sdk.core.shared.extension.isAfter
import com.lorneza.sdk.core.shared.extension.isBefore
import com.lorneza.sdk.core.shared.extension.isEquals
import com.lorneza.sdk.core.shared.extension.now
import com.lorneza.sdk.core.shared.extension.toSystemLocalDateTime
import com.lorneza.sdk.core.shared.util.tryGet
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime

/**
 * Serialization goes through MatchStatusSerializer instead of generated code, and the class is
 * Parcelable so a status can be passed between Android components.
 */
@Serializable(with = MatchStatusSerializer::class)
sealed class MatchStatus(open val value: String): Parcelable {

    @Parcelize
    data object PreMatch : MatchStatus("pre_match")

    /**
     * Numbered subclasses share one value string, such as "quarter", whatever their amount, so
     * value alone does not identify them; the amount is kept separately.
     */
    sealed class LiveMatch(override val value: String) : MatchStatus(value) {
        @Parcelize
        data object Default : LiveMatch("live")
        @Parcelize
        data object Starting : LiveMatch("starting")
        @Parcelize
        data class BasketQuarter(val amount: Int) : LiveMatch("quarter"){
            /**
             * Shows the quarter number followed by the localized point label inside parentheses,
             * for example amount 3 gives "(3" plus the label plus ")".
             */
            @Composable
            fun asString(): String {
                return "($amount${stringResource(R.string.result_point)})"
            }
        }
        @Parcelize
        data object HalfTime : LiveMatch("half_time")
        @Parcelize
        data class Half(val amount: Int) : LiveMatch("half")
        @Parcelize
        data object ExtraTime: LiveMatch("extra_time")
        @Parcelize
        data class BasketExtraTime(val amount: Int) : LiveMatch("extra"){
            /**
             * A number is added only when amount is above 1, so 2 gives the localized prolongation
             * label followed by 2, while 1 or 0 gives the label alone.
             */
            @Composable
            fun asString(): String {
                return if (amount > 1) "(${stringResource(R.string.result_prolongation)}$amount)"
                else "(${stringResource(R.string.result_prolongation)})"
            }
        }
        @Parcelize
        data object ExtraHalfTime : LiveMatch("extra_half_time")
        @Parcelize
        data class ExtraHalf(val amount: Int) : LiveMatch("extra_half")
        @Parcelize
        data object FullTime : LiveMatch("full_time")
        @Parcelize
        data object PenaltyShootout : LiveMatch("penalty_shootout")
    }


    @Parcelize
    data object NextMatch : MatchStatus("next_match")

    sealed class PostMatch(override val value: String): MatchStatus(value) {
        @Parcelize
        data object Finished : PostMatch("finished")
        @Parcelize
        data object FinishedPenalty : PostMatch("finished_penalty")
        @Parcelize
        data object NotFinished : PostMatch("not_finished")
        @Parcelize
        data object Postponed : PostMatch("postponed")
        @Parcelize
        data object Abandoned : PostMatch("abandoned")

    }

}

const val ADOBE_MATCH_STATE_PRE_MATCH = "pre_match"
const val ADOBE_MATCH_STATE_LIVE = "live"
const val ADOBE_MATCH_STATE_FINISH = "finished"
const val ADOBE_MATCH_STATE_FUTURE_MATCH = "future_match"

/**
 * date is the kick-off instant and emulated disables the correction. For a 20:00 kick-off: a
 * PreMatch at 15:00 becomes NextMatch; at 17:00 it stays PreMatch; at 20:30 it becomes Starting; a
 * live or pre state at 02:00 the next day becomes Finished.
 */
fun MatchStatus.effective(date: Instant, emulated: Boolean): MatchStatus {
    val now = LocalDateTime.now()
    // Despite its name, this is kick-off plus six hours, not the current time plus six; the same
    // holds for nowMinus4h.
    val nowPlus6h: LocalDateTime = date.addHours(6).toSystemLocalDateTime()
    val nowMinus4h: LocalDateTime = date.addHours(-4).toSystemLocalDateTime()
    val kickOff: LocalDateTime = date.toSystemLocalDateTime()

    // Emulated statuses and states that are already post-match or next-match are returned
    // unchanged.
    return if (!emulated &&
        !isPostMatch() && !isNextMatch()
    ) {
        // This is checked first, so a PreMatch six hours or more past kick-off goes straight to
        // Finished and never reaches Starting.
        if ((now.isEquals(nowPlus6h) || now.isAfter(nowPlus6h)) &&
            (isLive() || isPreMatch())
        ) {
            MatchStatus.PostMatch.Finished
        } else if ((nowMinus4h.isBefore(now) || nowMinus4h.isEquals(now)) &&
            kickOff.isAfter(now) && isPreMatch()
        ) {
            MatchStatus.PreMatch
        } else if (kickOff.isAfter(now) && isPreMatch()) {
            MatchStatus.NextMatch
        } else if ((now.isEquals(kickOff) || now.isAfter(kickOff)) &&
            isPreMatch()
        ) {
            MatchStatus.LiveMatch.Starting
        } else {
            this
        }
    } else {
        this
    }
}

fun MatchStatus?.isPreMatch() = this is MatchStatus.PreMatch

fun MatchStatus?.isLive() = this is MatchStatus.LiveMatch

fun MatchStatus?.isPostMatch() = this is MatchStatus.PostMatch

fun MatchStatus?.isNextOrPreMatch() =
    this is MatchStatus.NextMatch || this is MatchStatus.PreMatch

fun MatchStatus?.isNextMatch() = this is MatchStatus.NextMatch

fun MatchStatus?.isFinished() =
    this is MatchStatus.PostMatch.Finished || this is MatchStatus.PostMatch.FinishedPenalty

fun MatchStatus?.isPenalties() = this is MatchStatus.LiveMatch.PenaltyShootout

fun MatchStatus?.isAbandoned() = this is MatchStatus.PostMatch.Abandoned

fun MatchStatus?.isPostponed() = this is MatchStatus.PostMatch.Postponed

fun MatchStatus?.isStarting() = this is MatchStatus.LiveMatch.Starting

fun MatchStatus?.isNotFinished() = this is MatchStatus.PostMatch.NotFinished

/**
 * Known strings map directly, and both "postponed" and "postponed_started" give Postponed. Any
 * other string is parsed as a number, an underscore and a part name, for example "2_half" gives
 * Half(2) and "3_quarter" gives BasketQuarter(3). An unrecognised part throws
 * IllegalArgumentException.
 */
fun String.toMatchStatus(): MatchStatus {
    return when (this) {
        "starting" -> MatchStatus.LiveMatch.Starting
        "live" -> MatchStatus.LiveMatch.Default
        "half_time" -> MatchStatus.LiveMatch.HalfTime
        "full_time" -> MatchStatus.LiveMatch.FullTime
        "extra_time" -> MatchStatus.LiveMatch.ExtraTime
        "penalty_shootout" -> MatchStatus.LiveMatch.PenaltyShootout
        "finished" -> MatchStatus.PostMatch.Finished
        "extra_half_time" -> MatchStatus.LiveMatch.ExtraHalfTime
        "finished_penalty" -> MatchStatus.PostMatch.FinishedPenalty
        "postponed_started" -> MatchStatus.PostMatch.Postponed
        "abandoned" -> MatchStatus.PostMatch.Abandoned
        "postponed" -> MatchStatus.PostMatch.Postponed
        "next_match" -> MatchStatus.NextMatch
        "pre_match" -> MatchStatus.PreMatch
        else -> {
            val suffix = split("_")
            // When the first token is not a number, the whole string becomes the part with amount
            // 0, so "half" gives Half(0) and "extra_half" gives ExtraHalf(0).
            val (half, part) = suffix.getOrNull(0)?.toIntOrNull()
                ?.let { Pair(it, tryGet { suffix[1] }.orEmpty()) }
                ?: Pair(0, this)
            when (part) {
                "half" -> MatchStatus.LiveMatch.Half(half)
                "quarter" -> MatchStatus.LiveMatch.BasketQuarter(half)
                "extra" -> MatchStatus.LiveMatch.BasketExtraTime(half)
                "extra_half" -> MatchStatus.LiveMatch.ExtraHalf(half)

                else -> throw IllegalArgumentException("Match Status $this is not valid")
            }
        }
    }
}

fun MatchStatus.toAdobeStateString(): String {
    // The when is exhaustive over the sealed subclasses, so adding a new direct subclass stops
    // this compiling until it is mapped here.
    return when (this) {
        is MatchStatus.LiveMatch -> ADOBE_MATCH_STATE_LIVE
        is MatchStatus.NextMatch -> ADOBE_MATCH_STATE_FUTURE_MATCH
        is MatchStatus.PostMatch -> ADOBE_MATCH_STATE_FINISH
        is MatchStatus.PreMatch -> ADOBE_MATCH_STATE_PRE_MATCH
    }
}
