/*
 * Supplies ConstraintLayout constraint blocks that place an element relative to two referenced
 * composables, firstRef and secondRef, with variant choosing the arrangement inside invoke. Most
 * variants put the element in the horizontal gap after firstRef and before secondRef, aligned
 * vertically to firstRef. Variant 0 instead centres it over firstRef, and variant 3 places it
 * before firstRef.
 */
package app.match.layout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class MatchSquadLayoutConstraints(val firstRef: ConstrainedLayoutReference, val secondRef: ConstrainedLayoutReference, val variant: Int) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        when (variant) {
            1 -> {
                (constrainScope).apply {
                    // Variants 1, 5 and any unmatched value apply identical links: the element
                    // keeps its wrapped size, is centred vertically on firstRef, and is centred in
                    // the gap with 8dp on each side.
                    centerVerticallyTo(this@MatchSquadLayoutConstraints.firstRef)
                    start.linkTo(anchor = this@MatchSquadLayoutConstraints.firstRef.end, margin = 8.dp)
                    end.linkTo(anchor = this@MatchSquadLayoutConstraints.secondRef.start, margin = 8.dp)
                    return@apply
                }
            }

            2 -> {
                (constrainScope).apply {
                    // Filling the height while top and bottom are linked to firstRef gives the
                    // element firstRef's height. The end has no margin, so the element reaches
                    // right up to secondRef's start.
                    height = Dimension.fillToConstraints
                    centerVerticallyTo(this@MatchSquadLayoutConstraints.firstRef)
                    start.linkTo(anchor = this@MatchSquadLayoutConstraints.firstRef.end, margin = 8.dp)
                    end.linkTo(anchor = this@MatchSquadLayoutConstraints.secondRef.start)
                    return@apply
                }
            }

            // The element keeps its wrapped width and is centred on firstRef's horizontal centre.
            // Its height fills from secondRef's top to its bottom, so it matches secondRef's
            // height.
            0 -> {
                (constrainScope).apply {
                    width = Dimension.wrapContent
                    height = Dimension.fillToConstraints
                    centerHorizontallyTo(this@MatchSquadLayoutConstraints.firstRef)
                    top.linkTo(anchor = this@MatchSquadLayoutConstraints.secondRef.top)
                    bottom.linkTo(anchor = this@MatchSquadLayoutConstraints.secondRef.bottom)
                    return@apply
                }
            }

            3 -> {
                (constrainScope).apply {
                    height = Dimension.fillToConstraints
                    centerVerticallyTo(this@MatchSquadLayoutConstraints.firstRef)
                    // Mirrors the usual direction: the element starts at secondRef's end and ends
                    // 8dp before firstRef's start, taking firstRef's height.
                    start.linkTo(anchor = this@MatchSquadLayoutConstraints.secondRef.end)
                    end.linkTo(anchor = this@MatchSquadLayoutConstraints.firstRef.start, margin = 8.dp)
                    return@apply
                }
            }

            4 -> {
                (constrainScope).apply {
                    // Width fills the gap minus both margins. If firstRef ends at 40dp and
                    // secondRef starts at 200dp, the width is 200 - 40 - 16 = 144dp.
                    width = Dimension.fillToConstraints
                    centerVerticallyTo(this@MatchSquadLayoutConstraints.firstRef)
                    start.linkTo(anchor = this@MatchSquadLayoutConstraints.firstRef.end, margin = 8.dp)
                    end.linkTo(anchor = this@MatchSquadLayoutConstraints.secondRef.start, margin = 8.dp)
                    return@apply
                }
            }

            5 -> {
                (constrainScope).apply {
                    centerVerticallyTo(this@MatchSquadLayoutConstraints.firstRef)
                    start.linkTo(anchor = this@MatchSquadLayoutConstraints.firstRef.end, margin = 8.dp)
                    end.linkTo(anchor = this@MatchSquadLayoutConstraints.secondRef.start, margin = 8.dp)
                    return@apply
                }
            }

            else -> {
                (constrainScope).apply {
                    centerVerticallyTo(this@MatchSquadLayoutConstraints.firstRef)
                    start.linkTo(anchor = this@MatchSquadLayoutConstraints.firstRef.end, margin = 8.dp)
                    end.linkTo(anchor = this@MatchSquadLayoutConstraints.secondRef.start, margin = 8.dp)
                    return@apply
                }
            }
        }
    }
}
