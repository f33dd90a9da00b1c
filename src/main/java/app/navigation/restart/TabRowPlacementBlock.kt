/*
 * Places the measured tabs left to right, then measures and places the divider and the indicator,
 * and scrolls so a newly selected tab is centred. Tabs must be placed first, because their
 * recorded positions are what the indicator subcomposition receives. ScrollableTabData carries the
 * last handled selection, the scroll state and the coroutine scope used to animate the scroll.
 */
package app.navigation.restart

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.TabPosition
import kotlinx.coroutines.launch

class TabRowPlacementBlock(
    private val startX: Int,
    private val tabPlaceables: List<Placeable>,
    private val measureScope: SubcomposeMeasureScope,
    private val divider: @Composable () -> Unit,
    private val scrollableTabData: ScrollableTabData,
    private val selectedIndex: Int,
    private val constraints: Constraints,
    private val layoutWidth: Int,
    private val layoutHeight: Int,
    private val indicator: @Composable ((List<TabPosition>) -> Unit)
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(placeableScope: Placeable.PlacementScope) {
        // Each tab's x is the leading spacing plus the widths of all earlier tabs.
        var x = startX

        val tabPositions = mutableListOf<TabPosition>()

        tabPlaceables.forEach { placeable ->
            with(placeableScope) { placeable.placeRelative(x, 0) }

            // Positions are stored in dp and measured from the row's start, which is the form the
            // indicator lambda receives.
            tabPositions.add(
                TabPosition(
                    left = measureScope.run { x.toDp() },
                    width = measureScope.run { placeable.width.toDp() }
                )
            )

            x += placeable.width
        }

        measureScope.subcompose(TabRowSlot.Divider, divider).forEach {
            // The divider is forced to the full row width, may take any height up to the incoming
            // max, and is placed flush with the bottom.
            val placeable = it.measure(
                constraints.copy(
                    minWidth = layoutWidth,
                    maxWidth = layoutWidth,
                    minHeight = 0
                )
            )
            with(placeableScope) {
                placeable.placeRelative(0, layoutHeight - placeable.height)
            }
        }

        measureScope.subcompose(TabRowSlot.Indicator) {
            indicator(tabPositions)
        }.map {
            // The indicator gets the whole row as a fixed box and positions itself inside it from
            // tabPositions.
            val placeable = it.measure(Constraints.fixed(layoutWidth, layoutHeight))
            with(placeableScope) { placeable.placeRelative(0, 0) }
        }

        // Storing the handled index means later placement passes do not launch the scroll again
        // for the same selection.
        if (scrollableTabData.previousSelectedIndex != selectedIndex) {
            scrollableTabData.previousSelectedIndex = selectedIndex

            tabPositions.getOrNull(selectedIndex)?.let {
                // Content width in px, made of the leading spacing plus the right edge of the last
                // tab.
                val totalWidth = startX + measureScope.run { tabPositions.last().right.roundToPx() }

                // Subtracting the scroll range estimates the viewport width. E.g. with a total of
                // 1000 and a maxValue of 640, the viewport is 360. A tab at 500 that is 100 wide
                // then gives 500 - (180 - 50) = 370, within 0..640, which puts its centre at the
                // viewport's centre.
                val scrollableWidth = totalWidth - scrollableTabData.scrollState.maxValue
                val newScrollPosition = (measureScope.run { it.left.roundToPx() } -
                        (scrollableWidth / 2 - measureScope.run { it.width.roundToPx() } / 2))
                    .coerceIn(0, (totalWidth - scrollableWidth).coerceAtLeast(0))

                // The animation is skipped when already at the target; otherwise it runs in the
                // stored scope, outside the placement pass.
                if (scrollableTabData.scrollState.value != newScrollPosition) {
                    scrollableTabData.owner.launch { scrollableTabData.scrollState.animateScrollTo(newScrollPosition) }
                }
            }
        }
    }
}
