/*
 * Logs and then applies a visibility change to the TooltipState.
 */
package app.tooltip

import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.TooltipViewUiState
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipState

import timber.log.Timber

class TooltipVisibilityEffect(
    private val tooltipUiState: TooltipViewUiState,
    private val tooltipState: TooltipState,
) {
    suspend operator fun invoke(visible: Boolean) {
        // The log shows tooltipUiState.isVisible, not the visible argument that is applied below.
        Timber.d("[Tooltip] ${tooltipState.tooltipType} LaunchedEffect visible: ${tooltipUiState.isVisible}")
        tooltipState.changeVisibility(visible = visible)
    }
}
