package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.model

/**
 * Only RANK_FIRST and RANK_SECONDARY count as rank types.
 */
val MatchCardType.isRankType: Boolean get() = this == MatchCardType.RANK_FIRST || this == MatchCardType.RANK_SECONDARY
