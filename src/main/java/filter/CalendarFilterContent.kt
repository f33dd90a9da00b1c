/*
 * Wraps the calendar filter's dependencies and passes them unchanged to CalendarFilter when
 * composed. Unlike the other holders, it keeps plain values instead of State wrappers. The values
 * are fixed for the life of the instance, so new values require a new instance.
 */
package filter

import androidx.compose.runtime.Composable
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.analytic.CalendarAnalyticTracker
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewUiState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.filter.CalendarFilter
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.filter.CalendarFilterHandler
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterState
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayExecutor

/**
 * All fields are read-only, so each instance stays bound to the tracker, handler, filter state, UI
 * state and retry callback it was created with.
 */
class CalendarFilterContent(
    private val bottomSheetState: BottomSheetState,
    private val overlayViewExecutor: OverlayExecutor,
    private val analyticTracker: CalendarAnalyticTracker,
    private val filterHandler: CalendarFilterHandler,
    private val filterState: MatchScheduleFilterState,
    private val uiState: CalendarViewUiState,
    private val onRetry: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The arguments are positional, so reordering fields or arguments changes which value
        // reaches which CalendarFilter parameter.
        CalendarFilter(bottomSheetState, overlayViewExecutor, analyticTracker, filterHandler, filterState, uiState, onRetry)
    }
}
