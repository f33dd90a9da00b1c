/*
 * Watches the visibility value read through DispatchingFunction0 and pushes each new value into
 * the TooltipState via TooltipVisibilityEffect.
 */
package app.tooltip

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

import app.lambda2.DispatchingFunction0
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.TooltipViewUiState
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipState

class TooltipVisibilityCollector(
    private val `$tooltipUiState`: TooltipViewUiState,
    private val `$tooltipState`: TooltipState,
) {
    /**
     * snapshotFlow emits only when the read value changes, and collectLatest cancels an effect
     * still running once a newer value arrives.
     */
    suspend fun invoke(`$receiver`: CoroutineScope) =
        snapshotFlow(DispatchingFunction0(`$tooltipUiState`, 5))
            .collectLatest { TooltipVisibilityEffect(`$tooltipUiState`, `$tooltipState`).invoke(it as Boolean) }
}
