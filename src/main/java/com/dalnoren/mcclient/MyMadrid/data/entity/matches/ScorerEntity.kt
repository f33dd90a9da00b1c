/*
 * Pairs a scorer's name with a list of their goals.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.matches

data class ScorerEntity(
  val name: String,
  val goals: List<ScorerGoalEntity>
)
