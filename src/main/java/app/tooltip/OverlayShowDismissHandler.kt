/*
 * Hides the tooltip whenever an overlay is shown. Every other overlay event action is ignored, so
 * this handler never makes the tooltip visible again.
 */
package app.tooltip

import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.TooltipViewModel
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayEventAction

internal class OverlayShowDismissHandler(private val viewModel: TooltipViewModel) {
    suspend operator fun invoke(action: OverlayEventAction) {
        when (action) {
            is OverlayEventAction.Show -> {
                viewModel.updateVisibility(false)
            }

            else -> {}
        }
    }
}
