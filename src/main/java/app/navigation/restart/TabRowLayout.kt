/*
 * Measures a full-width tab row where every tab gets an equal share of the width. It then places
 * the tabs, a divider along the bottom, and an indicator that receives the computed tab positions.
 */
package app.navigation.restart

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.TabPosition

class TabRowLayout(
    private val tabs: @Composable() (() -> Unit),
    private val divider: @Composable() (() -> Unit),
    private val indicatorContent: @Composable() ((List<TabPosition>) -> Unit),
) {
    @Composable
    fun render() {
        SubcomposeLayout(Modifier.fillMaxWidth()) { constraints ->
            val tabRowWidth = constraints.maxWidth

            val tabSections = subcompose(TabRowSlot.Tabs, tabs)
            val tabCount = tabSections.size
            // Integer division: 360 px over 7 tabs gives 51 px each and leaves 3 px unused at the
            // end; zero tabs makes this throw ArithmeticException.
            val tabWidth = tabRowWidth / tabCount
            val tabTabPlaceable =
                tabSections.map { it.measure(constraints.copy(minWidth = tabWidth, maxWidth = tabWidth)) }
            // The row height is the height of the tallest measured tab.
            val tabHeight = tabTabPlaceable.maxOfOrNull { it.height } ?: 0

            val tabPositions = (0 until tabCount).map { index ->
                TabPosition(
                    left = (tabWidth.toDp() * index),
                    width = tabWidth.toDp(),
                )
            }

            layout(tabRowWidth, tabHeight) {
                tabTabPlaceable.forEachIndexed { index, placeable ->
                    placeable.placeRelative(tabWidth * index, 0)
                }

                val dividerPlaceable = subcompose(TabRowSlot.Divider, divider).map {
                    // minHeight is cleared so a thin divider keeps its own height; it is then
                    // aligned to the row's bottom edge.
                    it.measure(constraints.copy(minHeight = 0))
                }
                dividerPlaceable.forEach { placeable ->
                    placeable.placeRelative(0, tabHeight - placeable.height)
                }
                // This is subcomposed during placement, after the tab positions are known. Fixed
                // constraints make it cover the whole row, and because it is placed last it draws
                // above the tabs and the divider.
                val indicatorPlaceable = subcompose(TabRowSlot.Indicator) {
                    indicatorContent(tabPositions)
                }.map { measurable ->
                    measurable.measure(Constraints.fixed(tabRowWidth, tabHeight))
                }

                indicatorPlaceable.forEach {
                    it.placeRelative(0, 0)
                }
            }
        }
    }

}
