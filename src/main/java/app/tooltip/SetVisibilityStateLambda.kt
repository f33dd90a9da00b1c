/*
 * A state reducer that returns a copy of the tooltip state with only isVisible replaced.
 */
package app.tooltip

import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.TooltipViewModelState

class SetVisibilityStateLambda(private val visible: Boolean) {
    operator fun invoke(it: TooltipViewModelState) = it.copy(
        isVisible = visible
    )
}
