package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.model

/**
 * Where a match card is drawn: the calendar list, or the ranking's first or secondary list.
 */
enum class MatchCardType {
    CALENDAR,
    RANK_FIRST,
    RANK_SECONDARY,
}

/**
 * Only RANK_FIRST and RANK_SECONDARY count as rank types.
 */
val MatchCardType.isRankType: Boolean get() = this == MatchCardType.RANK_FIRST || this == MatchCardType.RANK_SECONDARY
