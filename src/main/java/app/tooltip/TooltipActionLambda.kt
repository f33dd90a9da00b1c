package app.tooltip

import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipAlignment
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipState

class TooltipActionLambda(
    private val tooltipState : TooltipState,
    private val kind : Int,
) : Function0<Any?> {
    /**
     * kind selects one of three actions. 0 hides the tooltip, 1 returns a signed vertical distance
     * based on the alignment, and any other value closes with save.
     */
    override operator fun invoke(): Any? = when (kind) {
        0 -> tooltipState.changeVisibility(false)

        1 -> when (tooltipState.tooltipPosition.alignment) {
            TooltipAlignment.TOP -> 40f
            TooltipAlignment.BOTTOM -> -40f
            else -> 0f
        }

        else -> tooltipState.close(save = true)
    }
}
