/*
 * Measures a bottom sheet in three subcomposed slots: top bar first, then bottom bar, then the
 * main body. This order lets the body's height be capped by the space the bars leave. The computed
 * heights go to a BottomSheetPlacementBlock, which positions the slots. Each measure pass also
 * writes the top corner radius into topRadiusState.
 */
package app.bottomsheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastMap
import androidx.compose.ui.util.fastMaxBy

internal class BottomSheetMeasurePolicy(
    private val isVisible: Boolean,
    private val topPadding: Dp,
    private val hasTopBar: Boolean,
    private val topBarContent: @Composable () -> Unit,
    private val hasBottomBar: Boolean,
    private val topRadius: Dp,
    private val bottomBarContent: @Composable () -> Unit,
    private val visibleState: MutableTransitionState<Boolean>,
    private val content: @Composable BoxScope.() -> Unit,
    private val topRadiusState: MutableState<Dp>,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {

    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        val layoutWidth = constraints.maxWidth
        // The top padding counts only while the sheet is visible. When hidden it reserves 0 px.
        val topPaddingPx = with(scope) { (if (isVisible) topPadding else 0.dp).roundToPx() }
        // Loose constraints let each slot report its own natural size instead of being stretched
        // to the parent's minimum width or height.
        val loose = constraints.copy(minWidth = 0, minHeight = 0)

        val topBarPlaceables =
            if (hasTopBar) scope.subcompose(BottomSheetSlot.Top, topBarContent).fastMap { it.measure(loose) }
            else null
        // When a slot emits several root nodes, the tallest one sets the bar height. Without a top
        // bar the height is 0.
        val topBarHeight = topBarPlaceables?.fastMaxBy { it.height }?.height ?: 0

        val bottomBarSlot: @Composable () -> Unit = {
            if (hasBottomBar) {
                AnimatedVisibility(visibleState = visibleState) {
                    bottomBarContent()
                }
            }
        }

        // The bottom slot is subcomposed even when hasBottomBar is false, but it is then empty, so
        // its height is 0. Its AnimatedVisibility follows visibleState, so the measured height can
        // change while the bar enters or exits.
        val bottomBarPlaceables =
            scope.subcompose(
                BottomSheetSlot.Bottom,
                bottomBarSlot
            ).fastMap { it.measure(loose) }
        val bottomBarHeight = bottomBarPlaceables.fastMaxBy { it.height }?.height ?: 0

        // Main body
        val bodyMaxHeight = constraints.maxHeight - topBarHeight - topPaddingPx -
            (if (hasBottomBar) bottomBarHeight else 0)
        // The body may use whatever remains, for example 800 - 56 top bar - 24 padding - 64 bottom
        // bar = 656 px.
        val bodySlot: @Composable () -> Unit = {
            if (hasBottomBar) {
                // Bottom padding equal to the bar height keeps the end of the content clear of the
                // bottom bar, which is placed at the sheet's bottom edge.
                Box(modifier = Modifier.padding(bottom = with(scope) { bottomBarHeight.toDp() })) {
                    content()
                }
            } else {
                Box {
                    content()
                }
            }
        }
        val mainPlaceables = scope
            .subcompose(BottomSheetSlot.Main, bodySlot)
            .fastMap { it.measure(loose.copy(maxHeight = bodyMaxHeight)) }

        // While hidden, the body reports its full allowed height instead of its measured height.
        val bodyContentHeight = if (isVisible) {
            mainPlaceables.fastMaxBy { it.height }?.height ?: 0
        } else {
            bodyMaxHeight
        }

        // For example, a 56 px top bar, a 64 px bottom bar and a 400 px body give a 520 px sheet.
        val totalHeight = if (hasBottomBar) {
            topBarHeight + bottomBarHeight + bodyContentHeight
        } else {
            topBarHeight + bodyContentHeight
        }

        // Only a sheet that exactly fills maxHeight gets square top corners. Any other height gets
        // topRadius.
        topRadiusState.value =
            if (totalHeight != constraints.maxHeight) topRadius else 0.dp

        return scope.layout(
            layoutWidth,
            totalHeight,
            placementBlock = BottomSheetPlacementBlock(
                bodyContentPlaceables = mainPlaceables,
                topBarPlaceables = topBarPlaceables,
                bottomBarPlaceables = bottomBarPlaceables,
                topBarHeight = topBarHeight,
                totalHeight = totalHeight,
                bottomBarHeight = bottomBarHeight
            )
        )
    }
}
