/*
 * Holds the match item's saved state: the match, the experience state and the base data states. It
 * is Parcelable, and toUiState copies only what the view renders.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.match

import android.os.Parcelable

import com.dalnoren.mcclient.MyMadrid.ui.handler.model.ExperienceViewState
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.lorneza.sdk.core.ui.base.BaseViewModelState
import com.lorneza.sdk.core.ui.model.ViewModelDataStates

import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchItemViewModelState(
    val matchUI: MatchUI? = null,
    val experienceViewState: ExperienceViewState = ExperienceViewState(),
    override val dataStates: ViewModelDataStates = ViewModelDataStates()
) : BaseViewModelState<MatchItemViewUiState>, Parcelable {
    /**
     * dataStates is not carried into the UI state.
     */
    override fun toUiState(): MatchItemViewUiState = MatchItemViewUiState(
        matchUI = matchUI,
        experienceViewState = experienceViewState
    )
}
