/*
 * Shows the calendar's competition filter inside a bottom sheet. After each composition, a
 * SideEffect pushes the current filterState into the handler. The sheet content reads the handler,
 * tracker and retry callback through rememberUpdatedState holders, so lambdas that are built once
 * still see the newest values. Closing the sheet clears filterState.show, and applying hands off
 * to the handler's applySelected.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState

import com.dalnoren.mcclient.MyMadrid.ui.extension.loadStateToContentState
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyStateId
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.analytic.CalendarAnalyticTracker
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewUiState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.filter.CalendarFilterHandler
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterState
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetProperties
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import com.lorneza.sdk.core.shared.model.UiText
import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetWrapper
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayExecutor

/**
 * Component wrapper that presents the calendar filter options in a bottom sheet.
 */
@Composable
fun CalendarFilter(
    bottomSheetState: BottomSheetState,
    overlayViewExecutor: OverlayExecutor,
    analyticTracker: CalendarAnalyticTracker,
    filterHandler: CalendarFilterHandler,
    filterState: MatchScheduleFilterState,
    uiState: CalendarViewUiState,
    onRetry: () -> Unit
) {
    // Keeping the tracker in a State lets the sheet content read the latest tracker without
    // rebuilding the sheet's lambdas.
    val analyticTrackerState = rememberUpdatedState(newValue = analyticTracker)
    val filterHandlerState = rememberUpdatedState(newValue = filterHandler)
    // Read as callback.value when the content is built, so a new onRetry passed by the caller
    // reaches the retry button.
    val callback = rememberUpdatedState(newValue = onRetry)
    // Converts the competitions load state into a content state, with EmptyStateId.DEFAULT as the
    // empty-state id, and reads it through a delegate.
    val competitionsState by loadStateToContentState(uiState.competitionsLoadState, EmptyStateId.DEFAULT)

    // Keeps the filter state bound to the latest filter handler after every composition
    SideEffect {
        // SideEffect runs only after a composition succeeds, so the handler never holds the state
        // of a composition that was discarded.
        filterHandlerState.value.filterState = filterState
    }

    // Only competitionsState is passed as a key; the handler, tracker and retry callback reach the
    // content through the State holders above instead.
    BottomSheetWrapper(
        keys = arrayOf(competitionsState),
        bottomSheetState = bottomSheetState,
        overlayExecutor = overlayViewExecutor,
        onLoadProperties = {
            BottomSheetProperties(
                title = UiText.StringResource(R.string.calendar_filter_navbar_title),
                // Closing the sheet any way ends the filter's open state.
                onWillDiscard = {
                    filterState.show = false
                    true
                },
                content = {
            CalendarFilterContent(
                filterState = filterState,
                filterHandler = filterHandlerState.value,
                analyticTracker = analyticTrackerState.value,
                competitionsState = competitionsState,
                onRetry = callback.value,
                onClose = bottomSheetState::hide,
                onApply = {
                    filterHandlerState.value.applySelected()
                }
            )
                }
            )
        }
    )
}
