/*
 * Renders the Today screen of matches. TodayView gets a TodayViewModel, starts it and links it to
 * the lifecycle outside tests, then turns its UI state into a loading, empty or content view
 * through Content. When the state holds a non-empty match list, TodayViewContent keeps the
 * selected match index across recompositions and configuration changes. It passes the paging and
 * button callbacks to TodayViewLayout and draws the body of the selected match. Each page change
 * that lands on an existing match updates that index and sends an analytic event for that match.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.audio.actions.LambdaDispatcher
import app.today.EmptyStateContent
import app.today.LoadingPlaceholderContent
import app.today.MatchActionHandler
import app.today.TodayViewModelAction
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.SectionType
import com.dalnoren.mcclient.MyMadrid.ui.component.content.Content
import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentStateData
import com.dalnoren.mcclient.MyMadrid.ui.extension.loadStateToContentState
import com.dalnoren.mcclient.MyMadrid.ui.extension.trackable
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyStateId
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.TodayViewLayout
import com.dalnoren.mcclient.MyMadrid.ui.view.today.match.MatchItemView
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderIndexData
import com.lorneza.sdk.core.shared.Constants
import com.lorneza.sdk.core.ui.base.BaseViewModel
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import kotlinx.collections.immutable.ImmutableList

/**
 * Applied to the layout root in TodayViewContent so UI tests can find the screen.
 */
const val TODAY_VIEW_TAG = "today"

@Composable
fun TodayView() {
    // Under tests the hosting activity owns the view model store
    val owner: ViewModelStoreOwner = if (Constants.isRunningTest) {
        // The cast throws ClassCastException if the test context is not a ComponentActivity.
        LocalContext.current as ComponentActivity
    } else {
        // Fails with IllegalStateException and the message below when no owner is provided.
        checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
    }
    // Typed as BaseViewModel so the initialize and lifecycle-observer calls go through the base
    // type; it is cast back to TodayViewModel further down.
    val baseViewModel: BaseViewModel = hiltViewModel<TodayViewModel>(owner)

    // Keyed on the view model instance, so initialize runs once per instance rather than on every
    // recomposition.
    LaunchedEffect(baseViewModel) {
        if (!Constants.isRunningTest) {
            baseViewModel.initialize()
        }
    }
    if (!Constants.isRunningTest) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // The observer is added while the effect is active. It is removed on dispose or when the
        // owner or view model changes, so a replaced lifecycle no longer holds the view model.
        DisposableEffect(lifecycleOwner, baseViewModel) {
            lifecycleOwner.lifecycle.addObserver(baseViewModel)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(baseViewModel)
            }
        }
    }

    // This cast holds because the instance came from hiltViewModel<TodayViewModel>.
    val todayViewModel = baseViewModel as TodayViewModel

    val activity = LocalContext.current as? Activity
    val view = LocalView.current
    val uiState = todayViewModel.uiState.collectAsStateWithLifecycle().value

    // Maps the load state of the matches to the state Content switches on, with the same
    // empty-state id that ContentStateData gets below.
    val contentState = loadStateToContentState(uiState.matchesLoadState, EmptyStateId.MATCH_CONTENT)

    BackHandler(enabled = false) {
        activity?.finish()
    }

    Content(
        modifier = Modifier.trackable(todayViewModel.analyticTracker, SectionType.HOME.type),
        data = ContentStateData(
            state = contentState.value,
            emptyStateId = EmptyStateId.MATCH_CONTENT,
        ),
        emptyContent = { EmptyStateContent(todayViewModel).invoke(it) },
        initialContent = { LoadingPlaceholderContent() },
        content = {
            // Matches are drawn only for a non-empty HasMatches state.
            val hasMatches = uiState as? TodayViewUiState.HasMatches
            if (hasMatches != null && hasMatches.matches.isNotEmpty()) {
                // isRefreshing is read from the same HasMatches snapshot, so it follows each new
                // uiState emission.
                TodayViewContent(
                    matches = hasMatches.matches,
                    headerIndexData = hasMatches.headerIndexData,
                    onForceIndex = { TodayViewModelAction(todayViewModel, 0).invoke() },
                    onWantToLoadMore = { LambdaDispatcher(view, todayViewModel, 29).invoke(it) },
                    sendAnalyticEvent = MatchActionHandler(todayViewModel, 0),
                    onYourAreaBtnClick = { TodayViewModelAction(todayViewModel, 1).invoke() },
                    onRadioBtnClick = MatchActionHandler(todayViewModel, 1),
                    isRefreshing = hasMatches.matchesLoadState.isRefreshing,
                    onRefresh = { TodayViewModelAction(todayViewModel, 2).invoke() },
                )
            }
        }
    )


}

/**
 * Holds no state of its own except the selected index; every user event is forwarded to the
 * caller's lambdas.
 */
@Composable
fun TodayViewContent(
    matches: ImmutableList<MatchUI>,
    headerIndexData: MatchHeaderIndexData,
    onForceIndex: () -> Unit,
    onWantToLoadMore: (Boolean) -> Unit,
    sendAnalyticEvent: (MatchUI) -> Unit,
    onYourAreaBtnClick: () -> Unit,
    onRadioBtnClick: (MatchUI) -> Unit,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
) {
    // Saved across configuration changes and read from headerIndexData only on first
    // composition; a later change to that index does not reset the selection.
    val index = rememberSaveable {
        // For example, with headerIndexData.index 3 the screen opens on match 3; if the user pages
        // to 5 and rotates the device, 5 is restored.
        mutableIntStateOf(headerIndexData.index)
    }

    // Recomputed when the index or the list changes. It is null when the list is shorter than the
    // saved index, and then no match body is drawn.
    val match =
        remember(index.intValue, matches) { matches.getOrNull(index.intValue) }

    // The same headerIndexData is passed on, so the layout can position its header independently
    // of the saved index.
    TodayViewLayout(
        modifier = Modifier
            .fillMaxSize()
            .testTag(TODAY_VIEW_TAG)
            .background(CibelesTheme.colors.primaryWhite),
        matches = matches,
        headerIndexData = headerIndexData,
        onForceIndex = onForceIndex,
        onPageChanged = { page ->
            // Only a page that exists in matches moves the index, so paging past the end keeps
            // the last match shown.
            matches.getOrNull(page)?.let {
                // The index is set before the analytic call. With 5 matches, page 2 selects and
                // reports matches[2], and page 7 changes nothing.
                index.intValue = page
                sendAnalyticEvent(it)
            }
        },
        onWantToLoadMore = onWantToLoadMore,
        onYourAreaBtnClick = onYourAreaBtnClick,
        onRadioBtnClick = onRadioBtnClick,
        scrollableBody = { headerViewState ->
            match?.let {
                // Keying on the match id discards MatchItemView's remembered state when a
                // different match is selected. A new object with the same id keeps the state built
                // from the earlier initialMatch.
                key(it.id) {
                    MatchItemView(
                        initialMatch = it,
                        headerViewState = headerViewState,
                        isRefreshing = isRefreshing,
                        onRefresh = onRefresh,
                    )
                }
            }
        },
    )
}
