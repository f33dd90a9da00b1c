/*
 * Searches the children of searchNode for the next focus target from focusedNode in the given
 * direction, and runs as the block of a beyond-bounds layout. The onFound callback decides whether
 * a candidate is accepted and so whether the search succeeds.
 */
package app.focus.search

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.searchChildren
import androidx.compose.ui.layout.BeyondBoundsLayout

class OneDimensionalBeyondBoundsSearch(
    val searchNode: FocusTargetNode,
    val focusedNode: FocusTargetNode,
    val direction: FocusDirection,
    val onFound: (FocusTargetNode) -> Boolean,
) : Function1<BeyondBoundsLayout.BeyondBoundsScope, Boolean?> {
    /**
     * Returns true once a target is accepted. Returns false when nothing was accepted and the
     * layout reports no more content, which ends the beyond-bounds pass without a result.
     */
    override fun invoke(scope: BeyondBoundsLayout.BeyondBoundsScope): Boolean? {
        val found = searchNode.searchChildren(
            focusedNode,
            direction,
            onFound
        )
        // null keeps the beyond-bounds layout going while more content can be laid out
        return if (!found && scope.hasMoreContent) null else found
    }

}
