/*
 * Watches the route of a navigation destination through a snapshot flow and sets the tooltip's
 * visibility each time a non-null route is emitted.
 */
package app.ui.matchschedule

import androidx.compose.runtime.snapshotFlow
import androidx.navigation.NavDestination
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

class TooltipRouteObserver(
    private val destination: NavDestination,
    private val tooltipState: TooltipState
) {
    // The tooltip is only shown while the calendar route is current.
    suspend operator fun invoke(scope: CoroutineScope) = snapshotFlow {
        // Null routes are dropped by filterNotNull, so visibility stays as it was until a route
        // appears.
        destination.route
    }.filterNotNull().collectLatest { route ->
        val isType = route == "home/matchSchedule/calendar"
        // The match is an exact string comparison, so any other route, including a longer one
        // under the calendar route, hides the tooltip.
        tooltipState.changeVisibility(isType)
    }
}
