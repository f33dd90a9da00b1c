/*
 * Pins an element to the parent bottom, centred horizontally between the home-end and away-start
 * guidelines, with no top link, so its height follows its content. Variant 0 uses a 16.dp bottom
 * margin and every other value uses 35.dp.
 */
package app.match.layout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor

/** Bottom layout for [MatchUI.isScheduled]. */
class NextMatchBottomConstraint(
    private val homeEndBarrier: VerticalAnchor,
    private val awayStartBarrier: VerticalAnchor,
    private val variant: Int
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope): Unit = with(constrainScope) {
        when(variant) {
            0 -> {
                start.linkTo(homeEndBarrier)
                end.linkTo(awayStartBarrier)
                bottom.linkTo(parent.bottom, margin = 16.dp)
            }
            else -> {
                start.linkTo(homeEndBarrier)
                end.linkTo(awayStartBarrier)
                bottom.linkTo(parent.bottom, margin = 35.dp)
            }
        }
    }
}
