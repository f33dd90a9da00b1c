/*
 * Drag event callback that ignores its event and always returns null.
 */
package app.draganddrop

import androidx.compose.ui.draganddrop.DragAndDropEvent

internal object NoOpDragEventLambda : (DragAndDropEvent) -> Any? {

    override fun invoke(event: DragAndDropEvent): Any? = null
}
