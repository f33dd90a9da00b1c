/*
 * Places an element relative to the top badge barrier within the full parent width. Variant 0 and
 * any value other than 1 sit in the band from 56.dp below the parent top to 12.dp above the
 * barrier, and 0 also sets a wrapContent width. Variant 1 starts at the barrier, fills the parent
 * width and has no bottom link.
 */
package app.match.layout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor
import androidx.constraintlayout.compose.Dimension

/** Constraints placed relative to the top badge barrier. */
class SquadBadgeConstraint(
    private val topBadgeBarrier: HorizontalAnchor,
    private val variant: Int
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope): Unit = with(constrainScope) {
        when(variant) {
            0 -> {
                width = Dimension.wrapContent
                top.linkTo(parent.top, margin = 56.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(topBadgeBarrier, margin = 12.dp)
            }
            1 -> {
                width = Dimension.fillToConstraints
                top.linkTo(topBadgeBarrier)
                centerHorizontallyTo(parent)
            }
            else -> { // Competition chip.
                top.linkTo(parent.top, margin = 56.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(topBadgeBarrier, margin = 12.dp)
            }
        }
    }
}
