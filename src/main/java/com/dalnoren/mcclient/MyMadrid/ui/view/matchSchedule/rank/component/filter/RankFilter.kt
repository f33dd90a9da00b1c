/*
 * Builds the rank filter bottom sheet. RankFilter turns the competitions load state into a content
 * state and hands the current sheet state and filter state to the filter handler after each
 * composition. It then wraps a sheet whose body shows either an empty view with a retry action or
 * the handler's sections.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.tooling.preview.Preview

import androidx.compose.foundation.lazy.LazyListState
import app.ui.rank.RankFilterScreen

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.content.Content
import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentStateData
import com.dalnoren.mcclient.MyMadrid.ui.component.content.EmptyContent
import com.dalnoren.mcclient.MyMadrid.ui.component.section.Sections
import com.dalnoren.mcclient.MyMadrid.ui.extension.loadStateToContentState
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyStateId
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewUiState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.model.filter.RankFilterHandler
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetProperties
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetWrapper
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayExecutor
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

/**
 * Renders RankFilterScreen with no arguments inside AppTheme for the design-time preview, so
 * RankFilter itself is never called here.
 */
@Preview
@Composable
internal fun FilterPreview() {
    AppTheme {
        RankFilterScreen()
    }
}

/**
 * Requires a bottomSheetState whose scrollableState is a LazyListState: the sections list casts
 * it, and any other type throws ClassCastException once the content is shown.
 */
@Composable
internal fun RankFilter(
    bottomSheetState: BottomSheetState,
    overlayViewExecutor: OverlayExecutor,
    filterHandler: RankFilterHandler,
    filterState: MatchScheduleFilterState,
    uiState: RankViewUiState,
    onRetry: () -> Unit
) {
    // Wrapping the handler and the retry callback lets lambdas handed to the sheet read the newest
    // values, even when those lambdas were created in an earlier composition.
    val currentFilterHandler by rememberUpdatedState(filterHandler)
    val currentOnRetry by rememberUpdatedState(onRetry)

    // Read through a delegate, so each access gets the latest mapped state, and a change
    // recomposes whatever reads it.
    val contentState by loadStateToContentState(uiState.competitionsLoadState, EmptyStateId.DEFAULT)

    // Runs after each committed composition, so the handler only receives sheet and filter state
    // from a composition that was actually applied.
    SideEffect {
        currentFilterHandler.bottomSheetState = bottomSheetState
        currentFilterHandler.filterState = filterState
    }

    BottomSheetWrapper(
        keys = arrayOf(filterState, bottomSheetState),
        bottomSheetState = bottomSheetState,
        overlayExecutor = overlayViewExecutor
    ) {
        // Content chooses between EmptyContent, whose click calls the latest retry callback, and
        // the handler's sectionState drawn in the sheet's own list state.
        BottomSheetProperties(
            title = UiText.StringResource(R.string.rank_filter_title),
            // Closing the sheet clears the request, so the next tap on the selector opens it again.
            onWillDiscard = {
                filterState.show = false
                true
            },
            content = { _ ->
                Content(
                    data = ContentStateData(state = contentState, emptyStateId = EmptyStateId.DEFAULT),
                    emptyContent = { state -> EmptyContent(state = state, onClick = currentOnRetry) },
                    content = {
                        Sections(
                            lazyListState = bottomSheetState.scrollableState as LazyListState,
                            sectionState = currentFilterHandler.sectionState,
                            style = CibelesTheme.typography.h5XSmallBold
                        )
                    }
                )
            }
        )
    }
}
