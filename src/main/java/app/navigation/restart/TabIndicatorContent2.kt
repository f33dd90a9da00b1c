/*
 * Draws the default tab indicator shifted to the tab at tabIndex; tabIndex must be a valid index
 * into tabPositions, or the lookup throws.
 */
package app.navigation.restart

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.TabPosition
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.TabRowDefaults

class TabIndicatorContent2(private val tabIndex: Int) {

    @Composable
    fun render(tabPositions: List<TabPosition>) {
        with(TabRowDefaults) {
            Indicator(
                Modifier.tabIndicatorOffset(
                    tabPositions[tabIndex]
                )
            )
        }
    }
}
