/*
 * Describes what the rank view shows as one of two variants. Both share the selected squad, sport,
 * competition id and name, plus the load states of the rank and of the competition list. NoRank
 * has no table, while HasRank adds the CompetitionRankUI.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank

import androidx.compose.runtime.Stable

import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.ui.model.rank.CompetitionRankUI
import com.lorneza.sdk.core.ui.base.BaseViewUiState
import com.lorneza.sdk.core.ui.model.LoadState

@Stable
sealed interface RankViewUiState: BaseViewUiState {
    val squadSelected: Squad
    val sportSelected: Sport
    val competitionIdSelected: String
    val competitionNameSelected: String
    /**
     * May be Loading or Error even in HasRank, because the variant depends only on whether a rank
     * exists.
     */
    val rankLoadState: LoadState
    val competitionsLoadState: LoadState

    /**
     * Built whenever no rank is held, whatever rankLoadState reports.
     */
    data class NoRank(
        override val squadSelected: Squad,
        override val sportSelected: Sport,
        override val competitionIdSelected: String,
        override val competitionNameSelected: String,
        override val rankLoadState: LoadState,
        override val competitionsLoadState: LoadState
    ): RankViewUiState

    data class HasRank(
        val rank: CompetitionRankUI,
        override val squadSelected: Squad,
        override val sportSelected: Sport,
        override val competitionIdSelected: String,
        override val competitionNameSelected: String,
        override val rankLoadState: LoadState,
        override val competitionsLoadState: LoadState
    ): RankViewUiState

}
