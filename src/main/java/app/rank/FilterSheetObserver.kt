package app.rank

import androidx.compose.runtime.snapshotFlow
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterState
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

/**
 * Shows the bottom sheet each time the filtered filter-state flow emits.
 */
private class FilterSheetObserver(
    private val filterState: MatchScheduleFilterState,
    private val bottomSheetState: BottomSheetState,
) {
    /**
     * Collection lasts until the caller is cancelled. Because snapshotFlow emits only changed
     * values, the sheet opens each time show becomes true.
     */
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        snapshotFlow { filterState.show }
            .filter { it }
            .collectLatest(BottomSheetShowLambda(bottomSheetState))
    }
}
