/*
 * Runs as a coroutine body that watches the header icon's visible flag through snapshotFlow and
 * hands each new value to a TooltipVisibilityCollector. collectLatest cancels an unfinished update
 * when a newer value arrives.
 */
package app.compose.scopes

import androidx.compose.runtime.snapshotFlow
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.MatchHeaderBarIconState
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class TooltipStateSyncJob(
    val headerIconState: MatchHeaderBarIconState,
    val tooltipState: TooltipState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit =
        snapshotFlow {
            headerIconState.visible
        }.collectLatest(TooltipVisibilityCollector(tooltipState))
}
