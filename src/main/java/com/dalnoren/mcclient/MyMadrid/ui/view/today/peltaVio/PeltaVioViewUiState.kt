/*
 * Two UI states, with or without a match; both carry the match load state, so loading or errors
 * can show either way.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.peltaVio

import androidx.compose.runtime.Stable

import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.lorneza.sdk.core.ui.base.BaseViewUiState
import com.lorneza.sdk.core.ui.model.LoadState

@Stable
sealed interface PeltaVioViewUiState : BaseViewUiState {

    val matchLoadState: LoadState

    data class NoMatch(
        override val matchLoadState: LoadState
    ) : PeltaVioViewUiState

    /**
     * The only state that carries a match.
     */
    data class HasMatch(
        val match: MatchUI,
        override val matchLoadState: LoadState
    ) : PeltaVioViewUiState
}
