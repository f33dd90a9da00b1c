/*
 * Handles a tab selection by reporting the chosen schedule type and then navigating to the
 * destination for that type.
 */
package app.ui.matchschedule

import com.lorneza.sdk.core.ui.navigation.NavDestination
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabItem
import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.model.MatchScheduleType
import kotlinx.collections.immutable.ImmutableList

class TabSelectionHandler(
    private val onTypeSelected: (MatchScheduleType) -> Unit,
    private val tabs: ImmutableList<TabItem>,
    private val onNavigate: (NavDestination) -> Unit
) {
    /**
     * The tab is read from tabs by index rather than from item. An out-of-range index throws, and
     * a tab that is not a MatchScheduleTabItem fails the cast.
     */
    suspend operator fun invoke(index: Int, item: TabItem) {
        // onTypeSelected runs before onNavigate, so the selected type is updated before navigation
        // starts.
        onTypeSelected((tabs[index] as TabItem.MatchScheduleTabItem).type)
        when ((tabs[index] as TabItem.MatchScheduleTabItem).type) {
            MatchScheduleType.CALENDAR -> onNavigate(AppDestination.Calendar.toNavDestination())
            MatchScheduleType.RANK -> onNavigate(AppDestination.Rank.toNavDestination())
        }
    }
}
