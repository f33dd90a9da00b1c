/*
 * Positions an element in the centre column between the home-end and away-start guidelines, from
 * the top badge barrier down to the top of a target reference; the variant decides how the height
 * behaves. Variant 0 and any value other than 1 stretch to fill that span, and 0 also keeps an
 * 8.dp gap above the target. Variant 1 leaves height unset and, with both top and bottom linked,
 * is centred vertically in the span.
 */
package app.match.layout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension

/** Constraints between the guidelines, above a target reference. */
class MatchStatusConstraint(
    private val topBadgeBarrier: HorizontalAnchor,
    private val homeEndBarrier: VerticalAnchor,
    private val awayStartBarrier: VerticalAnchor,
    private val target: ConstrainedLayoutReference,
    private val variant: Int
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope): Unit = with(constrainScope) {
        // Any variant other than 0 or 1 falls to the else branch.
        when(variant) {
            0 -> { // Postponed match status.
                height = Dimension.fillToConstraints
                top.linkTo(topBadgeBarrier, 0.dp)
                start.linkTo(homeEndBarrier, 0.dp)
                end.linkTo(awayStartBarrier, 0.dp)
                bottom.linkTo(target.top, margin = 8.dp)
            }
            1 -> { // Calendar button.
                top.linkTo(topBadgeBarrier, 0.dp)
                start.linkTo(homeEndBarrier, 0.dp)
                end.linkTo(awayStartBarrier, 0.dp)
                bottom.linkTo(target.top)
            }
            else -> {// Next match bottom date.
                height = Dimension.fillToConstraints
                top.linkTo(topBadgeBarrier, 0.dp)
                start.linkTo(homeEndBarrier, 0.dp)
                end.linkTo(awayStartBarrier, 0.dp)
                bottom.linkTo(target.top)
            }
        }
    }
}
