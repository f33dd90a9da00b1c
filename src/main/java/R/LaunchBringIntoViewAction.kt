package R

import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Launches the responder request and the parent request side by side in the given scope;
// returns the job of the parent request.
class LaunchBringIntoViewAction(
    val node: BringIntoViewResponderNode,
    val coordinates: LayoutCoordinates,
    val boundsProvider: () -> Rect?,
    val rectProvider: () -> Rect?
) : suspend (CoroutineScope) -> Job {
    override suspend fun invoke(scope: CoroutineScope): Job {
        // This job is neither awaited nor returned, so cancelling the returned job leaves this
        // request running.
        scope.launch {
            val responder = node.responder
            val localRect = BoundsScope(node, coordinates, boundsProvider)
            responder.bringChildIntoView(localRect)
        }
        return scope.launch {
            val parent = node.parent
            val layoutCoordinates = node.layoutCoordinates
            // With no coordinates yet, the parent request is skipped and the returned job
            // completes without effect.
            if (layoutCoordinates != null) {
                parent.bringChildIntoView(layoutCoordinates, rectProvider)
            }
        }
    }
}
