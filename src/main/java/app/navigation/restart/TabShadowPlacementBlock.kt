/*
 * Subcomposes the left and right scroll-arrow overlays and places each one, measured with the
 * shadow constraints. The left overlay sits at x 0, and the right one is aligned to the right edge
 * using its own intrinsic width. Each side's visibility state and the scroll state are passed to
 * ScrollArrowsContent.
 */
package app.navigation.restart

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

class TabShadowPlacementBlock(
    private val measureScope: SubcomposeMeasureScope,
    private val scrollState: ScrollState,
    private val leftShadowVisible: MutableState<Boolean>,
    private val shadowConstraints: Constraints,
    private val rightShadowVisible: MutableState<Boolean>,
    private val constraints: Constraints
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(placeableScope: Placeable.PlacementScope) {
        // Only the first measurable from each slot is used; if the slot emits nothing, nothing is
        // placed.
        measureScope.subcompose(TabRowSlot.ShadowLeft) {
            ScrollArrowsContent(ScrollDirection.LEFT, scrollState, leftShadowVisible).renderArrows()
        }.getOrNull(0)?.let {
            val placeable = it.measure(shadowConstraints)

            with(placeableScope) { placeable.placeRelative(0, 0) }
        }

        measureScope.subcompose(TabRowSlot.ShadowRight) {
            ScrollArrowsContent(ScrollDirection.RIGHT, scrollState, rightShadowVisible).renderArrows()
        }.getOrNull(0)?.let {
            // x is the max width minus the overlay's intrinsic width; e.g. 360 - 40 = 320 puts its
            // right edge on the row's right edge.
            val x = constraints.maxWidth - it.maxIntrinsicWidth(constraints.maxHeight)
            val placeable = it.measure(shadowConstraints)

            with(placeableScope) { placeable.placeRelative(x, 0) }
        }
    }
}
