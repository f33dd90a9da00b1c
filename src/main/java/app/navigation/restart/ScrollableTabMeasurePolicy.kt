/*
 * Measures a row of tabs as a subcompose measure policy. It sizes each tab from its intrinsic
 * width, or from an equal share of the available width, and spreads leftover width when the tabs
 * are narrower than the space. It writes the selected tab's start offset and width, and the row
 * height, into the shared int states so other layouts can read them. Placement of the tabs,
 * divider and indicator, and the scroll to the selected tab, are handed to TabRowPlacementBlock
 * along with the computed size.
 */
package app.navigation.restart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.TabPosition

class ScrollableTabMeasurePolicy(
    private val contentPadding: Dp,
    private val tabSpacing: Dp,
    private val tabs: @Composable () -> Unit,
    private val availableWidth: Int,
    private val selectedIndex: Int,
    private val totalWidthState: MutableIntState,
    private val selectedWidthState: MutableIntState,
    private val shadowHeightState: MutableIntState,
    private val divider: @Composable () -> Unit,
    private val scrollableTabData: ScrollableTabData,
    private val indicator: @Composable ((List<TabPosition>) -> Unit)
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {

    override fun invoke(
        scope: SubcomposeMeasureScope,
        constraints: Constraints
    ): MeasureResult = with(scope) {
        val edgePadding = contentPadding.roundToPx()
        val spacing = tabSpacing.roundToPx()
        // The width starts with one spacing per side; the same spacing becomes the first tab's x
        // during placement.
        var layoutWidth = spacing * 2

        val tabPlaceables = subcompose(TabRowSlot.Tabs, tabs).let { tabMeasurables ->
            val tabWidth = availableWidth / tabMeasurables.size
            // Intrinsic widths are queried at the incoming max height.
            val tabIntrinsicWidths = tabMeasurables.map { it.maxIntrinsicWidth(constraints.maxHeight) }

            layoutWidth += tabIntrinsicWidths.sum()

            // Estas líneas calculan el ancho total de las pestañas antes de la seleccionada.
            totalWidthState.intValue = tabIntrinsicWidths.take(selectedIndex).sum()
            // selectedIndex must be a valid tab index or this lookup throws, while the take on the
            // previous line accepts any count.
            selectedWidthState.intValue = tabIntrinsicWidths[selectedIndex]

            // Aquí comprobamos si alguna pestaña es más ancha que el ancho repartido.
            val isMinWidthSmallerThanAvailableWidth = tabIntrinsicWidths.any { it > tabWidth }

            // When the intrinsic widths plus both spacings fall short of availableWidth, the gap
            // is split evenly across the tabs and the row grows to exactly availableWidth; e.g.
            // available 400, spacing 16, intrinsics 100, 120, 80 give 332, so each tab gets (400 -
            // 332) / 3 = 22 by integer division.
            val additionalTabWidth = if (layoutWidth < availableWidth) {
                val extraWidth = (availableWidth - layoutWidth) / tabMeasurables.size
                layoutWidth = availableWidth
                extraWidth
            } else {
                0
            }

            // Cada pestaña se mide con su ancho propio más el extra, o con el ancho repartido.
            tabMeasurables.mapIndexed { index, measurable ->
                val minWidth = if (isMinWidthSmallerThanAvailableWidth)
                    // Only when some tab is wider than the equal share does each tab keep its
                    // intrinsic width plus the extra; otherwise every tab gets tabWidth, e.g. 133
                    // for 400 over 3 tabs.
                    tabIntrinsicWidths[index] + additionalTabWidth
                else
                    tabWidth

                // Each tab is measured at an exact width, with edgePadding in px as the lower
                // bound for minWidth.
                measurable.measure(
                    constraints.copy(
                        minWidth = maxOf(edgePadding, minWidth),
                        maxWidth = minWidth
                    )
                )
            }
        }

        // Row height is the tallest tab.
        val layoutHeight = tabPlaceables.maxOf { it.height }
        // Published so that layouts outside this measure pass can size themselves to the tab row's
        // height.
        shadowHeightState.intValue = layoutHeight

        // spacing is passed as the starting x, so the first tab is placed after the leading gap.
        val placementBlock = TabRowPlacementBlock(
            spacing, tabPlaceables, this, divider,
            scrollableTabData, selectedIndex, constraints, layoutWidth, layoutHeight, indicator
        )

        layout(layoutWidth, layoutHeight, placementBlock = placementBlock)
    }
}
