/*
 * Fans one bring-into-view request out to the requester nodes held in a public mutable vector.
 */
package R

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.BringIntoViewRequesterNode
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.geometry.Rect

// Forwards bringIntoView to every registered requester node, in order.
class BringIntoViewRequesterList : BringIntoViewRequester {
    val requesters = mutableVectorOf<BringIntoViewRequesterNode>()

    override suspend fun bringIntoView(rect: Rect?) {
        // Each node's suspending call finishes before the next starts, so nodes run in sequence.
        requesters.forEach {
            it.bringIntoView(rect)
        }
    }
}
