package com.dalnoren.mcclient.MyMadrid.shared.model

import android.os.Parcelable

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.shared.serialization.MatchStatusSerializer

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Encoding goes through MatchStatusSerializer rather than a generated sealed-class serializer.
 */
@Serializable(with = MatchStatusSerializer::class)
sealed class MatchStatus(open val value: String): Parcelable {
    companion object {
        /**
         * Returns a new MatchStatusSerializer on every call.
         */
        fun serializer(): KSerializer<MatchStatus> = MatchStatusSerializer()
    }

    @Parcelize
    data object PreMatch : MatchStatus("pre_match")

    sealed class LiveMatch(override val value: String) : MatchStatus(value) {
        @Parcelize
        data object Default : LiveMatch("live")
        @Parcelize
        data object Starting : LiveMatch("starting")
        @Parcelize
        data class BasketQuarter(val amount: Int) : LiveMatch("quarter"){
            @Composable
            fun asString(): String {
                // Amount 3 gives "(3" + result_point + ")"; callable only from composition.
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
            @Composable
            fun asString(): String {
                // Only an amount above 1 is appended, so 2 gives "(" + result_prolongation + "2)",
                // while 1, zero or a negative amount show the label alone.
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
