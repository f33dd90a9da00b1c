/*
 * Loads one match, chosen by the "matchId" route argument, and keeps the screen state in a flow
 * backed by SavedStateHandle. onInitialize calls getData(false), and the refresh intent calls
 * getData(true). Each load first marks the match as loading, then starts matchesFlow.getMatchById
 * under matchDataStateKey. Data-state changes arrive through UpdateDataStatesAction, and a
 * non-null match is copied into the state. The intents map to navigating up, reloading, or
 * starting radio streaming for the given match.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.peltaVio

import androidx.lifecycle.SavedStateHandle

import app.peltavio.ui.CopyMatchUIAction
import app.peltavio.ui.SetLoadingStateAction
import app.peltavio.ui.UpdateDataStatesAction

import com.dalnoren.mcclient.MyMadrid.shared.provider.RemoteConfigurationProvider
import com.dalnoren.mcclient.MyMadrid.ui.util.MatchesFlow
import com.dalnoren.mcclient.MyMadrid.ui.view.root.analytic.RadioAnalyticTracker
import com.dalnoren.mcclient.MyMadrid.ui.view.today.launchRadioStreaming
import com.lorneza.sdk.core.ui.base.AppViewModel
import com.lorneza.sdk.core.ui.base.navigateUp
import com.lorneza.sdk.core.ui.util.SaveableMutableSaveStateFlow
import com.lorneza.sdk.core.ui.util.saveableFlow

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class PeltaVioViewModel @Inject constructor(
    private val matchesFlow: MatchesFlow,
    val remoteConfigurationProvider: RemoteConfigurationProvider,
    val savedStateHandle: SavedStateHandle,
    val radioAnalyticTracker: RadioAnalyticTracker
) : AppViewModel<PeltaVioViewModelState, PeltaVioViewUiState, PeltaVioViewUiEvent, PeltaVioViewModelIntent>() {

    /**
     * The state is stored in savedStateHandle under this key, and the lambda supplies the starting
     * PeltaVioViewModelState.
     */
    override val viewModelState: SaveableMutableSaveStateFlow<PeltaVioViewModelState> =
        savedStateHandle.saveableFlow(
            "match_center_view_model_state"
        ) { PeltaVioViewModelState() }

    override fun getData(isRefresh: Boolean) {
        super.getData(isRefresh)
        // If the argument is absent, the id is an empty string rather than null.
        val matchId = savedStateHandle.get<String>("matchId").orEmpty()
        // The match is marked as loading before the new request starts.
        viewModelState.update(SetLoadingStateAction(this@PeltaVioViewModel))
        dataJobs.add(
            with(matchesFlow) {
                // A null match leaves the current state untouched, and only a non-null one passes
                // through CopyMatchUIAction.
                getMatchById(
                    matchDataStateKey,
                    isRefresh,
                    UpdateDataStatesAction(this@PeltaVioViewModel),
                    matchId,
                ) { match -> match?.let { viewModelState.update(CopyMatchUIAction(it)) } }
            }
        )
    }

    override fun onInitialize() {
        super.onInitialize()
        getData(false)
    }

    override suspend fun intentHandler(intent: PeltaVioViewModelIntent) {
        when(intent) {
            is PeltaVioViewModelIntent.OnBackBtnClick -> {
                navigateUp()
            }
            is PeltaVioViewModelIntent.OnRefreshContent -> getData(isRefresh = true)
            is PeltaVioViewModelIntent.OnRadioBtnClick -> launchRadioStreaming(intent.match)
        }
    }
}
