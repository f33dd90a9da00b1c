/*
 * Stores each visibility flag it receives and passes it to the tooltip state, so the tooltip
 * follows the flow.
 */
package app.compose.scopes

import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipState

class TooltipVisibilityCollector(
    val tooltipState: TooltipState,
) : suspend (Boolean) -> Unit {
    var visible = false

    override suspend fun invoke(visible: Boolean) {
        this.visible = visible
        tooltipState.changeVisibility(this.visible)
    }
}
