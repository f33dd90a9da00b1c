/*
 * Lays out a horizontally scrolling tab row and, for the rounded style, overlays edge shadows that
 * depend on where the selected tab sits. Measuring goes to ScrollableTabMeasurePolicy along with
 * three int states that start at 0; the shadow logic reads the selected tab's offset and width
 * from two of them and passes the third to TabShadowMeasurePolicy.
 */
package app.navigation.restart

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Dp
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.TabPosition
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabBarStyle

class ScrollableTabRow(
    private val scrollState: ScrollState,
    private val style: TabBarStyle,
    private val paddingStart: Dp,
    private val paddingEnd: Dp,
    private val tabs: @Composable() (() -> Unit),
    private val selectedIndex: Int,
    private val divider: @Composable() (() -> Unit),
    private val indicator: (ScrollableTabData),
    private val indicatorContent: @Composable() ((List<TabPosition>) -> Unit),
) {


    @Composable
    fun BoxWithConstraintsScope.render() {
        // This comes from the BoxWithConstraints scope, so render must run inside one; the same
        // bound is reused in the forward shadow test.
        val scrollableWidth = constraints.maxWidth
        val linearGradientWidth = remember { mutableIntStateOf(0) }
        val selectedTabOffset = remember { mutableIntStateOf(0) }
        val selectedTabWidth = remember { mutableIntStateOf(0) }
        val modifier = Modifier
            .wrapContentSize(Alignment.CenterStart)
            .horizontalScroll(scrollState)
            .selectableGroup()
            .clipToBounds()

        SubcomposeLayout(
            modifier,
            ScrollableTabMeasurePolicy(
                paddingStart,
                paddingEnd,
                tabs,
                scrollableWidth,
                selectedIndex,
                selectedTabOffset,
                selectedTabWidth,
                linearGradientWidth,
                divider,
                indicator,
                indicatorContent
            )
        )

        // Other styles get no shadow layer and no scroll listener.
        if (style == TabBarStyle.ROUNDED) {
            val offset = rememberUpdatedState(selectedTabOffset.intValue)
            val width = rememberUpdatedState(selectedTabWidth.intValue)
            val canShowBackwardShadow = remember { mutableStateOf(false) }
            val canShowForwardShadow = remember { mutableStateOf(false) }
            // The keys are stable State holders, so the effect does not restart when offset or
            // width change; it reads their latest values on each emission instead.
            LaunchedEffect(scrollState, offset, width) {
                val canScrollForward = snapshotFlow { scrollState.canScrollForward }
                // This runs once for each distinct canScrollForward value. The backward shadow
                // needs an offset of at least half the width and not 0: offset 40 with width 100
                // gives false, offset 60 gives true.
                canScrollForward.collect { scrollForward ->
                    canShowBackwardShadow.value =
                        !(offset.value < width.value / 2 || offset.value == 0)
                    // Forward shadow: offset 300, width 200, maxWidth 360 gives 300 + 100 = 400,
                    // which is not under 360, so false even while forward scrolling is possible.
                    canShowForwardShadow.value =
                        (offset.value + (width.value / 2) < constraints.maxWidth && scrollForward)
                }
            }

            // Keyed on scrollState only, so the policy object survives recomposition and is
            // rebuilt only for a new scroll state.
            SubcomposeLayout(measurePolicy = remember(scrollState) {
                TabShadowMeasurePolicy(
                    linearGradientWidth,
                    scrollState,
                    canShowBackwardShadow,
                    canShowForwardShadow
                )
            })
        }
    }


}
