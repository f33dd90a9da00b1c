/*
 * Penalty entry: two player ids, nullable isScored, an index, update time text.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.matches

data class ScoresPenaltiesItemEntity(
  val playerOptaId: String,
  val playerOptaLegacyId: String,
  val isScored: Boolean?,
  val penaltySequenceIndex: Int,
  val updateDateTime: String
)
