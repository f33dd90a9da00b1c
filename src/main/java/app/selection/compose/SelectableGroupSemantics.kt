/*
 * Semantics block that marks a node as a selectable group, shared as one stateless singleton.
 */
package app.selection.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selectableGroup

internal object SelectableGroupSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.selectableGroup()
    }
}
