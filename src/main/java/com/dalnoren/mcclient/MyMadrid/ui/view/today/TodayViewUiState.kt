/*
 * Gives the two shapes of today screen state the UI renders. Both expose the matches load state.
 * Only HasMatches also carries the matches and the header index.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today

import androidx.compose.runtime.Stable
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderIndexData
import com.lorneza.sdk.core.ui.base.BaseViewUiState
import com.lorneza.sdk.core.ui.model.LoadState
import kotlinx.collections.immutable.ImmutableList

@Stable
sealed interface TodayViewUiState : BaseViewUiState {

    val matchesLoadState: LoadState

    /**
     * TodayViewModelState builds this only when its data states report errors, always with a data
     * error load state.
     */
    data class NoMatches(
        override val matchesLoadState: LoadState,
    ) : TodayViewUiState

    data class HasMatches(
        val matches: ImmutableList<MatchUI>,
        val headerIndexData: MatchHeaderIndexData,
        override val matchesLoadState: LoadState,
    ) : TodayViewUiState
}
