/*
 * Reports an OPEN_STAGE_DETAIL analytics click each time the bottom sheet becomes visible. It
 * watches the visible flag as a snapshot flow and hands only true values to
 * StageSelectorAnalyticsLambda.
 */
package app.rank

import androidx.compose.runtime.snapshotFlow
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.AnalyticsClickType
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

private class BottomSheetVisibilityObserver(
    private val bottomSheetState: BottomSheetState,
    private val onStageSelected: (AnalyticsClickType) -> Unit,
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // snapshotFlow emits only when visible changes, so the sheet staying open does not report
        // again.
        snapshotFlow { bottomSheetState.visible }
            .filter { it }
            .collectLatest(StageSelectorAnalyticsLambda(onStageSelected))
    }
}
