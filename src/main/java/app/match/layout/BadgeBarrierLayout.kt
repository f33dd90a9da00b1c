/*
 * Builds a placement rule for Compose ConstraintLayout that puts an element between a top and a
 * bottom badge barrier, on one side of a vertical barrier. An instance goes wherever a
 * (ConstrainScope) -> Unit is expected. Its invoke picks one of four fixed placements from isAway
 * and withSideSpacing.
 */
package app.match.layout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class BadgeBarrierLayout(
    private val topBadgeBarrier: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val sideBarrier: ConstraintLayoutBaseScope.VerticalAnchor,
    private val bottomBadgeBarrier: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val isAway: Boolean,
    // Keeps a 4dp gap between the content and the side barrier
    private val withSideSpacing: Boolean
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Branch order matters: the combined case must be tested before the plain isAway case,
            // or away content would never get its 4dp start gap.
            when {
                isAway && withSideSpacing -> {
                    // Every branch stretches the width between its start and end links and keeps
                    // the bottom 4dp clear of bottomBadgeBarrier.
                    width = Dimension.fillToConstraints
                    top.linkTo(topBadgeBarrier)
                    start.linkTo(sideBarrier, 4.dp)
                    end.linkTo(parent.end)
                    bottom.linkTo(bottomBadgeBarrier, 4.dp)
                }

                // Away without spacing, the element runs from the side barrier to the parent end
                // with no gap. With both flags false, the else branch runs from the parent start
                // to flush against sideBarrier.
                isAway -> {
                    width = Dimension.fillToConstraints
                    top.linkTo(topBadgeBarrier)
                    start.linkTo(sideBarrier)
                    end.linkTo(parent.end)
                    bottom.linkTo(bottomBadgeBarrier, 4.dp)
                }

                withSideSpacing -> {
                    width = Dimension.fillToConstraints
                    top.linkTo(topBadgeBarrier)
                    start.linkTo(parent.start)
                    end.linkTo(sideBarrier, 4.dp)
                    bottom.linkTo(bottomBadgeBarrier, 4.dp)
                }

                else -> {
                    width = Dimension.fillToConstraints
                    top.linkTo(topBadgeBarrier)
                    start.linkTo(parent.start)
                    end.linkTo(sideBarrier)
                    bottom.linkTo(bottomBadgeBarrier, 4.dp)
                }
            }
        }
    }
}
