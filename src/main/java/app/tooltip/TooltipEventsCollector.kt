/*
 * Registers one of two handlers on an event bus, chosen by caseId, after casting the untyped
 * source and handler to the types that branch needs. It can also call the handler as a
 * two-argument suspend function and emit the result.
 */
package app.tooltip

import android.content.Context

import com.dalnoren.mcclient.MyMadrid.domain.model.UserSharedPreferencesTooltips
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.TooltipViewModel
import com.dalnoren.mcclient.MyMadrid.ui.events.model.LaunchWebLoginEvent
import com.dalnoren.mcclient.MyMadrid.ui.events.model.WantToLoadMoreEvent
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModel
import com.lorneza.sdk.core.ui.events.EventBus

import app.root.coroutines.OpenWebLoginAction

import kotlinx.coroutines.flow.FlowCollector

internal class TooltipEventsCollector(
    private val caseId: Int,
    private val source: Any?,
    private val handler: Any
) {

    suspend fun collectOnBus(bus: EventBus) {
        // With caseId 0, tooltip preferences are paired with the tooltip view model for load-more
        // events. Any other value pairs a root view model with a Context for web-login events, and
        // arguments of the wrong type fail with ClassCastException.
        when (caseId) {
            0 -> bus.on(
                kEventClass = WantToLoadMoreEvent::class,
                handler = ShowCalendarTooltipIfNeeded(
                    tooltips = source as UserSharedPreferencesTooltips?,
                    viewModel = handler as TooltipViewModel
                )
            )

            else -> bus.on(
                kEventClass = LaunchWebLoginEvent::class,
                handler = OpenWebLoginAction(
                    viewModel = source as RootViewModel,
                    context = handler as Context
                )
            )
        }
    }

    /**
     * Only values[0] and values[1] are used, so the array needs at least two elements, and the
     * handler must be a two-argument suspend function.
     */
    suspend fun collect(collector: FlowCollector<Any?>, values: Array<Any?>) {
        val futureAction = handler as suspend (Any?, Any?) -> Any?
        collector.emit(futureAction(values[0], values[1]))
    }
}
