/*
 * Parcelable scorer whose goals become a newline-joined UiText, built lazily and skipped when
 * parceling.
 */
package com.dalnoren.mcclient.MyMadrid.domain.model.match

import android.os.Parcelable
import com.dalnoren.mcclient.MyMadrid.shared.model.ScorerGoalType
import com.lorneza.sdk.core.shared.model.UiText
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Scorer(
    val name: String,
    val goals: List<ScorerGoal>
) : Parcelable {
    @IgnoredOnParcel
    val scorerGoals: UiText by lazy {
        // Each goal gives "name minute (p)" for a penalty, else "name minute " with a trailing
        // space.
        UiText.StringValue(goals.map { (goalMinute, type) ->
            "$name $goalMinute ${if (type == ScorerGoalType.PENALTY) "(p)" else ""}"
        }.joinToString("\n"))
    }
}
