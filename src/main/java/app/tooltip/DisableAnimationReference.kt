/*
 * Wraps a TooltipState as a no-argument function that calls its disableAnimation when invoked.
 */
package app.tooltip

import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipState

class DisableAnimationReference(private val tooltipState : TooltipState) : Function0<Unit> {
    override operator fun invoke() = tooltipState.disableAnimation()
}
