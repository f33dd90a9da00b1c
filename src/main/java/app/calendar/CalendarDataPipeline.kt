package app.calendar

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthData
import com.lorneza.sdk.core.shared.util.flow.distinctUntilOnEach
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

// Month matches loading
//    Cancels and restarts whenever the visible month changes.
//    flatMapLatest — onEach — flatMapLatest pattern gives us:
//      • cancel the previous page load when month changes
//      • mark loading as not-ready for each new month
//      • wait for the actual page-load flow to emit non-null before updating the UI
//
//    1. Snapshot the current month.
//    2. For each new month, reset the loading trigger so new data cannot be painted
//       until this month is ready.
//    3. For each new month, stop the previous load.
//    4. Measure the current month to know how to resize the week container.
//    5. For each measured month, load matches.
//    6. For each non-null matches list, report it to the UI state.
internal suspend fun calendarDataPipeline(
    matchState: CalendarMatchState,
    monthState: State<List<CalendarMonth>>,
    pagedDataState: MutableState<CalendarPagedMonthData<Any>?>,
    heightState: MutableFloatState,
    topPadding: Float,
    weekHeight: Float,
    bottomPadding: Float,
    matchClickState: State<(uiModel: Any) -> Unit>,
) {
    // Emits only when the index changes. mapNotNull drops indexes outside the current month list,
    // so no load starts for them.
    val currentMonthIndexFlow = snapshotFlow { matchState.currentMonthIndex }
    currentMonthIndexFlow
        .mapNotNull { monthState.value.getOrNull(it) }
        .onEach { monthReadyLoader(it, matchState) }
        .flatMapLatest(flatMapLatestSelectedDay(pagedDataState, matchState))
        .distinctUntilOnEach(
            {
                // The container height follows the month passed along, before its matches load.
                weekHeightUpdater(it, heightState, topPadding, weekHeight, bottomPadding)
            },
        )
        .flatMapLatest(flatMapLatestMonthMatches(matchClickState))
        .filterNotNull()
        .distinctUntilChanged()
        .collectLatest {
            // distinctUntilChanged keeps page data equal to the last value from being published
            // again. collectLatest drops an unfinished update when a newer value arrives.
            pagedMonthDataCollector(it, matchState, pagedDataState)
        }
}
