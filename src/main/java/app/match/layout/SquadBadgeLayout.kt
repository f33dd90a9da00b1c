/*
 * Gives the ConstraintLayout placement for an element laid over a badge placeholder, taking the
 * placeholder's horizontal span and vertical bounds as its own limits.
 */
package app.match.layout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SquadBadgeLayout(
    private val badgePlaceholder: ConstrainedLayoutReference,
    private val isAway: Boolean
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Each branch stretches the width to the placeholder's start and end edges and links
            // top and bottom to the placeholder's top and bottom with no margin. The element is
            // therefore centered vertically inside the placeholder at its own height.
            if (isAway) {
                width = Dimension.fillToConstraints
                top.linkTo(badgePlaceholder.top, margin = 0.dp)
                start.linkTo(badgePlaceholder.start)
                end.linkTo(badgePlaceholder.end)
                bottom.linkTo(badgePlaceholder.bottom)
            } else {
                width = Dimension.fillToConstraints
                top.linkTo(badgePlaceholder.top, margin = 0.dp)
                start.linkTo(badgePlaceholder.start)
                end.linkTo(badgePlaceholder.end)
                bottom.linkTo(badgePlaceholder.bottom)
            }
        }
    }
}
