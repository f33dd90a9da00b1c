/*
 * Shows the ranking filter in a bottom sheet, backed by a Hilt view model that is initialized once
 * and attached to the screen's lifecycle. The filter gets a fresh handler, a remembered filter
 * state and a NoRank state with the first squad, football, empty competition fields and both load
 * states set to LoadState.NotLoading.incomplete. Retrying does nothing here.
 */
package app.ui.rank

import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.rememberMatchScheduleFilterState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewUiState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.filter.RankFilter
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.model.filter.RankFilterHandler
import com.lorneza.sdk.core.shared.Constants
import com.lorneza.sdk.core.ui.base.BaseViewModel
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.rememberBottomSheetState
import com.lorneza.sdk.core.ui.model.LoadState

@Composable
fun RankFilterScreen() {
    val rankFilterState = rememberBottomSheetState("", rememberLazyListState())
    // In tests the view model is scoped to the activity taken from LocalContext, so that context
    // has to be a ComponentActivity or the cast throws.
    val viewModel = if (Constants.isRunningTest) {
        hiltViewModel<BaseViewModel>(
            viewModelStoreOwner = LocalContext.current as ComponentActivity
        )
    } else {
        hiltViewModel<BaseViewModel>()
    }
    // Keyed on the view model, so initialize runs once per instance and again only when a
    // different instance is returned.
    LaunchedEffect(viewModel) {
        viewModel.initialize()
    }
    // Outside of tests the view model follows the screen's lifecycle.
    if (!Constants.isRunningTest) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Removing the observer on dispose, including when a key changes, keeps the view model
        // registered with at most one lifecycle at a time.
        DisposableEffect(lifecycleOwner, viewModel) {
            lifecycleOwner.lifecycle.addObserver(viewModel)
            onDispose { lifecycleOwner.lifecycle.removeObserver(viewModel) }
        }
    }
    RankFilter(
        bottomSheetState = rankFilterState,
        overlayViewExecutor = viewModel,
        filterHandler = RankFilterHandler(),
        filterState = rememberMatchScheduleFilterState(),
        uiState = RankViewUiState.NoRank(
            squadSelected = Squad.FIRST,
            sportSelected = Sport.FOOTBALL,
            competitionIdSelected = "",
            competitionNameSelected = "",
            rankLoadState = LoadState.NotLoading.incomplete,
            competitionsLoadState = LoadState.NotLoading.incomplete
        ),
        onRetry = { },
    )
}
