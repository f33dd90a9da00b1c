/*
 * Draws the selection indicator for a tab row: given the row's tab positions, it places a
 * CustomTabIndicator at the selected index, or draws nothing when visible is false.
 */
package app.tabbar

import androidx.compose.runtime.Composable
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.CustomTabIndicator
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.TabPosition
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.CustomTabBarData
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.CustomTabData
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabItem
import kotlinx.collections.immutable.ImmutableList

internal class TabIndicatorContent(
    private val caseIndex: Int,
    private val visible: Boolean,
    private val index: Int,
    private val data: CustomTabBarData,
    private val tabItems: ImmutableList<TabItem>
) {
    // Both cases draw the same indicator under the selected tab, flagging the first and last tab.
    @Composable
    fun drawIndicator(tabPositions: List<TabPosition>) {
        // caseIndex 0 comes from the scrollable row and 1 from the fixed one; any other value also
        // takes the else branch.
        when (caseIndex) {
            0 -> {
                if (visible) {
                    // index must be a valid position in tabPositions; with four tabs, index 0
                    // gives CustomTabData(true, false), index 3 gives (false, true), and a single
                    // tab gives (true, true).
                    CustomTabIndicator(
                        tabPosition = tabPositions[index],
                        customTabBarData = data,
                        customTabData = CustomTabData(index == 0, index == tabItems.lastIndex)
                    )
                }
            }
            else -> {
                if (visible) {
                    CustomTabIndicator(
                        tabPosition = tabPositions[index],
                        customTabBarData = data,
                        customTabData = CustomTabData(index == 0, index == tabItems.lastIndex)
                    )
                }
            }
        }
    }
}
