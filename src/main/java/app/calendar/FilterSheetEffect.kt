/*
 * Watches the filter state through snapshotFlow, reading FilterDismissCallback with code 1, and
 * passes each true result to BottomSheetShowLambda built on the sheet state. snapshotFlow emits
 * only when the value changes, so each switch to true is handled once, and collectLatest cancels
 * an unfinished earlier run.
 */
package app.calendar

import androidx.compose.runtime.snapshotFlow

import app.schedule.FilterDismissCallback

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterState
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

class FilterSheetEffect(
    private val filterState: MatchScheduleFilterState,
    private val sheetState: BottomSheetState
) {
    suspend fun collect() {
        snapshotFlow { FilterDismissCallback(filterState, 1)() }
            .filter { it == true }
            .collectLatest(BottomSheetShowLambda(sheetState))
    }
}
