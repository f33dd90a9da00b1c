/*
 * An event handler that makes the tooltip visible when it receives true, unless the calendar
 * tooltip has been switched off.
 */
package app.tooltip

import com.dalnoren.mcclient.MyMadrid.domain.model.UserSharedPreferencesTooltips
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.TooltipViewModel

class ShowCalendarTooltipIfNeeded(
    private val tooltips: UserSharedPreferencesTooltips?,
    private val viewModel: TooltipViewModel
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        val show = tooltips?.showTooltipCalendar
        // A null tooltips object or a null flag still allows the tooltip, and only an explicit
        // false suppresses it.
        if (value && show != false) {
            viewModel.updateVisibility(true)
        }
    }
}
