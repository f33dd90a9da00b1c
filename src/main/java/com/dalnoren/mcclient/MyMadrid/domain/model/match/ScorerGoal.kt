/*
 * Parcelable goal with its minute as text and an optional type, null by default.
 */
package com.dalnoren.mcclient.MyMadrid.domain.model.match

import android.os.Parcelable
import com.dalnoren.mcclient.MyMadrid.shared.model.ScorerGoalType
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScorerGoal(
    val minute: String,
    val type: ScorerGoalType? = null
) : Parcelable
