/*
 * Draws a competition ranking from a RankViewUiState and sets up the two bottom sheets used with
 * play-off content. A league rank goes straight to RankingView. Play-off content adds a stage
 * selector sheet, whose pick goes out through onSetFilter. It also adds a knockout group sheet,
 * filled from matchesGroupFiltered when RankingView reports a code click. The stage sheet's
 * visibility is streamed to onSheetVisibilityChanged, while the group sheet reports true itself
 * when it opens, and the view model is handed to both sheets as their overlay executor.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankSubStage
import com.dalnoren.mcclient.MyMadrid.ui.component.selector.bottom.BottomSelector
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.model.rank.CompetitionRankUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.KoMatchGroup
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.RankingView
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.rememberBottomSheetState

/**
 * Renders the ranking for uiState. User actions go out through the callbacks, and viewModel is
 * passed to the sheets as their overlay executor.
 */
@Composable
fun RankViewContent(
    state: LazyListState?,
    uiState: RankViewUiState,
    matchSchedulteFilterState: MatchScheduleFilterState,
    viewModel: RankViewModel,
    onTabSelected: (Int) -> Unit,
    onSheetVisibilityChanged: (Boolean) -> Unit,
    onGroupSelected: (RankSubStage) -> Unit,
    onTeamClick: (String) -> Unit,
    onRankingAction: (MatchUI) -> Unit,
    onSetFilter: (RankSubStage) -> Unit,
    onCalendarBtnClick: (MatchUI) -> Unit,
    onBuyTicketBtnClick: (MatchUI) -> Unit,
) {
    // NoRank draws nothing. HasRank branches on the rank type, and the plain League case gets the
    // full rankSquads with no sheets, filters or click handlers.
    when (uiState) {
        is RankViewUiState.NoRank -> {
        }
        is RankViewUiState.HasRank -> when (uiState.rank) {
            is CompetitionRankUI.League -> {
                //LeagueContent
                RankingView(
                    modifier = Modifier.fillMaxSize(),
                    rankUI = uiState.rank,
                    squadRanks = uiState.rank.rankSquads,
                    isHighlighted = uiState.rank.showLegend,
                    legendItems = uiState.rank.legendItems,
                    sport = uiState.sportSelected
                )
            }
            is CompetitionRankUI.PlayOffContent -> {
                //playoffContent
                val currentGroupKoSelected =  rememberSaveable {
                    // Matches of the group last opened; it starts empty, so the group sheet has
                    // nothing to list until a code click fills it.
                    mutableStateOf(emptyList<MatchUI>())
                }

                // Each sheet has its own key and list state, so the group sheet and the stage
                // sheet are shown and hidden independently.
                val koMatchGroupSheetState = rememberBottomSheetState(
                    "ko_match_group_selector",
                    androidx.compose.foundation.lazy.rememberLazyListState()
                )

                // Null when there are no groups, so the group selection is not offered
                val onKoGroupSelected = remember (uiState.rank.matchesGroupFiltered) {
                    // Keyed on the group map, so a new map rebuilds the handler; a code absent
                    // from the map, say "C" when only "A" and "B" exist, opens the sheet with an
                    // empty list.
                    if(uiState.rank.matchesGroupFiltered.isEmpty())
                        null
                    else
                        { group: String ->
                            currentGroupKoSelected.value = uiState.rank.matchesGroupFiltered[group].orEmpty()
                            // The sheet is shown and then true is reported by hand, because only
                            // the stage sheet is watched by the snapshotFlow below.
                            koMatchGroupSheetState.show()
                            onSheetVisibilityChanged(true)
                        }
                }
                // Picking a match closes this sheet before the match is passed on.
                KoMatchGroup(
                    bottomSheetState = koMatchGroupSheetState,
                    overlayViewExecutor = viewModel,
                    matches = currentGroupKoSelected.value,
                    stage = uiState.rank.subStageSelected,
                    onPeltaVioBtnClick = { match ->
                        koMatchGroupSheetState.hide()
                        onRankingAction(match)
                    },
                    onCalendarBtnClick = onCalendarBtnClick,
                    onBuyTicketBtnClick = onBuyTicketBtnClick
                )

                val stageBottomSheetState = rememberBottomSheetState(
                    "stage_selector",
                    androidx.compose.foundation.lazy.rememberLazyListState()
                )

                // The effect restarts only if the sheet state object changes; snapshotFlow emits
                // the current visibility first and then each distinct change, so the caller also
                // hears the starting value.
                LaunchedEffect(stageBottomSheetState) {
                    snapshotFlow { stageBottomSheetState.visible }.collect { onSheetVisibilityChanged(it) }
                }

                // Lists subStages under a fixed title string; a pick is passed unchanged to
                // onSetFilter.
                BottomSelector (
                    bottomSheetState = stageBottomSheetState,
                    overlayViewExecutor = viewModel,
                    uiText =
                        UiText.StringResource(R.string.rank_subsection_title_itf),
                    items = uiState.rank.subStages,
                    onChangeSelection = onSetFilter
                )

                // Only the League play-off variant supplies flat squads and only the Group variant
                // supplies grouped ones, so RankingView gets at most one of the two; for a Group
                // rank, squadRanks is null and leagueGroups is leagueGroupsFiltered.
                val squadsSortedFiltered = remember(uiState.rank) {
                    if (uiState.rank is CompetitionRankUI.PlayOffContent.League)
                        uiState.rank.rankSquadsFiltered
                    else null
                }

                // Recomputed whenever uiState.rank changes, like the flat list above.
                val squadsRankGroupedFiltered = remember(uiState.rank) {
                    if (uiState.rank is CompetitionRankUI.PlayOffContent.Group)
                        uiState.rank.leagueGroupsFiltered
                    else null
                }

                // RankingView gets the stage sheet state so it can open the selector, and
                // onCodeClick stays null when there are no knockout groups; match, ticket and
                // calendar clicks pass straight through.
                RankingView(
                    modifier = Modifier.fillMaxSize(),
                    rankUI = uiState.rank,
                    leagueGroups = squadsRankGroupedFiltered,
                    squadRanks = squadsSortedFiltered,
                    matches = uiState.rank.matchesFiltered,
                    isHighlighted = uiState.rank.showLegend,
                    legendItems = uiState.rank.legendItems,
                    subStage = uiState.rank.subStageSelected,
                    sport = uiState.sportSelected,
                    sheetState = stageBottomSheetState,
                    onTicketClick = onBuyTicketBtnClick,
                    onCalendarClick = onCalendarBtnClick,
                    onCodeClick = onKoGroupSelected,
                    onMatchClick = onRankingAction
                )
            }
        }
    }
}
