/*
 * For each node it is given, asks that node to accept the stored drag event, registers accepting
 * nodes with the owner's drag-and-drop manager, and ORs the answer into a shared flag.
 */
package app.draganddrop

import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropNode
import androidx.compose.ui.node.requireOwner
import kotlin.jvm.internal.Ref

internal class DragAcceptLambda(
    private val acceptedRef: Ref.BooleanRef,
    private val dragEvent: DragAndDropEvent,
    private val dragNode: DragAndDropNode,
) : (DragAndDropNode) -> Any? {

    override fun invoke(node: DragAndDropNode): Any? {
        val wasAccepted = acceptedRef.element
        val isAccepted = node.acceptDragAndDropTransfer(dragEvent)
        if (isAccepted) {
            dragNode.requireOwner().dragAndDropManager.registerNodeInterest(node)
        }
        // Every node is still asked, but the OR keeps the flag true once any node has accepted.
        val combined = wasAccepted || isAccepted
        acceptedRef.element = combined
        return true
    }
}
