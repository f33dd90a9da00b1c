/*
 * Builds the competition standings screen in Compose: RankView gets a RankViewModel through Hilt,
 * starts it and ties it to the lifecycle outside tests, then collects its UI state and turns user
 * actions into RankViewModelIntent values sent back to it. RankView owns two bottom sheets, the
 * rank filter and the ticket view, and opens the filter sheet when the shared
 * MatchScheduleFilterState's show flag turns true. RankViewContent draws a selector header that
 * sets that flag and, below it, a content area showing standings or an empty state with retry.
 * State flows down from the view model and events flow back up as callbacks.
 */
@file:JvmName("RankViewKt")

package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.content.Content
import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentState
import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentStateData
import com.dalnoren.mcclient.MyMadrid.ui.component.content.EmptyContent
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.ticket.TicketInformationView
import com.dalnoren.mcclient.MyMadrid.ui.component.selector.Selector
import com.dalnoren.mcclient.MyMadrid.ui.component.shadow.ShadowGradient
import com.dalnoren.mcclient.MyMadrid.ui.extension.loadStateToContentState
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyStateId
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.model.rank.CompetitionRankUI
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankSubStage
import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.filter.RankFilter
import com.lorneza.sdk.core.shared.Constants
import com.lorneza.sdk.core.ui.base.BaseViewModel
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.rememberBottomSheetState
import com.lorneza.sdk.core.ui.theme.AppTheme
import kotlinx.coroutines.flow.filter
import app.rank.RankNavigationAction

@Composable
fun RankView(
    modifier: Modifier = Modifier,
    filterState: MatchScheduleFilterState
) {
    val context = LocalContext.current
    // In tests the activity itself owns the view model store
    val owner: ViewModelStoreOwner = if (Constants.isRunningTest) {
        LocalContext.current as ComponentActivity
    } else {
        // Outside tests a missing owner fails fast with an error instead of creating a view model
        // with no store to hold it.
        LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    }
    val baseViewModel: BaseViewModel = hiltViewModel<RankViewModel>(owner)
    // Keyed on the view model instance, so initialize runs once per instance rather than on every
    // recomposition, and is skipped entirely in tests.
    LaunchedEffect(baseViewModel) {
        if (!Constants.isRunningTest)
            baseViewModel.initialize()
    }
    if (!Constants.isRunningTest) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Registers the view model as a lifecycle observer; onDispose removes it, so a new
        // lifecycle owner or view model gets a fresh registration and the old one is dropped.
        DisposableEffect(lifecycleOwner, baseViewModel) {
            val lifecycle = lifecycleOwner.lifecycle
            lifecycle.addObserver(baseViewModel)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(baseViewModel)
            }
        }
    }
    // The cast succeeds because the instance was requested above as RankViewModel; the
    // BaseViewModel type is used only for initialize and observer registration.
    val viewModel = baseViewModel as RankViewModel

    // Collection pauses while the lifecycle is below STARTED; reading value makes this composable
    // recompose on each new state.
    val uiState: RankViewUiState = viewModel.uiState.collectAsStateWithLifecycle().value

    // Each sheet has its own string key; the filter sheet is backed by a lazy list state and the
    // ticket sheet by a plain scroll state.
    val filterSheetState = rememberBottomSheetState("competition_rank_filter", rememberLazyListState())
    // Holds the match whose buy-ticket button was last tapped; null until the first tap, and
    // passed to TicketInformationView.
    var matchSelectedForCalendar by remember { mutableStateOf<MatchUI?>(null) }
    val ticketSheetState = rememberBottomSheetState("competition_rank_ticket_view", rememberScrollState())

    BackHandler(
        onBack = RankNavigationAction(viewModel, 0)
    )

    // Opens the filter sheet whenever the filter is requested
    LaunchedEffect(filterState, filterSheetState) {
        // snapshotFlow emits only when show changes value, so show must drop back to false before
        // another true can open the sheet again; false is filtered out and never hides it.
        snapshotFlow { filterState.show }
            .filter { it }
            .collect { filterSheetState.show() }
    }

    // The fourth callback argument is ignored; the other three go into an OpenBrowser intent.
    TicketInformationView(
        ticketSheetState,
        viewModel,
        matchSelectedForCalendar,
        AppDestination.Rank
    ) { url, utmType, from, _ ->
        viewModel.sendIntent(RankViewModelIntent.OpenBrowser(url, utmType, from))
    }

    RankFilter(
        filterSheetState,
        viewModel,
        viewModel.filterHandler,
        filterState,
        uiState,
        RankNavigationAction(viewModel, 1)
    )

    RankViewContent(
        modifier = modifier,
        uiState = uiState,
        filterState = filterState,
        viewModel = viewModel,
        onChangeRankStage = { viewModel.sendIntent(RankViewModelIntent.OnChangeRankStage(it)) },
        onRetry = RankNavigationAction(viewModel, 1),
        onPeltaVioBtnClick = { viewModel.sendIntent(RankViewModelIntent.OpenPeltaVio(it)) },
        onCalendarBtnClick = { viewModel.sendIntent(RankViewModelIntent.AddToCalendar(context, it)) },
        onAnalyticsClick = { viewModel.sendIntent(RankViewModelIntent.OnAnalyticsClick(it)) },
        onBuyTicketBtnClick = remember<(MatchUI) -> Unit>(ticketSheetState) {
            { matchUI ->
                matchSelectedForCalendar = matchUI
                ticketSheetState.show()
            }
        }
    )
}

