/*
 * Supplies the ConstraintLayout placement for an element in the band below a badge barrier,
 * reaching down to the parent bottom. Its invoke maps isAway and withSideSpacing to four
 * placements. When away, the element sits between the side barrier and the parent end. Otherwise
 * it sits between the parent start and the side barrier.
 */
package app.match.layout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class BottomBadgeBarrierLayout(
    private val bottomBadgeBarrier: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val sideBarrier: ConstraintLayoutBaseScope.VerticalAnchor,
    private val isAway: Boolean,
    // Keeps a 4dp gap between the content and the side barrier
    private val withSideSpacing: Boolean
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // The combined case is tested first so that away content with spacing gets the 4dp
            // start margin. For example, isAway true and withSideSpacing false falls to the next
            // branch, where start is flush with sideBarrier and end is at the parent end.
            when {
                isAway && withSideSpacing -> {
                    width = Dimension.fillToConstraints
                    // Top and bottom margins are zero and height keeps its default. The element is
                    // therefore centered vertically between the barrier and the parent bottom at
                    // its own height.
                    top.linkTo(bottomBadgeBarrier, margin = 0.dp)
                    start.linkTo(sideBarrier, margin = 4.dp)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom, margin = 0.dp)
                }

                isAway -> {
                    width = Dimension.fillToConstraints
                    top.linkTo(bottomBadgeBarrier, margin = 0.dp)
                    start.linkTo(sideBarrier)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom, margin = 0.dp)
                }

                // For home content, the 4dp gap moves to the end side, so it still lies between
                // the content and the side barrier.
                withSideSpacing -> {
                    width = Dimension.fillToConstraints
                    top.linkTo(bottomBadgeBarrier, margin = 0.dp)
                    start.linkTo(parent.start)
                    end.linkTo(sideBarrier, margin = 4.dp)
                    bottom.linkTo(parent.bottom, margin = 0.dp)
                }

                else -> {
                    width = Dimension.fillToConstraints
                    top.linkTo(bottomBadgeBarrier, margin = 0.dp)
                    start.linkTo(parent.start)
                    end.linkTo(sideBarrier)
                    bottom.linkTo(parent.bottom, margin = 0.dp)
                }
            }
        }
    }
}
