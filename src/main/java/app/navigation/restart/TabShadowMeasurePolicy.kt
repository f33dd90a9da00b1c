/*
 * Lays out the left and right scroll-edge overlays of a tab row. The layout takes the full
 * incoming max width and the height held in shadowHeightState, and delegates placing both overlays
 * to TabShadowPlacementBlock, giving it both the height-bound and the original constraints.
 */
package app.navigation.restart

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

class TabShadowMeasurePolicy(
    private val shadowHeightState: MutableIntState,
    private val scrollState: ScrollState,
    private val leftShadowVisible: MutableState<Boolean>,
    private val rightShadowVisible: MutableState<Boolean>
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {

    override fun invoke(
        scope: SubcomposeMeasureScope,
        constraints: Constraints
    ): MeasureResult {
        // Reading shadowHeightState during measure makes this layout measure again whenever a new
        // row height is written; a height of zero gives a zero-height layout.
        val shadowConstraints = Constraints(
            minWidth = 0,
            maxWidth = constraints.maxWidth,
            minHeight = 0,
            maxHeight = shadowHeightState.intValue
        )

        return scope.layout(shadowConstraints.maxWidth, shadowConstraints.maxHeight) {
            // A new placement block is built on each placement pass and captures the current scope
            // and constraints.
            TabShadowPlacementBlock(
                scope,
                scrollState,
                leftShadowVisible,
                shadowConstraints,
                rightShadowVisible,
                constraints
            ).invoke(this)
        }
    }
}
