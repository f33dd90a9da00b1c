/*
 * Builds a state that marks the matches key as loading.
 */
package app.rank

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModelState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.matchesKey
import com.lorneza.sdk.core.ui.model.LoadState
import com.lorneza.sdk.core.ui.model.ViewModelDataState

/**
 * The refresh flag mirrors initialLoad. The result is only a copy, so the caller must store it for
 * the loading state to show. The data states come from setDataState, so only the matches entry is
 * set here.
 */
suspend fun RankViewModel.setLoadingFlag(
    initialLoad: Boolean,
    rankViewModelState: RankViewModelState
): RankViewModelState =
    rankViewModelState.copy(
        dataStates = setDataState(
            matchesKey,
            ViewModelDataState.Single(
                matchesKey,
                LoadState.Loading(refresh = initialLoad)
            )
        )
    )
