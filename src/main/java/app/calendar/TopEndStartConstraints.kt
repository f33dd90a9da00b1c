/*
 * Constraint block that pins a child to the parent's top, start and end, leaving the bottom
 * unlinked.
 */
package app.calendar

import androidx.constraintlayout.compose.ConstrainScope

internal object TopEndStartConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top)
        end.linkTo(parent.end)
        start.linkTo(parent.start)
    }
}
