package app.match.layout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor
import androidx.constraintlayout.compose.Dimension

/** Constraints for the match date and the score separator. */
class MatchScoreConstraint private constructor(
    private val variant: Int,
    private val reference: ConstrainedLayoutReference,
    private val barrier: HorizontalAnchor
) : (ConstrainScope) -> Unit {

    /** Date between the top badge barrier and the score separator. */
    constructor(topBadgeBarrier: HorizontalAnchor, scoreSeparator: ConstrainedLayoutReference) :
        this(0, scoreSeparator, topBadgeBarrier)

    /** Score separator below the date, down to the bottom badge barrier. */
    constructor(date: ConstrainedLayoutReference, bottomBadgeBarrier: HorizontalAnchor) :
        this(1, date, bottomBadgeBarrier)

    /**
     * The variant is set only by the secondary constructor used: 0 for the date, 1 for the
     * separator.
     */
    override fun invoke(constrainScope: ConstrainScope): Unit = with(constrainScope) {
        when (variant) {
            0 -> {
                // With fillToConstraints and centering on the parent, the date takes the full card
                // width.
                width = Dimension.fillToConstraints
                top.linkTo(barrier)
                bottom.linkTo(reference.top, margin = 2.dp)
                centerHorizontallyTo(parent)
            }
            else -> {
                // Height fills from the date's bottom to 4dp above the barrier, centred under the
                // date.
                height = Dimension.fillToConstraints
                centerHorizontallyTo(reference)
                top.linkTo(reference.bottom)
                bottom.linkTo(barrier, margin = 4.dp)
            }
        }
    }
}
