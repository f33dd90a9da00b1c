/*
 * Builds a state that marks the competitions key as loading.
 */
package app.rank

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModelState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.competitionsKey
import com.lorneza.sdk.core.ui.model.LoadState
import com.lorneza.sdk.core.ui.model.ViewModelDataState

/**
 * Unlike setLoadingFlag, refresh is always false here. The copy leaves every other field alone and
 * must be stored by the caller to take effect.
 */
suspend fun RankViewModel.setLoadingState(
    rankViewModelState: RankViewModelState
): RankViewModelState =
    rankViewModelState.copy(
        dataStates = setDataState(
            competitionsKey,
            ViewModelDataState.Single(
                competitionsKey,
                LoadState.Loading(refresh = false)
            )
        )
    )
