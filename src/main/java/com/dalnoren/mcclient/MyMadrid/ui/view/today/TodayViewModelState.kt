/*
 * Holds the today screen's view-model data and turns it into the state the UI draws. toUiState
 * reads the load state recorded under matchesKey. Any error in dataStates turns into an empty
 * error view. Otherwise the matches, header index and that load state pass through unchanged.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today

import android.os.Parcelable
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderIndexData
import com.lorneza.sdk.core.ui.base.BaseViewModelState
import com.lorneza.sdk.core.ui.model.ErrorState
import com.lorneza.sdk.core.ui.model.LoadState
import com.lorneza.sdk.core.ui.model.ViewModelDataState
import com.lorneza.sdk.core.ui.model.ViewModelDataStates
import kotlinx.collections.immutable.toImmutableList
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Only headerIndexData and dataStates survive parcelling, so matches and nearestMatch come back as
 * their empty defaults after restoration.
 */
@Parcelize
data class TodayViewModelState(
    @IgnoredOnParcel
    val matches: List<MatchUI> = emptyList(),
    @IgnoredOnParcel
    val nearestMatch: MatchUI? = null,
    val headerIndexData: MatchHeaderIndexData = MatchHeaderIndexData(),
    override val dataStates: ViewModelDataStates = ViewModelDataStates(),
): BaseViewModelState<TodayViewUiState>, Parcelable {

    override fun toUiState(): TodayViewUiState {
        val keyState = dataStates.getOrNull(matchesKey) as? ViewModelDataState.Single
        // Without a recorded state for the matches key, treat it as still loading
        val state = keyState?.state ?: LoadState.Loading(refresh = false)
        // Errors take precedence: the matches and the header index are dropped, and the load state
        // becomes a fixed data error.
        return if (dataStates.hasErrors) {
            TodayViewUiState.NoMatches(matchesLoadState = LoadState.Error(ErrorState.DATA))
        } else {
            TodayViewUiState.HasMatches(
                matches = matches.toImmutableList(),
                headerIndexData = headerIndexData,
                matchesLoadState = state
            )
        }
    }
}
