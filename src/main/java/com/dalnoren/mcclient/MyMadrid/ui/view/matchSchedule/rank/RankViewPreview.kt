/*
 * Preview that builds a NoRank state, obtains a Hilt RankViewModel, initializes it, binds it to
 * the lifecycle outside tests and renders RankViewContent with no-op callbacks. Because the state
 * is NoRank, the content draws nothing, so the preview mostly exercises the view model setup.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterState
import com.lorneza.sdk.core.shared.Constants
import com.lorneza.sdk.core.ui.model.LoadState

@Composable
@Preview
fun RankViewPreview() {

    val rankUi = RankViewUiState.NoRank(
        Squad.FIRST,
        Sport.FOOTBALL,
        "",
        "",
        LoadState.NotLoading.incomplete,
        LoadState.NotLoading.incomplete
    )

    val matchSchedulteFilterState = MatchScheduleFilterState()



    // In tests the current context is cast to ComponentActivity to act as the store owner;
    // elsewhere a missing LocalViewModelStoreOwner fails with an error instead of falling back.
    val viewModelStoreOwner = if (Constants.isRunningTest) {
        LocalContext.current as ComponentActivity
    } else {
        LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    }

    val viewModel = hiltViewModel<RankViewModel>(viewModelStoreOwner)

    // Runs initialize once per view model instance, not on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.initialize()
    }

    // Lifecycle binding is skipped in tests. The effect rebinds when the owner or view model
    // changes, and the observer is removed on dispose.
    if (!Constants.isRunningTest) {
        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner, viewModel) {
            lifecycleOwner.lifecycle.addObserver(viewModel)

            onDispose { lifecycleOwner.lifecycle.removeObserver(viewModel) }
        }
    }


    // A null list state and empty lambdas are enough here, since the NoRank branch uses none of
    // them.
    RankViewContent(
        null,
        rankUi,
        matchSchedulteFilterState,
        viewModel,
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {}
    )

}
