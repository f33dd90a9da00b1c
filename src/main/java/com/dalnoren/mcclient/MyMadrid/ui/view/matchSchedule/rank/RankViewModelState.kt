/*
 * Holds the rank screen's state and turns it into a RankViewUiState. toUiState reads two entries
 * from dataStates. One is stored under a compound key of competitionRankKey plus the selected
 * competition id, and the other under competitionsKey. It then chooses HasRank or NoRank depending
 * on whether rank is set.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank

import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.model.rank.CompetitionRankUI
import com.lorneza.sdk.core.ui.base.BaseViewModelState
import com.lorneza.sdk.core.ui.model.ErrorState
import com.lorneza.sdk.core.ui.model.LoadState
import com.lorneza.sdk.core.ui.model.ViewModelDataState
import com.lorneza.sdk.core.ui.model.ViewModelDataStateKey
import com.lorneza.sdk.core.ui.model.ViewModelDataStates

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * matches and rank are skipped when parcelling, so after a restore they revert to an empty list
 * and null, and toUiState yields NoRank until rank is set again.
 */
@Parcelize
data class RankViewModelState(
    @IgnoredOnParcel
    val matches: List<MatchUI> = listOf(),
    @IgnoredOnParcel
    val rank: CompetitionRankUI? = null,
    val squadSelected: Squad = Squad.FIRST,
    val sportSelected: Sport = Sport.FOOTBALL,
    val competitionIdSelected: String = "34pl8szyvrbwcmfkuocjm3r6t",
    val competitionNameSelected: String = "",
    override val dataStates: ViewModelDataStates = ViewModelDataStates()
) : BaseViewModelState<RankViewUiState> {

    override fun toUiState(): RankViewUiState {
        // The rank entry is keyed per competition, so changing competitionIdSelected makes this
        // read a different entry.
        val compoundKey =
            ViewModelDataStateKey.Compound(listOf(competitionRankKey, ViewModelDataStateKey.Simple(competitionIdSelected)))
        val rankState = dataStates.getOrNull(compoundKey)
        // A missing entry, or one that is not a Single, reads as Loading(false).
        val rankLoadState = (rankState as? ViewModelDataState.Single)?.state ?: LoadState.Loading(false)

        val competitionsDataState = dataStates.getOrNull(competitionsKey)
        // Unlike the rank entry, a Single carrying errors becomes Error(SERVER) whatever its own
        // state is.
        val competitionsLoadState = (competitionsDataState as? ViewModelDataState.Single)
            ?.let { state -> if (state.hasErrors) LoadState.Error(ErrorState.SERVER) else state.state }
            ?: LoadState.Loading(false)

        // Only rank decides the variant, so HasRank can still carry a Loading or Error
        // rankLoadState.
        return if (rank == null) {
            RankViewUiState.NoRank(squadSelected, sportSelected, competitionIdSelected, competitionNameSelected, rankLoadState, competitionsLoadState)
        } else {
            RankViewUiState.HasRank(rank, squadSelected, sportSelected, competitionIdSelected, competitionNameSelected, rankLoadState, competitionsLoadState)
        }
    }

}
