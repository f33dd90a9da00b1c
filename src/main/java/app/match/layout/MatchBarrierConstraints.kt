/*
 * Supplies ConstraintLayout constraint blocks that place an element horizontally between two
 * vertical barriers and vertically against a horizontal badge barrier. Because it is a
 * (ConstrainScope) -> Unit, an instance can be passed wherever a constrain lambda is expected, and
 * variant selects which set of links invoke applies.
 */
package app.match.layout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class MatchBarrierConstraints(val badgeBarrier: ConstraintLayoutBaseScope.HorizontalAnchor, val homeEndBarrier: ConstraintLayoutBaseScope.VerticalAnchor, val awayStartBarrier: ConstraintLayoutBaseScope.VerticalAnchor, val variant: Int) : (ConstrainScope) -> Unit {

    /**
     * Takes the two vertical barriers first and forwards them in the primary constructor's order;
     * the different parameter type order keeps the two signatures distinct.
     */
    constructor(
        homeEndBarrier: ConstraintLayoutBaseScope.VerticalAnchor,
        awayStartBarrier: ConstraintLayoutBaseScope.VerticalAnchor,
        badgeBarrier: ConstraintLayoutBaseScope.HorizontalAnchor,
        variant: Int
    ) : this(badgeBarrier, homeEndBarrier, awayStartBarrier, variant)

    override fun invoke(constrainScope: ConstrainScope) {
        when (variant) {
            // Variants 1 and 3 apply the same links: the element is centred between the barriers,
            // with its bottom 8dp above the badge barrier.
            1 -> {
                (constrainScope).apply {
                    start.linkTo(anchor = this@MatchBarrierConstraints.homeEndBarrier)
                    end.linkTo(anchor = this@MatchBarrierConstraints.awayStartBarrier)
                    bottom.linkTo(anchor = this@MatchBarrierConstraints.badgeBarrier, margin = 8.dp)
                    return@apply
                }
            }

            2 -> {
                (constrainScope).apply {
                    top.linkTo(anchor = this@MatchBarrierConstraints.badgeBarrier)
                    start.linkTo(anchor = this@MatchBarrierConstraints.homeEndBarrier)
                    end.linkTo(anchor = this@MatchBarrierConstraints.awayStartBarrier)
                    return@apply
                }
            }

            // Width stretches across the whole gap between the two barriers. With its top on the
            // badge barrier and its bottom on the parent bottom, the wrapped height is centred in
            // the space below the badge.
            0 -> {
                (constrainScope).apply {
                    width = Dimension.fillToConstraints
                    top.linkTo(anchor = this@MatchBarrierConstraints.badgeBarrier)
                    start.linkTo(anchor = this@MatchBarrierConstraints.homeEndBarrier)
                    end.linkTo(anchor = this@MatchBarrierConstraints.awayStartBarrier)
                    bottom.linkTo(anchor = parent.bottom)
                    return@apply
                }
            }

            3 -> {
                (constrainScope).apply {
                    start.linkTo(anchor = this@MatchBarrierConstraints.homeEndBarrier)
                    end.linkTo(anchor = this@MatchBarrierConstraints.awayStartBarrier)
                    bottom.linkTo(anchor = this@MatchBarrierConstraints.badgeBarrier, margin = 8.dp)
                    return@apply
                }
            }

            else -> {
                (constrainScope).apply {
                    // Any variant not matched above, such as 4 or -1, lands here and sits 28dp
                    // below the badge barrier, centred between the vertical barriers.
                    top.linkTo(anchor = this@MatchBarrierConstraints.badgeBarrier, margin = 28.dp)
                    start.linkTo(anchor = this@MatchBarrierConstraints.homeEndBarrier)
                    end.linkTo(anchor = this@MatchBarrierConstraints.awayStartBarrier)
                    return@apply
                }
            }
        }
    }
}
