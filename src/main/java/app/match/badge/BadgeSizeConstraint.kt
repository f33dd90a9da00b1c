package app.match.badge

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/** Gives a squad badge its square size; 2 is the home badge, any other value the away badge. */
class BadgeSizeConstraint(private val size: Dp, private val variant: Int) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope): Unit = with(constrainScope) {
        width = Dimension.value(size)
        height = Dimension.value(size)
    }
}
