package app.match.layout

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI

/**
 * Constraints for one side's score below the date: 0 places the home score between its guideline
 * and the separator, any other value the away score between the separator and its guideline.
 */
class ConstrainScoreRow(
    private val date: ConstrainedLayoutReference,
    private val scoreMargin: Dp,
    private val separator: ConstrainedLayoutReference,
    private val separatorMargin: Dp,
    private val match: MatchUI,
    private val guideline: VerticalAnchor,
    private val variant: Int
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope): Unit = with(constrainScope) {
        top.linkTo(date.bottom, margin = scoreMargin)
        if (variant == 0) {
            start.linkTo(guideline)
            end.linkTo(separator.start, margin = separatorMargin)
        } else {
            start.linkTo(separator.end, margin = separatorMargin)
            end.linkTo(guideline)
        }
    }
}
