package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.model

import androidx.annotation.StringRes
import com.dalnoren.mcclient.MyMadrid.R

/**
 * Football ranking columns, in the order RankingCell lists a squad's values.
 */
enum class StatisticFootball(@StringRes val textId: Int) {
    PLAYED(R.string.rank_ranking_table_column_played),
    WON(R.string.rank_ranking_table_column_won),
    DRAWN(R.string.rank_ranking_table_column_drawn),
    LOST(R.string.rank_ranking_table_column_lost),
    GOAL_DIFFERENCE(R.string.rank_ranking_table_column_goal_difference),
    POINTS(R.string.rank_ranking_table_column_points),
}

/**
 * Basketball ranking columns, in the order RankingCell lists a squad's values.
 */
enum class StatisticBasketball(@StringRes val textId: Int) {
    PLAYED(R.string.rank_ranking_table_column_played),
    WON_LOST(R.string.rank_ranking_table_column_won_lost),
    POINTS_FOR(R.string.rank_ranking_table_column_points_for),
    POINTS_AGAINST(R.string.rank_ranking_table_column_points_against),
}
