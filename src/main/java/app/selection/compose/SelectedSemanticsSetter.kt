/*
 * Semantics block that writes the captured selected flag onto a node's selected property when it
 * is applied.
 */
package app.selection.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected

internal class SelectedSemanticsSetter(
    private val selected: Boolean
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.selected = selected
    }
}
