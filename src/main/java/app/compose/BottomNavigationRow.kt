/*
 * Builds one bottom-navigation item per entry and marks an item selected when the current
 * destination, or any graph above it, has that item's route. Only the match-schedule item is
 * wrapped in a calendar tooltip. While that tooltip is visible, an effect reads the destination's
 * route and closes the tooltip as soon as a non-null route appears.
 */
package app.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.Tooltip
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipType
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.rememberTooltipState
import com.dalnoren.mcclient.MyMadrid.ui.navigation.component.custom.CustomBottomNavigationItem
import com.dalnoren.mcclient.MyMadrid.ui.navigation.model.BottomNavItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

@Composable
fun RowScope.BottomNavigationRow(
    items: List<BottomNavItem>,
    destination: NavDestination?,
    onItemTap: (BottomNavItem) -> Unit,
    onItemLongPress: (BottomNavItem) -> Unit,
) {
    items.forEach { item ->
        val selected by remember(destination) { derivedStateOf {
            destination?.hierarchy?.any { it.route == item.navDest.destination.route } == true
        } }

        // Every item gets its own tooltip state, though only the match-schedule item attaches it.
        val state = rememberTooltipState(tooltipType = TooltipType.Calendar)

        if (state.isVisible) {
            // The effect restarts when destination or state changes. Mode 0 of
            // MatchScheduleTypeProvider yields the route, so a null route never closes the
            // tooltip.
            LaunchedEffect(destination, state) {
                val snapshotFlow = androidx.compose.runtime.snapshotFlow(
                    MatchScheduleTypeProvider(
                        destination,
                        0
                    )
                )
                snapshotFlow
                    .filter { it != null }
                    .collectLatest { state.close(true) }
            }
        }
        CustomBottomNavigationItem(
            item,
            selected,
            

            { content ->

                val route = item.navDest.destination.route

                // This is an exact string match, so a nested route such as
                // "home/matchSchedule/calendar" gets no tooltip.
                if(route == "home/matchSchedule") {
                    Tooltip(
                        state = state,
                        title = stringResource(R.string.tooltip_calendar_title),
                        description = stringResource(R.string.tooltip_calendar_description),
                        attachedContent = content,
                    )
                }else{
                    content(Modifier)
                }

            },
            { onItemTap(item) }
        )
    }
}
