/*
 * A goal's minute, kept as text, and an optional goal type.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.matches

import com.dalnoren.mcclient.MyMadrid.shared.model.ScorerGoalType

data class ScorerGoalEntity(
  val minute: String,
  val type: ScorerGoalType?
)
