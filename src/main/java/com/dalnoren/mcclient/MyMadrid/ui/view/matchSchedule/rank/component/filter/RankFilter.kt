package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.tooling.preview.Preview

import app.ui.rank.RankFilterLambda
import app.ui.rank.RankFilterScreen

import com.dalnoren.mcclient.MyMadrid.ui.extension.loadStateToContentState
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyStateId
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewUiState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.model.filter.RankFilterHandler
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetWrapper
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayExecutor
import com.lorneza.sdk.core.ui.theme.AppTheme

@Preview
@Composable
internal fun FilterPreview() {
    AppTheme {
        RankFilterScreen()
    }
}

@Composable
internal fun RankFilter(
    bottomSheetState: BottomSheetState,
    overlayViewExecutor: OverlayExecutor,
    filterHandler: RankFilterHandler,
    filterState: MatchScheduleFilterState,
    uiState: RankViewUiState,
    onRetry: () -> Unit
) {
    // These hold the latest handler and retry lambda, so the side effect and sheet callbacks see
    // new instances without restarting anything.
    val currentFilterHandler by rememberUpdatedState(filterHandler)
    val currentOnRetry by rememberUpdatedState(onRetry)

    // The competitions load state drives the error or retry content inside the sheet, with the
    // default empty-state id.
    val contentState by loadStateToContentState(uiState.competitionsLoadState, EmptyStateId.DEFAULT)

    // SideEffect runs after every successful recomposition, so the handler is told the current
    // sheet and filter state each time this recomposes.
    SideEffect {
        currentFilterHandler.onFilterChanged(bottomSheetState, filterState)
    }

    BottomSheetWrapper(
        bottomSheetState = bottomSheetState,
        overlayExecutor = overlayViewExecutor
    ) {
        RankFilterLambda(
            divisionState = filterState,
            errorState = contentState,
            onRetry = currentOnRetry,
            filterSaveModel = RankFilterLambda(
                bottomSheetState = bottomSheetState,
                saveFilterLambda = currentFilterHandler
            )
        )
    }
}
