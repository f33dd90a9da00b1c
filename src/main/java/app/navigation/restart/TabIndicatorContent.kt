/*
 * Draws the default tab indicator shifted to the tab chosen at construction, using the positions
 * that the tab row hands to its indicator slot.
 */
package app.navigation.restart

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.TabPosition
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.TabRowDefaults

class TabIndicatorContent(private val tabIndex: Int) {

    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        // tabIndex must be within tabPositions, or this lookup throws.
        TabRowDefaults.Indicator(
            modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[tabIndex]) }
        )
    }
}
