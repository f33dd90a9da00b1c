/*
 * Holds the loaded match and its data states, and maps them to the view's UI state. An error or a
 * missing match gives NoMatch; otherwise the result is HasMatch.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.peltaVio

import android.os.Parcelable

import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.lorneza.sdk.core.ui.base.BaseViewModelState
import com.lorneza.sdk.core.ui.model.LoadState
import com.lorneza.sdk.core.ui.model.ViewModelDataState
import com.lorneza.sdk.core.ui.model.ViewModelDataStates

import kotlinx.parcelize.Parcelize

@Parcelize
data class PeltaVioViewModelState(
    val match: MatchUI? = null,
    override val dataStates: ViewModelDataStates = ViewModelDataStates(),
) : BaseViewModelState<PeltaVioViewUiState>, Parcelable {

    override fun toUiState(): PeltaVioViewUiState {
        // Falls back to Loading(false) when matchDataStateKey is absent or its entry is not a
        // Single.
        val state = (dataStates.getOrNull(matchDataStateKey) as? ViewModelDataState.Single)
            ?.state
            ?: LoadState.Loading(false)

        // Errors win even if a match is still held.
        return if (dataStates.hasErrors || match == null) {
            PeltaVioViewUiState.NoMatch(
                matchLoadState = state
            )
        } else {
            PeltaVioViewUiState.HasMatch(
                match = match,
                matchLoadState = state
            )
        }
    }
}
