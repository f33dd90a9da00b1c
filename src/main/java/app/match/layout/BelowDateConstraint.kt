package app.match.layout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor

/**
 * Constraints for the line below a date, between the two guidelines: 0 for the postponed match
 * status, 1 for the calendar button, any other value for the next match bottom date.
 */
class BelowDateConstraint(
    private val date: ConstrainedLayoutReference,
    private val homeEndBarrier: VerticalAnchor,
    private val awayStartBarrier: VerticalAnchor,
    private val variant: Int
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope): Unit = with(constrainScope) {
        // Mirrors MatchStatusConstraint: the date keeps an 8dp gap above the postponed status only.
        top.linkTo(date.bottom, margin = if (variant == 0) 8.dp else 0.dp)
        start.linkTo(homeEndBarrier)
        end.linkTo(awayStartBarrier)
    }
}