@Composable
fun RankViewContent(
    modifier: Modifier = Modifier,
    uiState: RankViewUiState,
    filterState: MatchScheduleFilterState,
    viewModel: RankViewModel,
    onChangeRankStage: (RankSubStage) -> Unit,
    onRetry: () -> Unit,
    onPeltaVioBtnClick: (MatchUI) -> Unit,
    onCalendarBtnClick: (MatchUI) -> Unit,
    onAnalyticsClick: (AnalyticsClickType) -> Unit,
    onBuyTicketBtnClick: (MatchUI) -> Unit
) {
    // Maps the view model's load state to a content state, using RANK_COMPETITIONS as the
    // empty-state id.
    val initialState = loadStateToContentState(uiState.rankLoadState, EmptyStateId.RANK_COMPETITIONS)

    // Recomputed when the mapped state or uiState changes. An Available state whose rank has no
    // data becomes Empty: a League with no rankSquads becomes Empty, while a PlayOffContent.League
    // with no squads but some matches stays Available. A uiState that is not HasRank counts as
    // empty, and non-Available states pass through unchanged.
    val content = remember(initialState.value, uiState) {
        val rank = (uiState as? RankViewUiState.HasRank)?.rank
        val isEmpty = when (rank) {
            is CompetitionRankUI.League -> rank.rankSquads.isEmpty()
            is CompetitionRankUI.PlayOffContent.League -> rank.rankSquads.isEmpty() && rank.matches.isEmpty()
            is CompetitionRankUI.PlayOffContent.Group -> rank.leagueGroups.isEmpty() && rank.matches.isEmpty()
            is CompetitionRankUI.PlayOffContent.PlayOff -> rank.matches.isEmpty()
            else -> true
        }
        if (initialState.value is ContentState.Available && isEmpty)
            ContentState.Empty(
                state = EmptyState.NoData(
                    id = EmptyStateId.RANK_COMPETITIONS
                )
            )
        else
            initialState.value
    }

    Column(
        modifier = modifier.fillMaxSize()
    ) {

        // The category name carries its own leading space, so with sport "S", team "T" and
        // category "C" the title reads "S T C", and with no category it reads "S T".
        val categoryName = if (uiState.squadSelected.categoryNameRes != null) {
            " ${stringResource(id = uiState.squadSelected.categoryNameRes!!)}"
        } else ""
        Selector.Simple(
            Modifier.padding(
                bottom = dimensionResource(id = R.dimen.yen)
            ),
            stringResource(id = uiState.squadSelected.sportNameRes) + " " + stringResource(id = uiState.squadSelected.teamNameRes) + categoryName,
            uiState.competitionNameSelected.ifBlank {
                stringResource(id = R.string.competitions)
            },
            filterState.show,
            {
                // Setting show to true is what the snapshotFlow in RankView watches to open the
                // filter sheet.
                filterState.show = true
                onAnalyticsClick(AnalyticsClickType.OPEN_FILTERS)
            }
        )

        // Weight 1 gives this box all the height left below the selector.
        Box(
            modifier = Modifier.weight(1f)
        ) {
            // Content picks between the empty view, whose button calls onRetry, and the standings;
            // both group selection and filter setting map to onChangeRankStage, and a stage sheet
            // turning visible reports OPEN_STAGE_DETAIL.
            Content(
                data = ContentStateData(
                    state = content,
                    emptyStateId = EmptyStateId.RANK_COMPETITIONS
                ),
                emptyContent = { state ->
                    EmptyContent(state = state, onClick = onRetry)
                },
                content = {
                    RankViewContent(
                        state = null,
                        uiState = uiState,
                        matchSchedulteFilterState = filterState,
                        viewModel = viewModel,
                        onTabSelected = { },
                        onSheetVisibilityChanged = { visible ->
                            if (visible) onAnalyticsClick(AnalyticsClickType.OPEN_STAGE_DETAIL)
                        },
                        onGroupSelected = onChangeRankStage,
                        onTeamClick = { },
                        onRankingAction = onPeltaVioBtnClick,
                        onSetFilter = onChangeRankStage,
                        onCalendarBtnClick = onCalendarBtnClick,
                        onBuyTicketBtnClick = onBuyTicketBtnClick
                    )
                }
            )
            // Drawn after Content inside the same Box, so the gradient is layered on top of it.
            ShadowGradient()
        }
    }
}

/**
 * Needs no view model or UI state, since only an empty block is passed to AppTheme.
 */
@Composable
@Preview
fun RankViewContentPreview() {
    AppTheme { }
}
